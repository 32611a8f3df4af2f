package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅视频的适配方式：0 = 调整容器宽高比，1 = 调整媒体宽高比
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
