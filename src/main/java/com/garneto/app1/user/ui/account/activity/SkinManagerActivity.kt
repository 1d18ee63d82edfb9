/*
 * Lists skins and applies the one the user taps. initData shows a loading state and asks the view
 * model for the list. Pull-to-refresh repeats the same request. The LiveData observer registered
 * in bindEvent handles both kinds of request: it ends the refresh animation, hides the loading
 * state, and then either fills the adapter or shows the error message. Tapping a row marks only
 * that row through hasExtraFlag and passes it to opeSkinBean, which works through the
 * SkinUpdateManager singleton.
 */
package com.garneto.app1.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView
import com.garneto.app1.common.base.SystemBarActivity
import com.garneto.app1.common.widget.CommonTitleBar
import com.garneto.app1.skin.SkinInfo
import com.garneto.app1.skin.SkinUpdateManager
import com.garneto.app1.user.R
import com.garneto.app1.user.ui.account.activity.vm.SkinManagerVm
import com.garneto.app1.user.ui.account.adapter.SkinListAdapter

class SkinManagerActivity : SystemBarActivity() {

    /**
     * The adapter is created lazily on first use and is also read from the click listener.
     */
    val adapter by lazy { SkinListAdapter() }
    private val mSkinManagerVm by lazy { getViewModel(SkinManagerVm::class.java) }
    private var mCommonTitleBar: CommonTitleBar? = null

    override fun bindEvent() {
        mSkinManagerVm.mSkinLd.observe(this) { data ->
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!.finishRefresh()
            hidePageLoading()
            // A failed result leaves the existing list as it is and shows the result's errorMsg on
            // the page placeholder.
            if (data != null && data.isSucceeded) {
                adapter.setNewData(data.data)
            } else {
                showPageError(data!!.errorMsg)
            }
        }
    }

    private fun opeSkinBean(item: SkinInfo?) {
        // An item with the backup flag turns skins off instead of being selected. Any other item,
        // including null, goes to selectSkin.
        if (item != null && item.hasBackupFlag) {
            SkinUpdateManager.getInstance().disableSkin()
        } else {
            SkinUpdateManager.getInstance().selectSkin(item)
        }
    }

    override fun getCommonTitleBar(): CommonTitleBar {
        return mCommonTitleBar!!
    }

    override fun getLayoutId(): Int {
        return R.layout.k_vx
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findViewById(R.id.placeholder)!!
    }

    override fun initData() {
        showPageLoading()
        mSkinManagerVm.httpSkinListInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mCommonTitleBar = findView(R.id.commonTitleBar)
        mCommonTitleBar?.setListener { _, action, _ ->
            if (action == 2) {
                finish()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!
            .setOnRefreshListener {
                mSkinManagerVm.httpSkinListInfo()
            }

        val recyclerView = findViewById<RecyclerView>(R.id.rvSkinManager)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Tapping the row that is already marked returns early, so the same skin is not
            // applied again.
            if (item?.hasExtraFlag == true) return@setOnItemClickListener
            // All marks are cleared before the clicked item is marked, so at most one stays set.
            // Null entries are skipped.
            for (data in adapter.data) {
                val skinInfo = data ?: continue
                skinInfo.hasExtraFlag = false
            }
            item?.hasExtraFlag = true
            if (item != null) {
                opeSkinBean(item)
            }
            // A full refresh is used because two rows can change at once: the row that was marked
            // before and the row that was just tapped.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SkinManagerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
