package com.syvetor.basis.base.activity;

/**
 * Activity that sets its own content (a fragment host) and is dressed as a loading page
 * until that content arrives.
 */
public abstract class BaseLoadingActivity extends BaseActivity {
}
