package com.talratra.guang.adsource.gdtsource.apk;

/** What GDT's open-or-install app dialog offered. */
public class GdtApkType {
    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
