package com.syvetor.drama.view

/**
 * Where a drama comes from (DramaItem.dramaSourceType).
 */
object DramaSourceType {
    const val DRAMA_SOURCE_CSJ = 1
    const val DRAMA_SOURCE_KS = 2
    const val DRAMA_SOURCE_HARMONY = 3
}
