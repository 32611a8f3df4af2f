/*
 * Hosts a content feed view inside a fragment. Loading starts from loadInfo or onCreateView,
 * whichever runs once both the root FrameLayout and the options exist. It reads a ContentConfig
 * and channel from the fragment arguments and fetches the config from the server when the
 * arguments lack one. With a config in hand, a CpuAdController is built once and its view added to
 * the root. The fragment lifecycle (pause, resume, destroy, back key) and requestData reloads then
 * drive that controller, while loading and error states are relayed to an outer LoadingController
 * supplied through setLoading.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdSlot2;
import unnamed.CpuAdController;
import unnamed.CpuRequestProvider;
import unnamed.EventTracker;
import unnamed.LoadErrorListener;
import unnamed.LoadingController;
import unnamed.RequestCallbacks;
import unnamed.RequestableView;
import unnamed.StringDecoder;
import unnamed.TextOptions;

public final class BaiduInfoFragment extends Fragment implements AdSlot2, LoadingController, RequestableView {

    private TextOptions mParams;
    private ViewGroup mContentView;
    /**
     * Outer loading and error sink; changeLoading and changeError are silently dropped while it is
     * null.
     */
    private LoadingController mPluginViewState;
    private ContentConfig mConfig;
    /**
     * Channel taken from the arguments; if it is still empty when the controller is first built,
     * the config's channel id replaces it.
     */
    private String mChannel;

    /**
     * Exists only after a config has arrived, which is why every lifecycle forward below checks it
     * for null.
     */
    private CpuAdController mAdLayout;


    /**
     * Needs mContentView to be set, because the network path takes its context from it and
     * loadInfoView adds the feed view to it.
     */
    private void nativeLoadInfo(@NonNull final TextOptions params) {
        final Bundle bundle = getArguments();
        ContentConfig config = null;
        if (bundle != null) {
            // Arguments are optional; without them both config and channel stay unset and the
            // config must come from the network.
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a config in the arguments, fetch it from the server first
        if (config == null) {
            final ContentNetworkController controller = new ContentNetworkController(
                    mContentView.getContext());
            // The request is keyed by params.getContent(), and success continues into loadInfoView
            // with the fetched config.
            controller.getContentConfig(params.getContent())
                    .setSuccessListener(new RequestCallbacks.SuccessListener<ContentConfig>() {

                        @Override
                        public void onSuccess(ContentConfig response) {
                            loadInfoView(params, response);
                        }
                    }).setErrorCallback(new RequestCallbacks.ErrorListener() {

                        @Override
                        public void onError(VolleyError error) {
                            // On failure the outer state switches to error with code 0, then the
                            // style's LoadErrorListener, if present, receives the Volley error
                            // message.
                            changeError(0);

                            final LoadErrorListener errorListener = params.getStyle();
                            if (errorListener != null) {
                                errorListener.onLoadedError(error.getMessage());
                            }
                        }
                    }).send();
        } else {
            loadInfoView(params, config);
        }
    }

    private void loadInfoView(TextOptions params, ContentConfig config) {
        // Kept so requestData can attach it to its event report.
        mConfig = config;
        if (mAdLayout == null) {
            // For example, with no channel in the arguments and a config whose channel id is 1022,
            // mChannel becomes "1022"; a null config leaves it null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = mConfig == null ? null : String.valueOf(mConfig.getChannelId());
            }
            // Built only once, so configs or channels arriving on later calls do not change this
            // provider.
            mAdLayout = new CpuAdController(new CpuRequestProvider(params, config, mChannel));
        }
        final View view = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout != null) {
            // The controller reports loading through this fragment, which relays it on to
            // mPluginViewState.
            mAdLayout.setLoading(this);
        } else {
            changeLoading(View.INVISIBLE);
        }
        mContentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void changeError(int code) {

        if (mPluginViewState != null) {
            mPluginViewState.changeError(code);
        }
    }

    @Override
    public void changeLoading(int code) {

        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(code);
        }
    }

    @Override
    public CpuAdView getContentView() {

        // Null until a config has produced the controller.
        return mAdLayout == null ? null : mAdLayout.getCpuAdView();
    }

    public void loadInfo(TextOptions params) {

        // Stored even before the view exists so onCreateView can start loading with these options.
        mParams = params;
        if (mContentView != null && mParams != null) {
            nativeLoadInfo(mParams);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A bare FrameLayout serves as the root; the feed view is added into it later.
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {

        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns false when no controller exists, leaving the key to the caller.
        return mAdLayout != null && mAdLayout.handleBackKey(keyCode, event);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {

        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        // Analytics tracking runs after both the superclass and the controller have been paused.
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {

        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }

        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void requestData() {

        // Before the controller exists, neither a reload nor an event report happens.
        if (mAdLayout != null) {
            mAdLayout.reload();

            EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContentConfig(mConfig)
                    .report();
        }
    }

    @Override
    public void setLoading(LoadingController view) {

        // An existing controller is re-pointed at this fragment so its state reaches the new sink;
        // otherwise loadInfoView makes that link when it builds the controller.
        mPluginViewState = view;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
