package com.talratra.guang.adcore.ad.loader;

public abstract class AdLoader {
}
