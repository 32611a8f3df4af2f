/*
 * Sets up a crash reporter from the default shared preferences and keeps it in step with an on/off
 * preference. initialize must be called first: it stores the context, registers this object as a
 * preference listener, and installs and starts the reporter unless the flag reads false. Later
 * changes to that key run setup again or restore the default handler. Report URI, interaction mode
 * and extras come from public methods that a subclass can override before setupReport hands them
 * to the CrashReporter singleton.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;

    public static final String reportPathPart = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUrlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportModeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportHostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportChannelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUserKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportSessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportDeviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String getReportPath(){
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Calls the URI, mode and extras setters before install, which gets the application context,
     * and before startReportThread.
     */
    private void setupReport(){
        AppLog.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{}));

        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtras(createExtras());
        reporter.install(context.getApplicationContext());
        reporter.startReportThread();
    }

    /**
     * Set by initialize; onSharedPreferenceChanged reads this field rather than its own argument.
     */
    public SharedPreferences preferences = null;

    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void initialize(final Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);

        // reporting stays on unless the preference turns it off
        boolean enabled = false;
        try {
            enabled = preferences.getBoolean(enabledKey, true);
        } catch (Exception e) {

        }
        if(enabled)
            setupReport();
        else
            AppLog.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+this.context.getPackageName()+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ReportingInteractionMode getInteractionMode(){
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Joins the decoded prefix, getReportPath and a decoded suffix, so overriding getReportPath
     * alone changes the middle of the URI.
     */
    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empty by default, so the reporter gets no extra fields unless a subclass supplies them.
     */
    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences,String key) {
        // Only the enable key reacts. True runs setupReport again on every such change; false asks
        // the reporter singleton to restore the default handler.
        if(enabledKey.equals(key))
        {
            Boolean enabled = false;
            try {
                enabled = this.preferences.getBoolean(enabledKey, true);
            } catch (Exception e) {

            }
            if(enabled)
                setupReport();
            else
                CrashReporter.getInstance().restoreDefaultHandler();
        }
    }
}
