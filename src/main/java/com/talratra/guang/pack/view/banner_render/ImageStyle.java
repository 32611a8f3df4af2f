package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅大图的显示样式（1 = 默认矩形图，按图片宽高比显示）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
