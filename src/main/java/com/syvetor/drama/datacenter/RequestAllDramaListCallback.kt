/*
 * Turns a fetched drama list into categories off the main thread. invoke hands the work to the
 * background executor, which builds at most one category from the data center's second config. The
 * list is then posted to the callback on the main thread. The callback gets an empty list when
 * that config is null or has no type configs.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.MainThreadDispatcher
import unnamed.StringDecoder

internal class RequestAllDramaListCallback(private val startElapsedRealtime: Long, private val center: DataCenter, private val cacheTime: Long, private val callback: (List<DramaCategory?>) -> Unit) : (List<DramaItem?>) -> Unit {
    override fun invoke(dramaList: List<DramaItem?>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // elapsed time since the request started; the text is built but not used
        val elapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        val executor = BackgroundExecutor.getInstance()
        // Only the category building runs on the executor; invoke itself returns at once.
        executor.execute { buildCategories(center, cacheTime, dramaList, startElapsedRealtime, callback) }
    }

    /**
     * Each call fills a new list, so separate requests share no category state.
     */
    private fun buildCategories(center: DataCenter, cacheTime: Long, dramaList: List<DramaItem?>, startElapsedRealtime: Long, callback: (List<DramaCategory?>) -> Unit) {
        val categories = ArrayList<DramaCategory?>()
        generateCategories(categories, center, cacheTime, dramaList)
        // Posting keeps the callback on the main thread even though the list was built on the
        // executor thread.
        MainThreadDispatcher.post(Runnable { deliverCategories(startElapsedRealtime, callback, categories) })
    }

    private fun deliverCategories(startElapsedRealtime: Long, callback: (List<DramaCategory?>) -> Unit, categories: ArrayList<DramaCategory?>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // elapsed time since the request started; the text is built but not used
        val elapsedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        callback.invoke(categories)
    }

    companion object {
        private fun generateCategories(categories: ArrayList<DramaCategory?>, center: DataCenter, cacheTime: Long, dramaList: List<DramaItem?>) {
            // Both early returns leave the list empty, and buildCategories still delivers that
            // empty list.
            val config2 = DataCenter.getConfig2(center) ?: return
            if (config2.dramaTypeConfigs.isNullOrEmpty()) {
                return
            }
            // only the first type config is turned into a category
            val tc = config2.dramaTypeConfigs[0]
            val category = DramaCategory()
            category.type = tc.type
            category.typeName = tc.typeName
            // mergeItems gets the fetched list together with cacheTime and this config's exclude
            // ids, type, name and special index configs; its result becomes the category's items.
            category.dramaItems = DataCenter.mergeItems(center, cacheTime, tc.excludeIds, tc.type, tc.typeName, tc.specialIdxConfigs, dramaList)
            categories.add(category)
        }
    }
}
