package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.permission.standard.GZPermissionTipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The banner at the top that says why a permission is asked for ({@link GZPermissionTipActivity}'s banner),
 * until the request is answered (DismissEvent).
 */
public class PermissionTipActivity extends GZPermissionTipActivity {

    /** Posted (sticky) when the permission request is answered: the banner closes. */
    public static class DismissEvent {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
