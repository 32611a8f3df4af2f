/*
 * Makes button entries for the debug panel. create passes a MISettingButton to the inherited
 * createItem, and buildItem supplies the item object, a bare DebugModelItem whose setting is not
 * filled in here.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 按钮类调试项
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem create(MISettingButton setting) {
        return createItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton setting) {
        return new DebugModelItem<>();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        /**
         * Subclasses supply the action run on a tap. The title is fixed at construction.
         */
        public abstract void onClick(Context context);
    }
}
