/*
 * Turns recommendation config entries into DramaItem objects, tops up drama lists with items
 * fetched from DataCenter, and holds one DramaItem/String pair that callers can wait on.
 * buildDramaItems maps each entry through buildDramaItem. The two fetchUp methods compare a list
 * of wanted ids with the items already on hand and fill the shortfall from the first group
 * returned by fetchDramaByTagDefault, then pass the result to a callback. runWhenReady queues
 * callbacks under a lock until setCachedPair first stores a non-null pair; that call then runs the
 * queued callbacks and clears the queue. The remaining methods style tip labels and rank badges,
 * posting view changes through MainThreadRunner.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.BiCallback
import unnamed.DramaEpisode2
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserProfileData

object DramaUtil {
    /**
     * Written only by setCachedPair and only while null, so once it holds a pair it never changes
     * or goes back to null.
     */
    private var cachedPair: Pair<DramaItem, String>? = null
    var baseUrl: String = ""
    /**
     * Callbacks registered through runWhenReady before any pair exists; they stay here until
     * flushPendingCallbacks runs them.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<BiCallback<DramaItem, String, Unit>>()
    private val lock = Any()
    /**
     * type1 picks the shape: 1 fills a ScriptInfo as dpDrama with dramaSourceType 1, 3 returns a
     * bare DramaItem, and any other value fills a DramaEpisode2 as ksDrama with dramaSourceType 2.
     * A heatNum of 0 is replaced by DramaItem.toShortId of the drama name's hash.
     */
    fun buildDramaItem(type1:Int,drama: UserProfileData.ConfigInfo.RecommendDrama): DramaItem {
        return when (type1) {
            1 -> {
                val item = DramaItem().apply {
                    dpDrama = ScriptInfo().apply {
                        // A null id falls back to a decoded string.
                        this.id = drama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        this.coverImage = drama.coverUrl
                        this.title = drama.dramaName
                        this.desc = drama.recommendation
                    }
                    dramaSourceType = 1
                }
                item.heatNum = drama.heatNum.takeIf { it != 0L } ?: DramaItem.toShortId(drama.dramaName.hashCode())
                item
            }
            3 -> DramaItem()
            else -> {
                val item = DramaItem().apply {
                    dramaSourceType = 2
                    ksDrama = DramaEpisode2().apply {
                        info = DramaEpisode2.KsDramaInfo().apply {
                            try {
                                // Uses the same fallback id as branch 1, but here the id must also
                                // parse as a Long.
                                tubeId = (drama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                            } catch (e: NumberFormatException) {
                                // 字符串格式错误时保留默认值
                            }
                            coverUrl = drama.coverUrl
                            tubeName = drama.dramaName
                            recommendation = drama.recommendation
                        }
                    }
                }
                // Unlike branch 1, a null dramaName hashes as 0 here.
                item.heatNum = drama.heatNum.takeIf { it != 0L } ?: DramaItem.toShortId(drama.dramaName?.hashCode() ?: 0)
                item
            }
        }
    }
    /**
     * Keeps the input order and size, and applies the same type1 to every entry.
     */
    fun buildDramaItems(type1:Int,list: List<UserProfileData.ConfigInfo.RecommendDrama>): List<DramaItem> {
        return list.map { buildDramaItem(type1,it) }
    }

    // addType：1 只取奇数下标，2 只取偶数下标，3 全部
    fun fetchUpDpDramaAtTheEnd(inputList: List<String>, dpList: List<DramaItem>, addType: Int = 3, callback: ((List<DramaItem>)->Unit)?) {
        // The shortfall is just the size difference, without checking which ids dpList already
        // covers. For example, 10 wanted ids and 7 items give 3.
        val needComplementCount = (inputList.size - dpList.size).coerceAtLeast(0)
        // When nothing is missing, callback gets dpList itself, synchronously, and no fetch is
        // made.
        if (needComplementCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(dpList)
            return
        }
        // Otherwise callback runs only when DataCenter delivers the fetch result.
        DataCenter.getInstance().fetchDramaByTagDefault { data ->
            val finalList = dpList.toMutableList()
            // Only the first group's dramaItems are used. An empty result or a null list leaves
            // finalList equal to dpList.
            val items = if (data.isNotEmpty()) data[0].dramaItems ?: listOf() else listOf()
            if (items.isNotEmpty()) {
                when(addType) {
                    // Candidates are the items at indices 1, 3, 5 and so on whose dramaId string
                    // is not in inputList. For example, with a shortfall of 2 and items a,b,c,d,e,
                    // b and d are appended if neither is already wanted.
                    1 ->{
                        var index = 0
                        for ((j, entry) in items.withIndex()) {
                            if (j % 2 == 0) {
                                continue // 跳过偶数下标（只保留奇数下标）
                            }
                            val yw = entry

                            // 跳过已在 inputList 中的剧集
                            if (inputList.contains(yw.dramaId.toString())) {
                                continue
                            }

                            finalList.add(yw)
                            index++

                            if (index >= needComplementCount) {
                                // Stops once the shortfall is met. If candidates run out first,
                                // fewer items are added and the list stays short.
                                break
                            }
                        }
                    }
                    // Same as branch 1 but over indices 0, 2, 4 and so on.
                    2 -> {
                        var index = 0
                        for ((j, entry) in items.withIndex()) {
                            if (j % 2 != 0) {
                                continue // 跳过奇数下标（only保留偶数下标）
                            }
                            val yw = entry

                            // 跳过已在 inputList 中的剧集
                            if (inputList.contains( yw.dramaId.toString())) {
                                continue
                            }

                            finalList.add(yw)
                            index++

                            if (index >= needComplementCount) {
                                break
                            }
                        }
                    }
                    // Every index is a candidate. An addType other than 1, 2 or 3 appends nothing.
                    3 -> {
                        var index = 0
                        for (item1 in items) {
                            // 跳过已在 inputList 中的剧集
                            if (inputList.contains( item1.dramaId.toString())) {
                                continue
                            }

                            finalList.add(item1)
                            index++

                            if (index >= needComplementCount) {
                                break
                            }
                        }
                    }
                }

            }

            // finalList is a new list: dpList followed by any appended items.
            callback?.invoke(finalList)
        }

    }

    /**
     * 按 inputList 的顺序找出 dpList 中缺少的位置，
     * 再用拉取到的、不在 inputList 中的剧集依次插入这些位置
     */
    fun fetchUpDpDramaByIndex(inputList: List<String>, dpList: List<DramaItem>, callback: ((List<DramaItem>)->Unit)?) {
        // Only dpList items whose dramaId appears in inputList count, so unwanted items don't
        // reduce the shortfall. For example, inputList a,b,c,d and dpList a,x,c give 4 − 2 = 2.
        val needComplementCount = (inputList.size - dpList.count { inputList.contains(it.dramaId) }).coerceAtLeast(0)
        if (needComplementCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(dpList)
            return
        }

        // Copied before the fetch, so the callback result is a new list and dpList is left
        // untouched.
        val finalList = dpList.toMutableList()
        DataCenter.getInstance().fetchDramaByTagDefault { data ->
            val insertPositions = mutableListOf<Int>()
            // Each inputList index with no matching item in finalList becomes an insertion
            // position, in ascending order. For a,b,c,d with a and c present, the positions are
            // [1, 3].
            for ((index,item) in inputList.withIndex()) {
                if (finalList.any({it.dramaId == item})) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    insertPositions.add(index)
                }
            }
            // 排除inputList 中已有的剧集
            val items = if (data.isNotEmpty()) data[0].dramaItems ?: listOf() else listOf()
            // Fetched items not in inputList are inserted one per recorded position, in order.
            // Positions apply to the list as it grows: finalList [a,x,c] with positions [1,3]
            // becomes [a,p,x,c] after inserting p, then [a,p,x,q,c] after inserting q.
            if (items.isNotEmpty() && insertPositions.size > 0) {
                var j = 0
                for (i in items) {
                    if (!inputList.contains(i.dramaId)) {
                        finalList.add(insertPositions[j], i)
                        j++
                    }
                    // Checked after every item, so the loop ends right after the last position is
                    // filled; leftover positions stay empty if items run out.
                    if (j >= insertPositions.size) {
                        break
                    }

                }
            }
            callback?.invoke(finalList)
        }
    }

    /**
     * If a pair is stored, the callback runs at once on the caller's thread, still inside the
     * lock. Otherwise it is queued. Doing both the check and the add under lock means a callback
     * can't be queued after setCachedPair has flushed under the same lock.
     */
    fun runWhenReady(callback: BiCallback<DramaItem, String, Unit>) {
        synchronized(lock) {
            cachedPair?.let {
                callback.invoke(it.first, it.second)
            } ?: run {
                pendingCallbacks.add(callback)
            }
        }

    }
    /**
     * Only the first non-null pair is kept; null and later pairs are ignored. The store and the
     * flush share the lock, so queued callbacks run on the thread that makes this call.
     */
    fun setCachedPair(newPair: Pair<DramaItem, String>?) {
        if (cachedPair == null && newPair != null) {
            synchronized(lock) {
                cachedPair = newPair
                flushPendingCallbacks()
            }
        }
    }
    /**
     * Reads without taking the lock and returns null until a pair has been stored.
     */
    fun peekCachedPair(): Pair<DramaItem, String>? {
        return cachedPair
    }
    /**
     * The caller must hold lock and have set cachedPair, which the !! relies on. Each queued
     * callback runs once, in the order it was added, and then the queue is emptied.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            pendingCallbacks.forEach {
                it.invoke(cachedPair!!.first, cachedPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }
    /**
     * For state 0, the text is set at once on the calling thread, then one of four styles is
     * chosen by matching text against decoded strings, with the default style as the fallback. Any
     * other state hides the view. Only the styling and the hiding are posted through
     * MainThreadRunner.
     */
    fun bindTypeTip(view: TextView,state:Int,text:String) {
        if (state == 0) {
            view.text = text
            when (text) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadRunner.runOnMainThread {
                        applyTipStyle1(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadRunner.runOnMainThread {
                        applyTipStyle2(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadRunner.runOnMainThread {
                        applyTipStyle3(view)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadRunner.runOnMainThread {
                        applyTipStyle4(view)
                    }
                }
                else -> {
                    MainThreadRunner.runOnMainThread {
                        applyDefaultTipStyle(view)
                    }
                }
            }
        }else{
            MainThreadRunner.runOnMainThread {
                hideTextView(view)
            }
        }
    }
    /**
     * Each style sets a bundled background drawable and a text colour parsed from a decoded
     * string, then makes the view visible. Color.parseColor throws IllegalArgumentException on a
     * colour string it can't parse.
     */
    private fun applyTipStyle1(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_1)
        view.setTextColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        view.visibility = View.VISIBLE
    }
    private fun applyTipStyle2(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_2)
        view.setTextColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        view.visibility = View.VISIBLE
    }
    private fun applyTipStyle3(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_3)
        view.setTextColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        view.visibility = View.VISIBLE
    }
    private fun applyTipStyle4(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_4)
        view.setTextColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        view.visibility = View.VISIBLE
    }
    private fun applyDefaultTipStyle(view: TextView) {
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_default)
        view.setTextColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        view.visibility = View.VISIBLE
    }
    /**
     * GONE rather than INVISIBLE, so the hidden label takes no layout space.
     */
    private fun hideTextView(view: TextView) {
        view.visibility = View.GONE
    }
    /**
     * competitionRank is zero-based: 0, 1 and 2 show the first, second and third badges. Any other
     * value, negative ones included, hides the view.
     */
    fun showRankBadge(rootView: View, competitionRank: Int) {
        when (competitionRank) {
            0 -> MainThreadRunner.runOnMainThread { showNo1Badge(rootView) }
            1 -> MainThreadRunner.runOnMainThread { showNo2Badge(rootView) }
            2 -> MainThreadRunner.runOnMainThread { showNo3Badge(rootView) }
            else -> MainThreadRunner.runOnMainThread { hideView(rootView) }
        }
    }

    /**
     * Sets visibility before the background, the reverse of the tip styles. Both steps run in the
     * same posted block.
     */
    private fun showNo1Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }

    private fun showNo3Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }
    /**
     * Case-sensitive check of whether input starts with a decoded prefix.
     */
    fun hasSpecialPrefix(input: String): Boolean {
        return input.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
