package com.syvetor.basis.componentprovider.service;

/**
 * Settings the host app can impose on the modules: its settings name, switches and
 * overrides, and the splash url it configures. This build's host imposes none.
 */
public interface ConfigComponent {

    default String getName() {
        return "";
    }

    /** Whether the host turns the named feature on. */
    default boolean isFeatureEnabled(String feature) {
        return false;
    }

    default boolean isTrackEnabled() {
        return false;
    }

    /** Forced value of the remote config switch; null: not forced. */
    default Boolean getOverride() {
        return null;
    }

    /** Forced value of the restricted-channel check; null: not forced. */
    default Boolean getRestrictedOverride() {
        return null;
    }

    default boolean isUrlDisabled() {
        return false;
    }

    default String getActiveUrl() {
        return null;
    }

    /** How often the url was opened. */
    default int getCount(String url) {
        return 0;
    }
}
