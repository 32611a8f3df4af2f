/*
 * Pairs a fragment with mutable display state: visibility, title, offset, error and item counts,
 * and position.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Fragment状态模型.
 */
class FragmentState(
    /**
     * 对应对象
     */
    var fragment: Fragment
) {
    var visible = false
    var title: String? = null
    var offset = 0
    var errorCount = 0
    var itemCount = 0
    var position = 0

    /**
     * Compares only the six state fields and ignores fragment, so states for two different
     * fragments with equal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FragmentState

        if (visible != other.visible) return false
        if (title != other.title) return false
        if (offset != other.offset) return false
        if (errorCount != other.errorCount) return false
        if (itemCount != other.itemCount) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier; since every field is var,
     * changing one after the object is used as a set element or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + offset
        result = 31 * result + errorCount
        result = 31 * result + itemCount
        result = 31 * result + position
        return result
    }


}
