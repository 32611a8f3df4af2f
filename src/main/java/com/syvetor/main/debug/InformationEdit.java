/*
 * Keeps a debug reward override as a string in its own SPUtils file. The edit item shows the
 * stored value, saving stores the trimmed input, and getRewardOverride lets other code read it
 * back, returning an empty string when nothing was stored.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试：手动指定激励奖励（RewardManager 发奖时优先用这里填写的值）
 */
public class InformationEdit {
    private static final String SP_NAME = "debug_information_edit";
    private static final String KEY_REWARD_OVERRIDE = "reward_override";

    /**
     * Returns "" when the key was never written or was saved empty.
     */
    public static String getRewardOverride() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_REWARD_OVERRIDE, "");
    }

    public static DebugModelItem buildItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // The field opens on the stored value, so a saved override can be seen and edited.
                return getRewardOverride();
            }

            @Override
            public String editDialogTitleShow() {
                return "reward override";
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                // Null input is stored as an empty string, and other input is trimmed, e.g. " 50 "
                // is saved as "50". Saving always reports true, and clearing the field stores "",
                // the same value getRewardOverride returns when nothing is set.
                SPUtils.getInstance(SP_NAME).put(KEY_REWARD_OVERRIDE, inputValue == null ? "" : inputValue.trim());
                return true;
            }

            @Override
            public String rightButtonShow() {
                return "save";
            }

            @Override
            public String showTitle() {
                return "reward override";
            }
        });
    }

    public static DebugModelItem create(Activity activity) {
        return buildItem(activity);
    }

    /**
     * Wraps the single edit item in a panel section of its own.
     */
    public static DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "information edit").appendItem(buildItem(activity));
    }
}
