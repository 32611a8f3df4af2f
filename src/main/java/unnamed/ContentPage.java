/*
 * Describes a content page that supplies a Fragment, accepts PageParams and visibility hints, and
 * reports its type and destruction through ContentSource. EmptyContentPage is a stateless
 * do-nothing implementation that reports an UNKNOWN type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentPage extends ContentSource {

    Fragment getFragment();

    void bind(PageParams params);

    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Holds no fields, so one instance can be shared wherever a page is required but no content
     * exists.
     */
    final class EmptyContentPage implements ContentPage {
        @Override
        public ContentType getType() {
            long time = System.currentTimeMillis();
            // UNKNOWN lets callers that switch on type detect this placeholder.
            ContentType type = ContentType.UNKNOWN;
            time = System.currentTimeMillis() - time;
            if (time > 1716174046446L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void bind(PageParams params) {
            // Params are ignored, so binding never fails here.
            long time = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long time = System.currentTimeMillis();
            // Each call builds a new blank Fragment, so two calls never return the same instance;
            // code that caches or compares fragments by identity sees a different one every time.
            Fragment fragment = new Fragment();
            time = System.currentTimeMillis() - time;
            if (time > 1716174046446L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            // Nothing is owned, so there is nothing to release.
            long time = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            // The hint is dropped and there is no state to update.
            long time = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
