package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;
import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.network.SceneNetworkController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonRequest;

/**
 * The review-mode home and the Xiaoman / JuXiangWan and ad items of the news list, in the review-mode part.
 * Both stop on hidden strings further on: each review root builds its tab pages by hidden ARouter paths
 * (ReviewFragment line 114, and so ReviewFragment2-4), and the news list's view takes a hidden colour
 * (ContentBaiduInfoLoadView line 91), so these tests check the parts that run.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    @Before
    public void setUp() {
        ARouter.init((Application) RuntimeEnvironment.getApplication());
    }

    /** With ads off (no user signed in) the main page opens the review root, which lays out its page container
     *  and its bottom strip of three tabs. */
    @Test
    public void mainPageWithAdsOffOpensTheReviewRootWithItsTabStrip() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (HandlerException hiddenRoute) {
            // the first tab page's route: see the class comment
        }

        Fragment root = controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(root instanceof ReviewFragment);
        View view = root.requireView();
        assertTrue(view.findViewById(R.id.viewPager) instanceof ViewPager);
        for (int tab : new int[]{R.id.shoutianxia, R.id.shouzixun, R.id.mine}) {
            assertEquals(View.VISIBLE, view.findViewById(tab).getVisibility());
        }
    }

    /** The Xiaoman and JuXiangWan scene configs are read from the server's answer into the scene's ids, tagged
     *  with the scene asked for; no answer gives an empty config. (The answer's field names are hidden strings, so
     *  every id is read from the same key "".) */
    @Test
    public void sceneAnswersBecomeSceneConfigs() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneNetworkController network = new SceneNetworkController(activity);
        List<JsonRequest<SceneConfig>> requests = new ArrayList<>();
        requests.add(network.getXiaomanConfig("xm-scene"));
        requests.add(network.getJuXiangWanConfig("jxw-scene"));
        List<SceneConfig> configs = new ArrayList<>();
        for (JsonRequest<SceneConfig> request : requests) {
            request.setSuccessListener(configs::add);
            request.onSuccess(new JSONObject("{\"\":\"place-7\"}"));
        }
        requests.get(0).onSuccess((JSONObject) null);
        ShadowLooper.idleMainLooper();

        assertEquals("xm-scene", configs.get(0).sceneId);
        assertEquals("place-7", configs.get(0).placeId);
        assertEquals("jxw-scene", configs.get(1).sceneId);
        assertEquals("place-7", configs.get(1).adId);
        assertNull(configs.get(2).sceneId);
        assertNull(configs.get(2).placeId);
    }
}
