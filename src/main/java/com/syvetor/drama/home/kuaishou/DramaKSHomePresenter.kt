/*
 * Keeps a nullable home view. requestBalanceInfo asks DataCenter for the balance and forwards it
 * to the view, if one is still attached. destroy clears the view, so callbacks arriving later are
 * dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeView

class DramaKSHomePresenter : BasePresenter {
    private var view: DramaHomeView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun attachView(view: DramaHomeView?) {
        this.view = view
    }

    fun getView(): DramaHomeView? {
        return view
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            getView()?.balanceInfoCallback(it)
        }
    }

}
