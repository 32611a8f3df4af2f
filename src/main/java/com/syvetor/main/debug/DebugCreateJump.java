/*
 * Builds a debug panel entry with one text field. The entered link, either a web address or a
 * scheme, is trimmed and opened with a view intent from the given activity, but only when some
 * installed app can handle it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试：输入一个链接（网址或 scheme）并跳转
 */
public class DebugCreateJump {

    public DebugModel createModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "jump")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "link";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // Empty or null input is refused with false, and nothing is started.
                        if (TextUtils.isEmpty(inputValue)) {
                            return false;
                        }
                        // The input is trimmed first so that spaces typed or pasted around the
                        // link don't end up inside the parsed Uri.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(inputValue.trim()));
                        // This is checked before starting because startActivity throws when no
                        // activity matches the intent; a link that nothing handles returns false
                        // instead.
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            return false;
                        }
                        activity.startActivity(intent);
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "go";
                    }

                    @Override
                    public String showTitle() {
                        return "open link";
                    }
                }));
    }
}
