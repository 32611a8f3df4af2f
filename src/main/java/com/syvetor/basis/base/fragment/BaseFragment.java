package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments (the review tabs hold their pages as BaseFragment).
 */
public abstract class BaseFragment extends Fragment {
}
