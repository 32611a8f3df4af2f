/*
 * Declares a scene module that accepts a label to display and a listener, and can be started for
 * an activity with a SceneConfig. It also extends PlatformInfo. The nested DefaultModule answers
 * each of the three calls only by logging an error with a stack trace. It keeps no state and
 * returns nothing, and takes the PlatformInfo side from DefaultPlatformInfo.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SceneListener;
import unnamed.StringDecoder;
import unnamed.PlatformInfo;
import unnamed.LogUtil;

@Keep
public interface IJuXiangWanSceneModule extends PlatformInfo {

    /**
     * Supplies the label the module should display; the fallback below drops the argument.
     */
    void setShowModule(JuXiangWanLabel jxwLabel);

    /**
     * Registers where scene events go; DefaultModule never stores the listener, so it receives no
     * callbacks from it.
     */
    void setListener(SceneListener l);

    /**
     * Starts the module for this activity and configuration, for example a SceneConfig produced by
     * SceneNetworkController; the fallback starts nothing.
     */
    void startSdk(Activity activity, SceneConfig sceneData);

    /**
     * Fallback used when the real module is not available; every call only reports an error.
     */
    @Keep
    final class DefaultModule extends DefaultPlatformInfo implements IJuXiangWanSceneModule {

        /**
         * Decoded once at class initialisation and shared by all three methods, so each call
         * reports the same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public void setShowModule(JuXiangWanLabel jxwLabel) {
            long startMethodTime = System.currentTimeMillis();
            // Logging with a trace is the only effect: nothing is thrown and the label is ignored,
            // so calling code keeps running.
            LogUtil.logErrorWithTrace(ERROR_MSG);
            long l = System.currentTimeMillis() - startMethodTime;
            if (l > 1716174046431L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(SceneListener l) {
            long startMethodTime = System.currentTimeMillis();
            LogUtil.logErrorWithTrace(ERROR_MSG);
            long l1 = System.currentTimeMillis() - startMethodTime;
            if (l1 > 1716174046431L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneData) {
            long startMethodTime = System.currentTimeMillis();
            LogUtil.logErrorWithTrace(ERROR_MSG);
            long l = System.currentTimeMillis() - startMethodTime;
            if (l > 1716174046431L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
