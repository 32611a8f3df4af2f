package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * Which JuXiangWan (integral wall) entry a scene shows.
 */
public enum JuXiangWanLabel {
}
