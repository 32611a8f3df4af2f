/*
 * Builds a debug panel entry whose text field takes an ad position id and opens the full-screen ad
 * page for it through CPOnSPage.Launcher, from the activity the entry was made for.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.drama.a.style.CPOnSPage;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试：输入一个广告位 id，在全屏广告页里加载并展示它
 */
public class DebugCreateJumpAd {

    public DebugModel createModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "ad position")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "ad position id";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // An empty id returns false and launches nothing; any non-empty id is
                        // passed on without further checks.
                        if (TextUtils.isEmpty(inputValue)) {
                            return false;
                        }
                        // The id is trimmed so stray spaces don't become part of it, and true is
                        // returned as soon as the launch call returns.
                        CPOnSPage.Launcher.launch(activity, inputValue.trim(), null);
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "show";
                    }

                    @Override
                    public String showTitle() {
                        return "show ad";
                    }
                }));
    }
}
