/*
 * Maps an ad source name to its registered classes through AdSourceManager and builds objects from
 * them by reflection. findPlatform yields a new BaseAdController for a source, and createLoader
 * reads that controller's source name, builds the registered loader provider and passes every
 * argument to its createAdLoader. Nothing is cached, and each failure path ends in a null return
 * instead of an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * Builds the controller with the class's public no-argument constructor. A null class, a
     * missing or inaccessible constructor, a constructor that throws, or a class that is not a
     * BaseAdController all leave the result null.
     */
    private static BaseAdController instantiatePlatform(Class<?> platformClass) {
        long s = System.currentTimeMillis();
        BaseAdController config = null;
        if (platformClass != null) {
            try {
                config = (BaseAdController) platformClass.newInstance();
            } catch (Exception ignored) {
            }
        }
        if (config != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + config);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039730L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }


    /**
     * Returns null for an unregistered source name. Otherwise it returns a new controller on each
     * call, which is itself null if construction failed.
     */
    public static BaseAdController findPlatform(String source) {
        long s = System.currentTimeMillis();
        AdSourceInfo info = AdSourceManager.getSourceInfo(source);
        if (info == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716174039730L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        BaseAdController r = instantiatePlatform(info.platformClass);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039730L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * A null class raises NullPointerException inside the try, and the catch turns it into a null
     * return like any failed construction or cast.
     */
    private static AdLoaderFactory4 instantiateLoaderProvider(Class<?> providerClass) {
        long s = System.currentTimeMillis();
        AdLoaderFactory4 r;
        try {
            Object instance = providerClass.newInstance();
            r = (AdLoaderFactory4) instance;
        } catch (Exception e) {
            long e2 = System.currentTimeMillis() - s;
            if (e2 > 1716174039730L) System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039730L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static AdLoader createLoader(Context context, BaseAdController config, PositionConfigBean.PositionConfigItem pcItem,
                                        AdListener5 settings, AdSlotState slotConfig, String slotId) {
        long s = System.currentTimeMillis();
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null controller falls back to the empty source name, which is looked up like any other
        // name.
        String sourceName = (config != null) ? config.getSourceName() : "";
        AdSourceInfo info = AdSourceManager.getSourceInfo(sourceName);
        AdLoaderFactory4 provider = null;
        if (info != null) {
            Class<?> copy = info.loaderProviderClass;
            provider = instantiateLoaderProvider(copy);
        }
        // Reached when the source is unknown or its provider could not be built, and the warning
        // names the source.
        if (provider == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1716174039730L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader result = provider.createAdLoader(context, config, pcItem, settings, slotConfig, slotId);
        long e2 = System.currentTimeMillis() - s;
        if (e2 > 1716174039730L) System.out.println(e2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
