/*
 * Hosts a content page. onCreate reads a title, content id and session id from the launch intent,
 * inflates the layout, and wires the back and retry buttons. It then fetches the content
 * configuration over the network through Volley callbacks. Depending on the configuration's type
 * and platform, it fills the content container with either a Baidu info-list fragment or a
 * hot-search fragment built by the registered ContentLoaderFactory module. The activity itself is
 * the LoadingController handed to those fragments, so they switch its shared loading and error
 * overlays through changeLoading and changeError. onNewIntent repeats the parse-and-load path
 * without inflating the layout again.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdSlot2;
import unnamed.LogUtil;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingController;
import unnamed.ModuleRegistry;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.TextOptions;
import unnamed.ViewVisibilityUtils;

public class ContentActivity extends BaseActivity implements LoadingController {

    /**
     * Filled by parseData from the intent extras. Each is null when its extra is absent, and reset
     * skips setting the title or starting the load when the value is empty.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;
    /**
     * Looked up in initView. They must be assigned before initSetup or any load runs, because
     * those dereference them directly.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Runs before setContentView in onCreate. It only reads extras, so it needs no views.
     */
    private void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        parseData(getIntent());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Requires initView to have run first, since both listener setups and the final reset use the
     * views it found.
     */
    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        //mActionBar相关配置
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Goes through this class's finish override, which delegates to the base activity.
                ContentActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039389L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }
        });
        //加载失败布局相关配置
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Retry reruns the whole request, which first swaps the error overlay for the
                // loading one.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039389L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }
        });
        //根据数据展示
        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * findViewById returns null when the layout lacks an id, and initSetup would then throw. These
     * ids must therefore exist in content_sdk_activity_content.
     */
    private void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Shows the loading overlay, then requests the config for mContentId with mSessionId attached.
     * A non-null config goes to showContent. A null config or a Volley error both hide the loading
     * overlay and show the error view, whose retry button calls this method again.
     */
    private void loadDataFromNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        //隐藏加载失败界面，展示加载中界面
        ViewVisibilityUtils.hideView(mLayoutError);
        ViewVisibilityUtils.showView(mLayoutLoading);
        //从服务器获取数据
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId).setSuccessListener(new RequestCallbacks.SuccessListener() {
            // Reachable only from onSuccess. A null config is treated like a network failure.
            public void handleConfig(ContentConfig data) {
                long currentTimeMillis = System.currentTimeMillis();
                if (data == null) {
                    ViewVisibilityUtils.hideView(mLayoutLoading);
                    ViewVisibilityUtils.showView(mLayoutError);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174039390L) {
                        System.out.println(l + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                    return;
                }
                // Stamps the activity's session id onto the config before passing it on. Whichever
                // fragment showContent builds therefore receives it together with the config.
                data.setSessionId(mSessionId);
                showContent(data);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039390L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast assumes the controller delivers a ContentConfig. Any other type throws
                // ClassCastException here, while null passes the cast and reaches the null check.
                handleConfig((ContentConfig) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039390L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }
        }).setErrorCallback(new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                ViewVisibilityUtils.hideView(mLayoutLoading);
                ViewVisibilityUtils.showView(mLayoutError);
                LogUtil.logException(error);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039389L) {
                    System.out.println(l + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }
        }).send();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * A null intent leaves all three fields unchanged, so a following reset reuses the previous
     * title and content id.
     */
    private void parseData(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039391L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return;
        }
        // Each absent extra becomes null and overwrites any value kept from an earlier intent.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * The title and the load are independent. An empty title keeps the action bar's current title,
     * and an empty content id starts no request and changes no overlay.
     */
    private void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Only type INFO or HOT_SEARCH combined with platform BAIDU produces a fragment. Every other
     * combination logs an error with the type appended and changes no overlay.
     */
    private void showContent(ContentConfig data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null is handled the same way as in handleConfig: the loading overlay is hidden and the
        // error view is shown.
        if (data == null) {
            ViewVisibilityUtils.hideView(mLayoutLoading);
            ViewVisibilityUtils.showView(mLayoutError);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039391L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return;
        }
        String type = data.type;
        String platform = data.platform;
        String contentPosId = data.contentPosId;
        // The constants are the receivers of equals, so a null type or platform simply fails the
        // match and falls through to the logging branch.
        if (ContentConfigType.INFO.getType().equals(type)) { //资讯列表
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) { //百度
                //百度资讯列表
                ContentBaiduInfoFragment infoFragment = new ContentBaiduInfoFragment();
                // The whole config is stored in the fragment's arguments as a Serializable. It
                // must stay serializable for the fragment to read it back from those arguments.
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(new byte[] {},
                        new byte[] {}), data);
                infoFragment.setArguments(bundle);
                // The fragment receives this activity as its LoadingController. On this path the
                // activity does not hide the loading overlay itself, so the fragment is left to
                // clear it.
                infoFragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, infoFragment);
                // commitAllowingStateLoss lets the replace go ahead even if the network reply
                // arrives after the activity's state was saved. The cost is that the change can be
                // lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
            } else {
                LogUtil.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) { //热搜词
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) { //百度
                TextOptions options = TextOptions.builder(contentPosId).build();
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class)
                        .createLoader(this, options, data).createFragment(String.valueOf(1090));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // Only a fragment implementing AdSlot2 is handed this controller. For any other
                // fragment the activity hides the loading overlay at once, since nothing else here
                // would do so.
                if (fragment instanceof AdSlot2) {
                    ((AdSlot2) fragment).setLoading(this);
                } else {
                    ViewVisibilityUtils.hideView(mLayoutLoading);
                }
            } else {
                LogUtil.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + type);
            }
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + type);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * The loading overlay is hidden in every case, so this method never leaves loading and error
     * showing together. Any visibility other than View.VISIBLE, such as View.GONE or
     * View.INVISIBLE, hides the error view.
     */
    @Override
    public void changeError(int visibility) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewVisibilityUtils.hideView(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewVisibilityUtils.showView(mLayoutError);
        } else {
            ViewVisibilityUtils.hideView(mLayoutError);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * The mirror of changeError: the error view is always hidden first, and only View.VISIBLE
     * shows the loading overlay.
     */
    @Override
    public void changeLoading(int visibility) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewVisibilityUtils.hideView(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewVisibilityUtils.showView(mLayoutLoading);
        } else {
            ViewVisibilityUtils.hideView(mLayoutLoading);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void finish() {
        long currentTimeMillis = System.currentTimeMillis();
        super.finish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * initData runs before setContentView. initView must come before initSetup, because initSetup
     * uses the views and immediately starts the load through reset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039390L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Only the data is read again; the views and click listeners set up in onCreate are reused. If
     * the new intent carries a content id, reset reloads, and the previous fragment stays in the
     * container until showContent replaces it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039391L) {
            System.out.println(l + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

}
