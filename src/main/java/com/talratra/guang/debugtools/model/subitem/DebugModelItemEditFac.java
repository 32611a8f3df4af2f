/*
 * Makes text-input entries for the debug panel. create passes an ISettingEdit to the inherited
 * createItem, and buildItem supplies a DebugModelItemEdit as the item object. ISettingEdit lists
 * what an input entry shows and how it takes a new value. JumpTestISettingEdit fills in the
 * display parts from four fixed strings.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 输入框类调试项
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    /** 跳转测试（设备绑定）项：显示本机的校验码，输入对方的码后提交 */
    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        // A fresh factory is made on each call rather than kept.
        return new DebugModelItemEditFac().create(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String inputValue);

            String rightButtonShow();

            String showTitle();
        }

        /**
         * Only onChangeValue is left abstract for subclasses. defaultValue returns the code, and
         * the other three getters return the strings given to the constructor unchanged.
         */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String code;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String code, String title, String dialogTitle, String buttonText) {
                this.code = code;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return code;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }
        }
    }
}
