/*
 * Shows the GDT SDK's open-or-install app dialog, passes the outcome to an ApkActionHandler and
 * reports each step through AdReporter3. showOpenOrInstallDialog stores the SDK's return value in
 * the shared static dialogChoice. The button listener then calls handleAction on button 1 or
 * handleDialogAction on any other button, and both read dialogChoice to pick INSTALL (when it is
 * 1) or OPEN. Each outcome ends in reportAppState, which sends the app state with an action code:
 * -100 when the dialog is shown, 0 when confirmed and 1 when cancelled.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallDialogHelper {

    /**
     * Shared by every call: it is -100 until the first dialog is shown, then holds whatever
     * showOpenOrInstallAppDialog last returned, so a second dialog overwrites the value the first
     * one's listener will read.
     */
    private static int dialogChoice = -100;

    /**
     * Cancel path: a stored choice of 1 reports INSTALL, and any other value (2, 0 or the initial
     * -100) reports OPEN. The event carries action code 1.
     */
    private static void dispatchDialogAction(ApkActionHandler action) { long __cost_st = System.currentTimeMillis();
        if (dialogChoice == 1) {
            action.onCancelled(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {
            action.onCancelled(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void handleDialogAction(ApkActionHandler action) { long __cost_st = System.currentTimeMillis();
        dispatchDialogAction(action); long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void showOpenOrInstallDialog(final ApkActionHandler actionHandler) { long __cost_st = System.currentTimeMillis();
        // The listener reads dialogChoice when the button is pressed, not when it is created, so
        // it sees the value assigned here or a later call's value.
        dialogChoice = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) { long __cost_st = System.currentTimeMillis();
                if (i == 1) {
                    handleAction(actionHandler);
                } else {
                    handleDialogAction(actionHandler);
                } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        // 0: no app to offer, 1: install dialog shown, 2: open dialog shown
        switch (dialogChoice) {
            // Only this case notifies the handler at once. Cases 1 and 2 just report and leave the
            // rest to the button listener, and values other than 0, 1 and 2 do nothing.
            case 0:
                actionHandler.onCancelled(GdtApkType.Type.NO_APP);
                reportAppState(0, -100);
                break;
            case 1:
                reportAppState(1, -100);
                break;
            case 2:
                reportAppState(2, -100);
                break;
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Sends one event holding the app state and action code under two keys from StringDecoder. A
     * JSONException is printed and the event is skipped, so callers never see a failure.
     */
    private static void reportAppState(int appState, int action) { long __cost_st = System.currentTimeMillis();
        try {
            JSONObject res = new JSONObject();
            res.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appState);
            res.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            AdReporter3.getInstance(AppBootstrap2.getAppContext()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
        } catch (JSONException e) {
            e.printStackTrace();
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Confirm path, matching dispatchDialogAction but calling onConfirmed and reporting action
     * code 0. For example, dialogChoice 1 gives onConfirmed(INSTALL) and reportAppState(1, 0).
     */
    private static void dispatchAction(ApkActionHandler action) { long __cost_st = System.currentTimeMillis();
        if (dialogChoice == 1) {
            action.onConfirmed(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {
            action.onConfirmed(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void handleAction(ApkActionHandler action) { long __cost_st = System.currentTimeMillis();
        dispatchAction(action); long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174039440L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
