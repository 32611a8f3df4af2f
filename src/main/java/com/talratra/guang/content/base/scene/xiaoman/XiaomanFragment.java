/*
 * Defines a fragment-backed slot that extends AdSlot2 with back-press handling, teardown, access
 * to the underlying AndroidX Fragment and an ExtraFunction hook. SimpleXiaomanFragment is an inert
 * implementation. It consumes no back presses, keeps no state, and hands out a brand-new empty
 * Fragment on each getNativeFragment call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdSlot2;
import unnamed.ExtraFunction;
import unnamed.LoadingController;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdSlot2 {

    /**
     * Returns whether the slot handled the back press itself.
     */
    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public boolean backPressed() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046443L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            // Always false, reporting that this slot did not handle the back press.
            return false;
        }

        @Override
        public void destroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046443L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh, empty Fragment is created on every call, so two calls return different
            // instances. Nothing here keeps either one, and a plain Fragment supplies no view of
            // its own.
            Fragment fragment = new Fragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046443L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046443L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        /**
         * setLoading comes from AdSlot2. The LoadingController is not stored, so this slot never
         * switches the host's loading or error overlays.
         */
        @Override
        public void setLoading(LoadingController loadingController) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046443L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }
    }

}
