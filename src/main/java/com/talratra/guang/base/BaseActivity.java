package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the content SDK's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
