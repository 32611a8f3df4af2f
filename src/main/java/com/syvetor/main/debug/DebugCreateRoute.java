/*
 * Builds a debug panel entry that takes an ARouter path in a text field and navigates to it from
 * the given activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试：输入一个路由路径并打开它
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "route")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "route path";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // Input must be non-empty and, once trimmed, start with a slash, as
                        // ARouter paths do. For example, "/Drama/ReviewFragment" passes, while
                        // "Drama/ReviewFragment" returns false.
                        if (TextUtils.isEmpty(inputValue) || !inputValue.trim().startsWith("/")) {
                            return false;
                        }
                        // The same trimmed string is used here as in the check above, so both see
                        // identical input; true follows whenever navigation returns.
                        ARouter.getInstance().build(inputValue.trim()).navigation(activity);
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "open";
                    }

                    @Override
                    public String showTitle() {
                        return "open route";
                    }
                }));
    }
}
