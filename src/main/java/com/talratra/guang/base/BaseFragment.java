/*
 * Base for fragments that build their view from a layout resource. onCreateView inflates
 * getLayoutId() and keeps the root view. onViewCreated then calls initView and initData, and
 * findViewById searches only inside that kept root view.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Root of the content SDK's fragments: inflates {@link #getLayoutId()}, then runs {@link #initView()} and
 * {@link #initData()} once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Holds the inflated root view. Until onCreateView has run it is null, and findViewById
     * returns null instead of throwing.
     */
    private View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself. Passing the container still lets the root's layout params be resolved.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so views looked up there already exist when the data step
        // fills them.
        initView();
        initData();
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
