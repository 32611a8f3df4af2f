package com.syvetor.basis.componentprovider.service;

import org.json.JSONObject;

import unnamed.SensorsTracker;

/**
 * The analytics SDK as the app reports to it: reports go to SensorsData through
 * {@link SensorsTracker}; the settings are the host's, empty here.
 */
public interface AnalyticsComponent {

    interface Setting {
        String getValue();
    }

    default void report(String event, JSONObject properties) {
        SensorsTracker.trackEvent(event, properties);
    }

    default Setting getSettings() {
        return () -> "";
    }
}
