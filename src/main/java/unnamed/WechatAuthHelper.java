/*
 * Wraps two Umeng share-SDK calls for the WeChat platform and turns their listener callbacks into
 * a LoginCallback3. removeWechatAuth deletes the stored WeChat authorization and reports only
 * success, error or cancel. getWechatUserInfo fetches platform info and copies selected map
 * entries into a WechatUserInfo. A null callback still starts the request, but its result is then
 * dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WechatAuthHelper {
    public static void removeWechatAuth(Activity activity, LoginCallback3 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Left empty, so the caller hears nothing until the request finishes.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Success carries no payload, and the result map is ignored.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error code and throwable are discarded and replaced by one fixed decoded
                    // message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void getWechatUserInfo(Activity activity, LoginCallback3 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    WechatUserInfo wechatUserInfo = new WechatUserInfo();
                    // Each field is looked up by its own decoded key; a key missing from the map
                    // leaves that field null rather than failing.
                    wechatUserInfo.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.expiresIn = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.scope = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.sex = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(wechatUserInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Joins a decoded prefix, the numeric code, a decoded separator and the
                    // throwable's message, using an empty string when the throwable is null. For
                    // code 5 and message m, it reads prefix, 5, separator, m.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
