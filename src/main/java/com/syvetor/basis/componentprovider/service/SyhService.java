package com.syvetor.basis.componentprovider.service;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AdLoaderPool;
import unnamed.PrioritizedLoader;

/**
 * The ad cache the pages read: loaded ads of a position, ready to show, best ecpm first.
 * They are the ad core's ready ads (AdLoaderPool's default store, as AdCoreComponent.hasAd reads it).
 */
public interface SyhService {

    default List<ValidCache> getValidCaches(String position, int count) {
        List<ValidCache> caches = new ArrayList<>();
        Set<PrioritizedLoader> entries = ((AdLoaderPool) AdLoaderPool.newDefaultStore()).getSlotEntries(position);
        if (entries != null) {
            for (PrioritizedLoader entry : entries) {
                if (caches.size() == count) {
                    break;
                }
                caches.add(new LoadedAd(entry.loader));
            }
        }
        return caches;
    }

    /** A ready ad of the store as the pages read it: its ecpm and price, the price it shows, and the reward it brings. */
    final class LoadedAd implements ValidCache {
        private final AdLoader loader;

        LoadedAd(AdLoader loader) {
            this.loader = loader;
        }

        @Override
        public String getCacheId() {
            return loader.getUniqueTag();
        }

        @Override
        public double getEcpm() {
            return loader.getEcpm();
        }

        @Override
        public double getPrice() {
            return loader.getPrice();
        }

        @Override
        public double getValue() {
            return loader.getAdInfo().getShowPrice();
        }

        @Override
        public int getFruiters() {
            return (int) getPrice();
        }
    }
}
