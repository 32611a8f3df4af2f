/*
 * Declares a scene module on top of PlatformInfo that supplies an entrance object for a placement
 * and a fragment for an activity, scene, ad and placement. Its DefaultModule logs an error on
 * every call. It still returns a fresh, non-null placeholder of the requested type, so callers can
 * use the result without a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;
import unnamed.PlatformInfo;
import unnamed.LogUtil;

@Keep
public interface IXiaomanSceneModule extends PlatformInfo {

    /**
     * Returns the entrance object for the given placement id.
     */
    XiaomanEntrance loadEntrance(String placeId);

    /**
     * Creates the fragment for an activity using the scene, ad and placement ids.
     */
    XiaomanFragment loadFragment(Activity activity, String sceneId, String adId, String placeId);

    /**
     * Fallback used when the real module is not available; reports an error and returns empty placeholders.
     */
    @Keep
    final class DefaultModule extends DefaultPlatformInfo implements IXiaomanSceneModule {

        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String placeId) {
            long startMethodTime = System.currentTimeMillis();
            LogUtil.logErrorWithTrace(ERROR_MSG);
            // A new FunctionXiaomanEntrance is built on every call and placeId is never read, so
            // all placements get equivalent placeholders.
            XiaomanEntrance.FunctionXiaomanEntrance result =new XiaomanEntrance.FunctionXiaomanEntrance();
            long l = System.currentTimeMillis() - startMethodTime;
            if (l > 1716174046432L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String adId, String placeId) {
            long startMethodTime = System.currentTimeMillis();
            LogUtil.logErrorWithTrace(ERROR_MSG);
            // None of the four arguments are read; each call returns a separate new
            // SimpleXiaomanFragment.
            XiaomanFragment.SimpleXiaomanFragment result =new XiaomanFragment.SimpleXiaomanFragment();
            long l = System.currentTimeMillis() - startMethodTime;
            if (l > 1716174046432L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

}
