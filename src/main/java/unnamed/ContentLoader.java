/*
 * Declares a content source that loads items for a key through a ContentLoadListener and builds a
 * Fragment to show them. It also holds an empty implementation that does nothing and returns
 * placeholder values.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentLoader extends ContentSource {

    void loadContent(String key, ContentLoadListener listener);

    Fragment createFragment(String key);

    /**
     * Null-object implementation: it reports ContentType.UNKNOWN, never calls the listener and
     * returns a blank Fragment, so a caller can hold one without null checks.
     */
    final class EmptyContentLoader implements ContentLoader {

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174046425L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return ContentType.UNKNOWN;
        }

        @Override
        public void loadContent(String key, ContentLoadListener listener) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174046425L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String key) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174046425L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A new, empty Fragment on every call, never null.
            return new Fragment();
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174046425L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}
    }

}
