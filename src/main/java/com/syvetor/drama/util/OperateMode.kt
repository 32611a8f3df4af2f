package com.syvetor.drama.util

/**
 * An operate mode value: 1 weak-net earn, 2 VIP, 3 big cashback, 4 lottery and level withdraw,
 * 5 try-out (see OperateModeUtil).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
annotation class OperateMode
