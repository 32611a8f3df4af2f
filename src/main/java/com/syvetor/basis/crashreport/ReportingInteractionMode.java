package com.syvetor.basis.crashreport;

/**
 * How a crash is brought to the user: not at all, a toast, or a notification.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
