/*
 * Shows the first image URL of a native ad in a fixed ImageView, using the shared request config
 * from AdResourceManager.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageBinder extends AbstractAspectRatioAd {

    private ImageView imageView;

    public ImageBinder(ImageView imageView){
        this.imageView = imageView;
    }

    @Override
    public void display(NativeAdBase<?> nativeAdBase) {
        long start = System.currentTimeMillis();

        // nativeAdBase is only read when an image view was given, and then it must not be null.
        if(imageView != null){
            List<String> imageUrls = nativeAdBase.getImageUrls();

            if(imageUrls != null && !imageUrls.isEmpty()){
                // Only the first URL is used. With ["a", "b"], only "a" is shown and "b" is
                // ignored.
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, AdResourceManager.getRequestConfig());
            }
        }

        long end = System.currentTimeMillis();
        if(end-start>1716174039972L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
