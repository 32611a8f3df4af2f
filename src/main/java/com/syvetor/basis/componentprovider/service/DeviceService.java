package com.syvetor.basis.componentprovider.service;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import unnamed.AppHelper;
import unnamed.OaidManager;

/**
 * Device identity: the OAID that {@code OaidManager} keeps (from the device-id SDK, MSA), which
 * answers it; the app's own install id.
 */
public interface DeviceService {

    default String getOaid() {
        return OaidManager.getInstance(AppHelper.getApplication()).getOaid();
    }

    /** The OAID, as the analytics start reads it. */
    default String getDeviceId() {
        return getOaid();
    }

    default String resolveOaid(String deviceId) {
        return getOaid();
    }

    /** The device ids; never null. */
    default MdidInfoBean getMdidInfo() {
        MdidInfoBean mdidInfo = new MdidInfoBean();
        mdidInfo.setOaid(getOaid());
        return mdidInfo;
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
