package com.talratra.guang.adcore.ad.loader;

/**
 * The ad source modules the registry knows (AdVersionRegistry). A module that registered itself gives its own
 * version (AdSourceManager); these are what is assumed for one that did not: no version (code 0), its own name.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return name();
    }
}
