package com.syvetor.basis.componentprovider.service;

import org.json.JSONObject;

/**
 * The analytics SDK as the app reports to it. No analytics SDK is bundled in this build:
 * reports go nowhere and settings are empty.
 */
public interface AnalyticsComponent {

    interface Setting {
        String getValue();
    }

    default void report(String event, JSONObject properties) {
    }

    default Setting getSettings() {
        return () -> "";
    }
}
