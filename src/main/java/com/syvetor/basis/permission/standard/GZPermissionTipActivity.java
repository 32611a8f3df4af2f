/*
 * Shows a message in a non-modal window pinned to the top of the screen, started from the
 * application context so no caller activity is needed. launch puts the text in the intent and
 * returns one shared ActivityFinisher. onCreate stores the new instance in it, so a later run call
 * finishes the most recently created instance.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppHelper;
import unnamed.StringDecoder;

public class GZPermissionTipActivity extends Activity {
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final ActivityFinisher finisher = new ActivityFinisher();
  /**
   * Intent extra key that launch writes and onCreate reads; both must use this same constant.
   */
  public static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Holds the activity only weakly, so the static finisher does not keep a finished activity
   * alive; run finishes it once and clears the reference, so further runs do nothing until the
   * next onCreate.
   */
  public static class ActivityFinisher implements Runnable {

    public WeakReference<Activity> activityRef;

    @Override
    public void run() {
      if (activityRef != null) {
        Activity activity = activityRef.get();
        if (activity != null) {
          activity.finish();
          activityRef.clear();
        }
      }
    }
  }

  public static ActivityFinisher launch(String message) {
    Intent intent = new Intent();
    // NEW_TASK is required because the start comes from the application, not from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(AppHelper.getApplication(), GZPermissionTipActivity.class);
    intent.putExtra(EXTRA_MESSAGE, message);
    AppHelper.getApplication().startActivity(intent);
    // Every call returns the same static finisher, not one per launch.
    return finisher;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
      finish();
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // NOT_TOUCHABLE lets touches fall through to the window behind, and WATCH_OUTSIDE_TOUCH asks
    // for the ACTION_OUTSIDE reports that dispatchTouchEvent turns into finish.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(params);

    setContentView(R.layout.gz_common_permission_statement);
    String message = getIntent().getStringExtra(EXTRA_MESSAGE);
    // A null or empty message leaves the layout's own text in place.
    if (!TextUtils.isEmpty(message)) {
      TextView textView = (TextView) findViewById(R.id.text);
      textView.setText(message);
    }

    finisher.activityRef = new WeakReference<>(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  @SensorsDataInstrumented
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }
}
