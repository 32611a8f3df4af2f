package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment whose view is the layout named by {@link #layoutResID()}.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    /** The layout this fragment inflates as its view. */
    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = layoutResID();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * The host's back key: returns true when this fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
