/*
 * Base fragment that hands its load timing to a LazyFragment proxy. It records when both the view
 * and the host activity have been created and then tells the proxy it is prepared. It also passes
 * every resume and every visibility-hint change on to the proxy. The proxy's onVisible,
 * onInvisible and lazyLoad callbacks are routed to the abstract hooks that subclasses implement.
 * Several lifecycle methods also report to the Sensors Data fragment tracker after calling super.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set once the view exists and never reset. After the view is recreated, every later
     * onViewCreated calls markPrepared again, because mActivityCreate is already true.
     */
    private boolean mViewCreate = false;
    /**
     * Paired with mViewCreate, so markPrepared is only called from whichever of the two callbacks
     * finds the other flag already set.
     */
    private boolean mActivityCreate = false;

    /**
     * Uses lazyLoadProxyFragment, which field initialization creates during construction, before
     * any lifecycle callback, even though it is declared at the end of the class.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Prepare only if the view already exists; otherwise onViewCreated makes the call when it
        // runs later.
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // Sends the current visibility hint to the proxy on every resume, not only when the hint
        // changes.
        lazyLoadProxyFragment.syncUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        if (mActivityCreate) {
             lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after super, so getUserVisibleHint already returns the new value when the proxy is
        // notified.
        lazyLoadProxyFragment.onFragmentVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Subclass hook reached only when the proxy calls lazyLoad; this class never calls it
     * directly.
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * Hiding or showing through a transaction is only reported to the tracker. Unlike
     * setUserVisibleHint, it does not notify the proxy from here.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Subclass hook reached only through the proxy's onVisible callback.
     */
    @Keep
    public abstract void onVisible();



    @Keep
    public abstract void onInvisible();

    /**
     * Pausing is only tracked; the proxy is not told, so onInvisible is not triggered from here.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046424L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // Forwards the proxy's lazy-load callbacks to this fragment's abstract hooks.
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onVisible() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046424L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        @Override
        public void onInvisible() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046424L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void lazyLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            // Delegates straight to the subclass and adds no guard, so each time the proxy calls
            // lazyLoad, data is fetched again.
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046424L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    };
}
