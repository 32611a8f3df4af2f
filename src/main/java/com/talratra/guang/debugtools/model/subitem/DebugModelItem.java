/*
 * Wraps one debug setting of type T. The setting is null until setIDebugModelItemSetting is
 * called, and the getter returns whatever was last set.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一项，持有它的设置（标题、默认值、改变时的回调）
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
