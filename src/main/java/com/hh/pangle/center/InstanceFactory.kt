/*
 * A function object that returns a new PangleContentADHelper on every invoke.
 */
package com.hh.pangle.center

internal object InstanceFactory: () -> PangleContentADHelper {

    override fun invoke(): PangleContentADHelper {
        return PangleContentADHelper()
    }
}
