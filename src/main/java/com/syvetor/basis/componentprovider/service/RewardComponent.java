package com.syvetor.basis.componentprovider.service;

/**
 * Hooks the host follows around a reward ad: the ad state changed, a reward was
 * attempted/granted, the wait timed out. This build's host follows none.
 */
public interface RewardComponent {

    default void refresh() {
    }

    default void onRewardResult(boolean attempted, boolean granted) {
    }

    default void onWaitTimeout() {
    }
}
