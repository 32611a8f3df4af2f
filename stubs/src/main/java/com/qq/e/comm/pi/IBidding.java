// Stand-in for Tencent GDT's com.qq.e.comm.pi.IBidding: the bidding result notices the project sends.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);
}
