/*
 * Creates a fresh NewUserRedPocketSuccessDialogV3 for the play activity on every invocation.
 */
package com.syvetor.drama.play

class NewUserRedPocketSuccessDialogV3Factory(private val activity: DramaPlayActivity) :
    () -> NewUserRedPocketSuccessDialogV3 {
    override fun invoke(): NewUserRedPocketSuccessDialogV3 {
        return NewUserRedPocketSuccessDialogV3(activity)
    }
}
