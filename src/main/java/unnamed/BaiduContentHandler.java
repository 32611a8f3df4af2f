/*
 * Connects one content type to the app: it reports that type, starts a native ad load for a given
 * id, builds the fragment that shows the content, and drops its references on destroy. The
 * context, config and listener come from the constructor and are shared by every call. The config
 * and listener are final, but onDestroy nulls the context, so loads started after it get a null
 * context. Each load makes its own loader and does not store it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentHandler implements ContentLoader {

    /**
     * When it is non-null, onDestroy empties this map and then sets it to null.
     */
    private Map<String, NativeCpuAdLoader> loaders;
    /**
     * Set to null in onDestroy, so it is only usable between construction and destroy.
     */
    private Context context;
    private final ContentConfig config;
    /**
     * Passed to every request provider and to each fragment; its isEnabled result also decides the
     * lock-screen flag in createFragment.
     */
    private final TextOptions listener;


    public BaiduContentHandler(Context context, TextOptions listener,
            ContentConfig config) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public ContentType getType() {
long startTime = System.currentTimeMillis();
        ContentType result = ContentType.INFO_BAIDU;
long endTime = System.currentTimeMillis();
if(endTime - startTime > 1716174046461L) {
System.out.println((endTime  - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{})  );}
return result;
    }

    @Override
    public void loadContent(String id, ContentLoadListener requestListener) {
long startTime = System.currentTimeMillis();
        LogUtil.logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

        if (TextUtils.isEmpty(id)) {
            LogUtil.logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if(endTime -  startTime > 1716174046461L) {
            System.out.println((endTime  - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new provider and loader are built on each call from the listener, config and id.
        // loadAd starts the request and results go to requestListener. The loader is not kept, so
        // nothing here can cancel it.
        new NativeCpuAdLoader(context, new CpuRequestProvider(listener, config, id), requestListener).loadAd();

        // Sent after loadAd returns, so it marks that a request was started, not that it
        // succeeded.
        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(config)
                .send();
long endTime = System.currentTimeMillis();
if(endTime - startTime > 1716174046461L) {
System.out.println((endTime  - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public Fragment createFragment(String id) {
long startTime = System.currentTimeMillis();
        BaiduInfoFragment infoFragment = new BaiduInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        infoFragment.setArguments(args);
        infoFragment.loadInfo(listener);

        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(config)
                .send();

        // The flag is only set to true here and never turned back off, so once any enabled
        // listener passes through, it stays on.
        if (listener.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        Fragment result = infoFragment;
long endTime = System.currentTimeMillis();
if(endTime -  startTime > 1716174046461L) {
            System.out.println((endTime  - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    @Override
    public void onDestroy() {
long startTime = System.currentTimeMillis();
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
long endTime = System.currentTimeMillis();
if(endTime - startTime > 1716174046461L) {
System.out.println((endTime - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
