package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 一条已加载、可展示的高价广告缓存：按 eCPM 排序
 */
public class ValidCache implements Comparable<ValidCache> {
    public String cacheId;
    public double ecpm;
    public double price;
    public int fruiters;
    public String value;

    public String getCacheId() {
        return cacheId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return price;
    }

    public int getFruiters() {
        return fruiters;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(ValidCache other) {
        int byEcpm = Double.compare(ecpm, other.ecpm);
        if (byEcpm != 0) {
            return byEcpm;
        }
        return String.valueOf(cacheId).compareTo(String.valueOf(other.cacheId));
    }
}
