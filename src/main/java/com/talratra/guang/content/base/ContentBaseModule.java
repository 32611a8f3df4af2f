/*
 * Supplies the identity expected by BaseInitializer and AdSceneModule: a fixed numeric code and a
 * name produced by StringDecoder.
 */
package com.talratra.guang.content.base;

import unnamed.AdSceneModule;
import unnamed.BaseInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseInitializer implements AdSceneModule{

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046421L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every call returns this same constant.
        return 3001;
    }

    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is decoded again on each call rather than stored in a field.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046421L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
