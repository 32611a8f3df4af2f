// Stand-in for Tencent GDT's com.qq.e.ads.dfa.GDTAppDialogClickListener: the dialog callback the project implements.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
