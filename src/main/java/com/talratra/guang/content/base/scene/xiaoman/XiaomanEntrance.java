/*
 * Declares the contract for loading one or several Xiaoman materials and for reporting their
 * clicks and impressions. Results come back through listener interfaces that deliver either a
 * non-null result or an error code and message. The nested FunctionXiaomanEntrance implements
 * every method without touching its arguments, so a caller that registers a listener with it
 * receives neither onSuccess nor onError.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

/**
 * 小曼入口接口
 */

@Keep
public interface XiaomanEntrance {

    /**
     * Callback for loadMaterial. The NonNull annotation on onSuccess marks that a material is
     * always passed there, so failures arrive through onError with a code and message instead.
     */
    @Keep
    interface MaterialListener {

        void onSuccess(@NonNull Material material);

        void onError(String code, String message);

    }

    /**
     * Callback for loadMaterials. The list passed to onSuccess is annotated non-null, but nothing
     * here says whether it may be empty.
     */
    @Keep
    interface MaterialsListener {

        void onSuccess(@NonNull List<Material> materials);

        void onError(String code, String message);

    }

    /**
     * 加载小曼素材
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载多个小曼素材
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 被点击的素材进行点击统计
     */
    void statClick();

    /**
     * 被展示的素材进行统计
     */
    void statShow();

    /**
     * 被点击的素材进行点击统计
     */
    void statClick(Material material);

    /**
     * 被展示的素材进行统计
     */
    void statShow(Material material);

    /**
     * The Keep annotation stops the code shrinker from removing or renaming this class. None of
     * its methods reads a listener or material, so it produces no results and records no
     * statistics.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * Neither callback on the listener is invoked here, so a caller waiting for onSuccess or
         * onError gets no reply from this implementation.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        /**
         * As with loadMaterial, the listener is never called, not even with an empty list.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        @Override
        public void statClick() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        @Override
        public void statShow() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        /**
         * The material argument is ignored, the same as in the no-argument statClick.
         */
        @Override
        public void statClick(Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }

        @Override
        public void statShow(Material material) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174046442L) {
                System.out.println(l + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        }
    }

}
