package com.syvetor.basis.componentprovider.push;

/**
 * The push channel the user session binds to.
 */
public interface IPushService {
}
