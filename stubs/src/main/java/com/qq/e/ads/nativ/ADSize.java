// Stand-in for Tencent GDT's com.qq.e.ads.nativ.ADSize (requested ad size in dp; -2 = wrap content).
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) { }
}
