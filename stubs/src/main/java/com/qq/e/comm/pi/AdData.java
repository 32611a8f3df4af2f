// Stand-in for Tencent GDT's com.qq.e.comm.pi.AdData (what an express ad view is bound to): its price, which for
// the placeholder ads is 0.
package com.qq.e.comm.pi;

public class AdData {
    public int getECPM() { return 0; }

    public String getECPMLevel() { return ""; }
}
