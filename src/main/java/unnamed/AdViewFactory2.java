/*
 * Picks and builds the ad view for a numeric style id, one view class per id, in two families:
 * native views typed as AdView2 and interaction views typed as AdRequest. Each family has one
 * method that does the choosing and a thin wrapper that always turns on the empty-ad fallback.
 * Before any style id is looked at, a non-null ad with no image URLs and no icon view is routed to
 * a fixed fallback class. Every call builds a new view from the caller's Context and ViewGroup.
 * Any id not listed falls through to a default class. No state is kept between calls, so the
 * methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields. Callers use the class name directly and never need an
 * instance.
 */
public class AdViewFactory2 {

    // An ad without images and without an icon has nothing to show in a styled layout.
    private static boolean isAdEmpty(@NonNull NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean empty = false;
        // An ad counts as having no images when getImageUrls() returns null or an empty list; the
        // null test comes first so isEmpty() is never called on null. An ad with one or more image
        // URLs is never empty, whatever its icon.
        if (ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) {
            // The icon is checked only once there are no images. For example, zero image URLs and
            // a null icon view gives true, while zero image URLs and a non-null icon view gives
            // false.
            if (ad.getIconView() == null) {
                empty = true;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // The result is false unless both tests above passed.
        return empty;
    }

    /**
     * Returns a new native-style view for styleId. The fallback check runs first, then the chain
     * of exact-match tests, and the final else covers every id left over. The ad is read only by
     * the fallback check and by style 4, so for the other ids it may be null. The container is
     * handed to each view's constructor, and this method does nothing else with it.
     */
    public static AdView2 createStyledViewChecked(int styleId, Context context, ViewGroup container, NativeAdBase<?> ad, boolean useDefaultOnMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        // The fallback check runs before styleId is read, so an empty ad overrides every style id,
        // including 4. A null ad skips this check completely, because the ad != null test
        // short-circuits before isAdEmpty is called. With useDefaultOnMissing false, the ad's
        // content never changes the choice here.
        if (useDefaultOnMissing && ad != null && isAdEmpty(ad)) {
            // The fallback view is the same class that style 15 builds further down. An empty ad
            // therefore gets the same layout as a caller asking for style 15.
            NativeNoBannerAdView view = new NativeNoBannerAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 1) {
            // Style 1. Like most branches, it maps one id to one class and passes only the context
            // and container to the constructor.
            NativeAdStyle1View view = new NativeAdStyle1View(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 3) {
            // Style 3 always builds this class. Style 4 can build it too, when the ad has at most
            // one image.
            NewsNativeAdView view = new NewsNativeAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 4) {
            // Style 4 picks its layout from the image count. A null ad, a null URL list, or a list
            // of size 0 or 1 all lead to the same class as style 3. Because the null tests are
            // ordered left to right, size() is called only on a non-null list. An empty ad never
            // reaches here when the fallback is on, but it can when useDefaultOnMissing is false.
            if (ad == null || ad.getImageUrls() == null || ad.getImageUrls().size() <= 1) {
                NewsNativeAdView view = new NewsNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return view;
            }
            // Reached only for a non-null ad with at least two image URLs. For example, three URLs
            // fail the size() <= 1 test and land here.
            NewsNativeAdView2 view = new NewsNativeAdView2(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 10) {
            // Style 10 builds this class. The style ids in this chain are not consecutive, so ids
            // between the listed ones, such as 2, 5 or 12, fall to the final else.
            NativeAdLayout view = new NativeAdLayout(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 11) {
            NativeAdView3 view = new NativeAdView3(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 13) {
            NativeAdStyle7Holder view = new NativeAdStyle7Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 14) {
            NativeAdView5 view = new NativeAdView5(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 15) {
            // Style 15 builds the same class as the empty-ad fallback. The result is the same
            // whether the caller asks for it or the fallback picks it.
            NativeNoBannerAdView view = new NativeNoBannerAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 21) {
            // Styles 21 and 22 share one class and differ only in the third constructor argument:
            // 3 for style 21, 2 for style 22.
            NativeAdView4 view = new NativeAdView4(context, container, 3);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 22) {
            // Style 22 passes 2 to the same class that style 21 builds with 3.
            NativeAdView4 view = new NativeAdView4(context, container, 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 23) {
            // Styles 23 and 24 also share one class, but the pairing runs the other way: style 23
            // passes 2 and style 24 passes 3.
            MarqueeAdViewHolder view = new MarqueeAdViewHolder(context, container, 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 24) {
            // Style 24 passes 3 to the class that style 23 builds with 2. Swapping these two
            // arguments would swap what the two ids produce.
            MarqueeAdViewHolder view = new MarqueeAdViewHolder(context, container, 3);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 34) {
            NewsSingleImageAdView2 view = new NewsSingleImageAdView2(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 35) {
            NewsSingleImageAdView3 view = new NewsSingleImageAdView3(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 36) {
            NewsSingleImgAd view = new NewsSingleImgAd(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 37) {
            NewsStyle15AdView view = new NewsStyle15AdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 38) {
            NewsAdViewHolder view = new NewsAdViewHolder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 39) {
            NativeAdViewHolder view = new NativeAdViewHolder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 40) {
            NativeBannerHolder view = new NativeBannerHolder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 41) {
            NativeAdStyle19Holder view = new NativeAdStyle19Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 42) {
            NativeNewsSingleImageView view = new NativeNewsSingleImageView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 43) {
            Style21NativeAdView view = new Style21NativeAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 44) {
            NativeAdView view = new NativeAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 45) {
            NewsAdView view = new NewsAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 46) {
            NativeAdStyle24Holder view = new NativeAdStyle24Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 47) {
            NativeStyle25Holder view = new NativeStyle25Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 48) {
            NativeAdStyle26View view = new NativeAdStyle26View(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 49) {
            NewsSingleImageAdView view = new NewsSingleImageAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 55) {
            // Style 55 builds this class. From style 34 up, each id maps to its own class with the
            // two-argument constructor.
            LockerAdView styleView = new LockerAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return styleView;
        } else if (styleId == 56) {
            BannerAdView view = new BannerAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 57) {
            // Style 57 uses NativeAdStyle29, which comes in through an import, so changing its
            // package means changing that import line as well.
            NativeAdStyle29 styleView = new NativeAdStyle29(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return styleView;
        } else {
            // Every id not matched above lands here, including zero, negative ids and ids meant
            // for the interaction family. For example, styleId 6 with a non-empty ad builds this
            // class here, while createStyledView builds an interaction class for 6.
            NativeAdView2 view = new NativeAdView2(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        }
    }

    /**
     * Same as createStyledViewChecked with the empty-ad fallback always on. For example, style 4
     * with an ad that has no images and a null icon gets the fallback class, not either style 4
     * class.
     */
    public static AdView2 createNativeStyleView(int styleId, Context context, ViewGroup container, NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing true means an ad without images and icon gets the fallback class, whatever
        // styleId is.
        AdView2 ret = createStyledViewChecked(styleId, context, container, ad, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ret;
    }

    /**
     * Interaction counterpart of createStyledViewChecked, typed as AdRequest instead of AdView2.
     * Each class built here must be assignable to AdRequest for the returns to compile. The ad is
     * read only by the fallback check, so every style id decides the class on the id alone.
     */
    public static AdRequest createStyledView(int styleId, Context context, ViewGroup container, NativeAdBase<?> ad, boolean useDefaultOnMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same fallback test as in the native family, with the same precedence: an
        // empty non-null ad wins over every id, and a null ad skips the test.
        if (useDefaultOnMissing && ad != null && isAdEmpty(ad)) {
            // The interaction fallback is the same class that style 16 builds below, which mirrors
            // how the native fallback matches style 15.
            InteractionAdView6 view = new InteractionAdView6(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 6) {
            // Style 6 builds this class. The interaction ids are a separate set from the native
            // ids, except where both chains leave an id to their defaults.
            InteractionAdViewStyle2 styleView = new InteractionAdViewStyle2(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return styleView;
        } else if (styleId == 7) {
            InteractionAdView2 view = new InteractionAdView2(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 8) {
            InteractionAdView3 view = new InteractionAdView3(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 9) {
            InteractionAdView4 view = new InteractionAdView4(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 33) {
            // Ids 33 and 50 are tested before 16 even though they are larger. Each test is an
            // exact match on a distinct value, so the order of the tests does not change which
            // class an id gets.
            NativeInteractionStyle13Holder view = new NativeInteractionStyle13Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 50) {
            InteractionStyle14Holder view = new InteractionStyle14Holder(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 16) {
            // Style 16 builds the same class as the empty-ad fallback above.
            InteractionAdView6 view = new InteractionAdView6(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 17) {
            NativeInteractionAdView view = new NativeInteractionAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 18) {
            BottomButtonView view = new BottomButtonView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 19) {
            InteractionAdView5 view = new InteractionAdView5(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 20) {
            Style10NativeAdView view = new Style10NativeAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 25) {
            InteractionAdView view = new InteractionAdView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else if (styleId == 26) {
            // Style 26 is the last listed interaction id. Ids 21 to 24 are not tested in this
            // chain, so here they fall to the default.
            NativeCountdownView view = new NativeCountdownView(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        } else {
            // Default for every unlisted interaction id. For example, styleId 1 builds this class
            // here, while createStyledViewChecked builds NativeAdStyle1View for 1.
            NativeInteractionStyle1View view = new NativeInteractionStyle1View(context, container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039983L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        }
    }

    /**
     * Same as createStyledView with the empty-ad fallback always on. It returns whatever that
     * method built, without changing it.
     */
    public static AdRequest createInteractionStyleView(int styleId, Context context, ViewGroup container, NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing true lets the fallback check in createStyledView run for any non-null ad.
        AdRequest styleView = createStyledView(styleId, context, container, ad, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return styleView;
    }
}
