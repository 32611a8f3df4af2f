/*
 * Holds the two platform type constants, CONTENT and SCENE, decoded when the type initializes.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{},new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{},new byte[]{});
}
