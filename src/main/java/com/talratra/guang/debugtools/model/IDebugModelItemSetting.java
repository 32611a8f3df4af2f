package com.talratra.guang.debugtools.model;

/**
 * 调试面板中一项的设置（开关、输入框、按钮各有自己的子接口）
 */
public interface IDebugModelItemSetting {
}
