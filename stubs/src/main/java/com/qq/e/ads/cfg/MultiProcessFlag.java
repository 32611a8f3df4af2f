// Stand-in for Tencent GDT's com.qq.e.ads.cfg.MultiProcessFlag: the one switch the project sets.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private MultiProcessFlag() { }

    public static void setMultiProcess(boolean multiProcess) { }
}
