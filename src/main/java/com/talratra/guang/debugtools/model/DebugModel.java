/*
 * Builds one group of the debug panel. A factory creates the group with a title and an optional
 * click action, and appendItem adds entries in order, returning the same object so calls can be
 * chained.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板中的一组调试项（标题 + 若干子项，或一个点击动作）
 */
public class DebugModel {
    private final String title;
    private final Runnable onClick;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable onClick) {
        this.title = title;
        this.onClick = onClick;
    }

    /**
     * The context is not used. onClick stays null, so getOnClick returns null for groups made
     * here.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable onClick) {
        return new DebugModel(title, onClick);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, so changes made through it change the group itself.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }

    /** 点击这一组时执行的动作（没有则为 null） */
    public Runnable getOnClick() {
        return onClick;
    }
}
