// Stand-in for the risk SDK's callback cn.zenbedex.mobrisk.TDRiskCallback, as the project implements it.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
