package com.syvetor.basis.componentprovider.service;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import unnamed.AppHelper;

/**
 * Device identity: the advertising ids the device-id SDK (MSA) gives, which this build
 * has not, so they answer no id; the app's own install id.
 */
public interface DeviceService {

    default String getOaid() {
        return null;
    }

    default String getDeviceId() {
        return null;
    }

    default String resolveOaid(String deviceId) {
        return null;
    }

    default MdidInfoBean getMdidInfo() {
        return null;
    }

    default String getDeviceKey() {
        return "";
    }

    /** The id this installation made for itself. */
    default String getUniqueId() {
        return AppHelper.getOrCreateUniqueId();
    }

    /** Debug: a device number typed on the debug page; the id SDK is absent, so nothing takes it. */
    default void updateDeviceNumber(String deviceNumber) {
    }
}
