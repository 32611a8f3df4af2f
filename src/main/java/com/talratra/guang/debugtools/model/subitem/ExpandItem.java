package com.talratra.guang.debugtools.model.subitem;

/**
 * 可展开分组中的一项（ExpandItemDialog 列出它们）
 */
public class ExpandItem {
}
