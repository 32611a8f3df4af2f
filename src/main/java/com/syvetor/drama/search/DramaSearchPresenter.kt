/*
 * Backs a drama search screen by loading saved search history, live search suggestions, full
 * search results and two recommendation lists, and handing each result to the SearchCallback held
 * in callback. History loading runs on the io scheduler and delivers on the Android main thread,
 * while suggestion and result lookups go through DataCenter searchDrama and report a result count
 * to SearchTracker before the callback. The two Disposable fields hold the history and suggestion
 * subscriptions so that destroy can cancel them. destroy also clears callback, after which the
 * null-safe calls drop any later result.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppUsageStore
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.SearchCallback
import unnamed.SearchTracker
import unnamed.StringDecoder

@Suppress("IMPLICIT_THIS_ON_COMPANION", "NAME_SHADOWING")
class DramaSearchPresenter(private var callback: SearchCallback? = null) :
    BasePresenter {
    /**
     * Holds the subscription from the most recent loadSearchRecords call, which destroy disposes.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Holds the current suggestion subscription; searchTips disposes it before starting another,
     * so an earlier keyword's lookup cannot deliver after a newer one.
     */
    private var tipDisposable: Disposable? = null

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Disposing first stops the streams, and clearing callback makes any DataCenter callback still
     * in flight do nothing.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        callback = null
    }


    /**
     * Reads history from AppUsageStore on the io scheduler and passes it to
     * searchRecordListCallback on the main thread.
     */
    fun loadSearchRecords() {
        recordDisposable = Observable.create<List<String>> { emitter ->
            emitSearchRecords(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                notifyRecordList(this, list)
            }
    }

    /**
     * A blank or whitespace-only keyword such as "  " skips tracking and lookup and reports an
     * empty suggestion list.
     */
    fun searchTips(keyword: String) {
        tipDisposable?.dispose()
        if (keyword.isBlank()) {
            callback?.searchDramaTipCallback(emptyList())
        } else {
            SearchTracker.trackSearchEnter(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No schedulers are set here, so the list is emitted on whichever thread DataCenter
            // runs its callback.
            tipDisposable = Observable.create<List<DramaItem>> { emitter ->
                fetchSearchTips(keyword, emitter)
            }
                .subscribe { list ->
                    onSearchTipsLoaded(keyword, this, list)
                }
        }
    }

    fun clearRecordsAsync() {
        MainThreadRunner.post {
            clearSearchRecords()
        }
    }

    fun loadRecommendDramaList() {
        val dataCenter = DataCenter.getInstance()
        // requestDramaIds gets two handlers, one for the all-see id list and one for the
        // guess-you-like id list, and each handler resolves its ids to DramaItems and reports to
        // its own callback method.
        dataCenter.requestDramaIds(
            { allSeeIdList: List<String> ->
                // the middle argument is left at its default
                dataCenter.fetchDramasByIds(allSeeIdList) { list: List<DramaItem> ->
                    val allSize = allSeeIdList.size
                    val resultSize = list.size
                    // When fewer items come back than ids were asked for, for example 10 ids
                    // yielding 8 items, both lists and the value 1 go to
                    // DramaUtil.fetchUpDpDramaAtTheEnd, and the list it returns is what reaches
                    // allSeeDramaListCallback; otherwise the fetched list is passed straight
                    // through.
                    if (allSize > resultSize) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaAtTheEnd(
                            allSeeIdList,
                            list,
                            1,
                            { dramaList: List<DramaItem> ->
                                val callback = callback
                                // The field is read when this lambda runs rather than when the
                                // request started, so a destroy in between leaves it null here.
                                callback?.allSeeDramaListCallback(dramaList)
                            }
                        )
                    } else {
                        val callback = callback
                        callback?.allSeeDramaListCallback(list)
                    }
                }
            },
            { guessYouLikeIdList: List<String> ->
                dataCenter.fetchDramasByIds(guessYouLikeIdList) { list: List<DramaItem> ->
                    val guessSize = guessYouLikeIdList.size
                    val resultSize = list.size
                    // Same shortfall check as the all-see branch, passing 2 and routing to
                    // guestYouLikeDramaListCallback.
                    if (guessSize > resultSize) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaAtTheEnd(
                            guessYouLikeIdList,
                            list,
                            2,
                            { dramaList: List<DramaItem> ->
                                val callback = callback
                                callback?.guestYouLikeDramaListCallback(dramaList)
                            }
                        )
                    } else {
                        val callback = callback
                        callback?.guestYouLikeDramaListCallback(list)
                    }
                }
            }
        )
    }


    /**
     * source is passed unchanged to both tracker calls, and a blank keyword returns an empty
     * result with no lookup or tracking.
     */
    fun searchDrama(keyword: String, source: String) {
        if (keyword.isBlank()) {
            callback?.searchDramaResultCallback(emptyList())
        } else {

            SearchTracker.trackSearchEnter(keyword, source)

            DataCenter.getInstance().searchDrama(
                keyword
            ) { dramaList: List<DramaItem> ->

                SearchTracker.trackSearchResult(
                    keyword,
                    source,
                    dramaList.size
                )
                // The result count is tracked before the list is delivered.
                callback?.searchDramaResultCallback(dramaList)
            }
        }
    }

    /**
     * presenter is this at the only call site, so the live callback field is read.
     */
    private fun onSearchTipsLoaded(keyword: String, presenter: DramaSearchPresenter, list: List<DramaItem>) {
        SearchTracker.trackSearchResult(
            keyword,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            list.size
        )
        presenter.callback?.searchDramaTipCallback(list)
    }

    /**
     * Emits the stored history as a single list.
     */
    private fun emitSearchRecords(emitter: ObservableEmitter<List<String>>) {
        val historyRecords = AppUsageStore.getHistory()
        emitter.onNext(historyRecords)
    }

    private fun fetchSearchTips(keyword: String, emitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.getInstance().searchDrama(keyword) { list: List<DramaItem> ->
            emitter.onNext(list)
        }
    }

    private fun clearSearchRecords() {
        AppUsageStore.setHistory(emptyList())
    }

    private fun notifyRecordList(presenter: DramaSearchPresenter, list: List<String>) {
        presenter.callback?.searchRecordListCallback(list)
    }

    private fun saveSearchRecords(list: List<String>) {
        AppUsageStore.setHistory(list)
    }

    /**
     * Replaces the whole stored history with list, and the write is posted through
     * MainThreadRunner rather than run inline.
     */
    fun saveRecordsAsync(list: List<String>) {
        MainThreadRunner.post {
            saveSearchRecords(list)
        }
    }
}
