/*
 * Reads the cached selection list on a background thread, then on the UI thread passes it to the
 * fragment's presenter and drag adapter and refreshes the expand adapter.
 */
package com.garneto.app1.information

import com.garneto.app1.baselib.api.HotScheduleManager
import com.garneto.app1.baselib.entity.MatchLib
import com.garneto.app1.rxjava.task.RxAsyncTask

internal class MatchLibLoadTask(private val fragment: MatchLibFragment) : RxAsyncTask<String, List<MatchLib>>("") {

    override fun doInThread(data: String?): List<MatchLib> {
        val selectList = HotScheduleManager.getSelectCacheList()
        // compareData runs here, before doInUIThread calls notifyDataSetChanged on the expand
        // adapter.
        fragment.mPresenter?.compareData(fragment.expandAdapter?.data, selectList)
        return selectList!!
    }

    override fun doInUIThread(list: List<MatchLib>) {
        fragment.mPresenter!!.updateOriginFollow(list)
        fragment.dragAdapter!!.setNewData(list)
        fragment.expandAdapter!!.notifyDataSetChanged()
    }

}
