/*
 * Builds a debug panel entry with one switch bound to LogUtil's enabled flag: the switch starts
 * from the flag's current value, and each toggle writes the new value back.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.LogUtil;

/**
 * 调试：功能开关（日志输出）
 */
public class FunctionSwitch {

    public static DebugModel createModel() {
        // Takes the application from AppHelper, so this factory needs no activity argument, unlike
        // the other debug entries.
        return DebugModel.newDebugModel(AppHelper.getApplication(), "function switch")
                .appendItem(new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return LogUtil.isEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isChecked) {
                        // Passes the switch state straight through, so turning the switch off
                        // disables logging through LogUtil from that point on.
                        LogUtil.setEnabled(isChecked);
                    }

                    @Override
                    public String showTitle() {
                        return "log";
                    }

                    @Override
                    public boolean canClick() {
                        // Returning true keeps the switch operable.
                        return true;
                    }
                }));
    }
}
