// Stand-in for Shuzilm's device-id SDK callback cn.shuzilm.core.Listener, as the project implements it.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
