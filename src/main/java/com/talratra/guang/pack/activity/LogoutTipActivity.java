package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

import unnamed.SharedPrefsHelper;
import unnamed.SharedPrefsWrapper;
import unnamed.StringDecoder;

/** Tells the user that the account was cancelled (logged out); confirming clears the local data and closes the app. */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The logout itself: the user's local data (prefs, MMKV, web storage) is cleared. */
    public static void logoutOperating(Activity activity) {
        SharedPrefsHelper.clearAllData(activity.getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guang_notice_activity);
        // the notice's title and content as SessionManager.persistLoginState stored them from the server's answer
        SharedPrefsWrapper notice = new SharedPrefsWrapper(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) findViewById(R.id.notice_title)).setText(notice.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        ((TextView) findViewById(R.id.notice_content)).setText(notice.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        findViewById(R.id.notice_confirm).setOnClickListener(v -> {
            logoutOperating(this);
            ActivityUtils.finishAllActivities();
        });
    }

    @Override
    public void onBackPressed() {
        // the notice stays until it is confirmed
    }
}
