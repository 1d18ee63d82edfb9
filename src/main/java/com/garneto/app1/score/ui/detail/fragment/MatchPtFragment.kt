/*
 * Shows one match's prediction panel. newInstance packs the match item and sport type into the
 * arguments, initView binds the views and reads those arguments back, and initData or a
 * pull-to-refresh asks PtMatchVM for the result by match id. The ptResult observer passes loaded
 * data to setViewByData, which fills four PtTextView rows, the analysis text and a total-score
 * tip, choosing labels by whether sportType is 1. The first resume also calls modPtStatus, and its
 * success posts false on the KEY_MATCH_AI_STATUS event bus channel.
 */
package com.garneto.app1.score.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garneto.app1.baselib.api.data.PtMatchBean
import com.garneto.app1.baselib.utils.AppUtils
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView
import com.garneto.app1.common.api.encrypt.StringChartEncrypt
import com.garneto.app1.common.base.BaseRefreshFragment
import com.garneto.app1.common.livedata.LiveDataObserver
import com.garneto.app1.score.R
import com.garneto.app1.score.data.MatchItemBean
import com.garneto.app1.score.ui.detail.vm.PtMatchVM
import com.garneto.app1.score.ui.detail.widget.PtTextView

class MatchPtFragment : BaseRefreshFragment() {
    val ptMatchVM: PtMatchVM by lazy { getViewModel(PtMatchVM::class.java) }
    var smartRefreshLayoutPt: SmartRefreshLayout? = null
    var tvBotTitle: TextView? = null
    var tvBotView: TextView? = null
    var tvPtResult: TextView? = null
    var placeholder: PlaceholderView? = null
    var ptvFour: PtTextView? = null
    var ptvThree: PtTextView? = null
    var ptvOne: PtTextView? = null
    var ptvTwo: PtTextView? = null
    var to_member_level: TextView? = null
    var tv_title_name: TextView? = null

    var matchId: Int? = null
    /**
     * initView overwrites this from the arguments. Bundle.getInt yields 0 for a missing key, which
     * selects every non-1 branch.
     */
    var sportType: Int = 1
    /**
     * This stays null until a success carries data. While it is null, canShowEmpty lets a failure
     * or an empty success show the empty page.
     */
    var mDataPt: PtMatchBean? = null
    var matchItem: MatchItemBean? = null

    private var useOnce = true


    private fun canShowEmpty() = mDataPt == null

    override fun getLayoutId(): Int {
        return R.layout.k_qt
    }

    /**
     * Does nothing while matchId is null, that is, before initView has read the arguments or when
     * the item has no matchId.
     */
    override fun initData() {
        matchId?.let {
            ptMatchVM.loadPtResult(it.toString())
        }
    }

    /**
     * Both accessors assert non-null with !!, so they throw if called before initView has bound
     * the views.
     */
    override fun getPlaceholderView(): PlaceholderView {
        return placeholder!!
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return smartRefreshLayoutPt!!
    }

    override fun initView() {
        smartRefreshLayoutPt = findView(R.id.smartRefreshLayoutPt) as SmartRefreshLayout
        tvBotTitle = findView(R.id.tvBotTitle) as TextView
        tvBotView = findView(R.id.tvBotView) as TextView
        tvPtResult = findView(R.id.tvPtResult) as TextView
        tv_title_name = findView(R.id.tv_title_name) as TextView
        placeholder = findView(R.id.placeholder) as PlaceholderView
        ptvFour = findView(R.id.ptvFour) as PtTextView
        ptvThree = findView(R.id.ptvThree) as PtTextView
        ptvOne = findView(R.id.ptvOne) as PtTextView
        ptvTwo = findView(R.id.ptvTwo) as PtTextView
        initRefreshView()
        arguments?.let {
            sportType = it.getInt("sportType")
            val item = it.getParcelable<MatchItemBean>("matchItem")
            matchItem = item
            matchId = item?.matchId
        }

        smartRefreshLayoutPt?.setEnableLoadMore(false)
        tv_title_name?.setText(StringChartEncrypt.yc02)
        (findView(R.id.tv_title_name2) as TextView).setText(StringChartEncrypt.yc03)
    }

    override fun bindEvent() {
        ptMatchVM.ptResult.observe(this, object : LiveDataObserver<PtMatchBean>() {
            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                smartRefreshLayoutPt?.finishRefresh()
                // A failure after data has been shown keeps the old values on screen instead of
                // the empty page.
                if (canShowEmpty()) showPageEmpty()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: PtMatchBean?) {
                smartRefreshLayoutPt?.finishRefresh()
                // setViewByData ignores null, so a null success leaves mDataPt unchanged and shows
                // the empty page only if nothing loaded before.
                setViewByData(data)
                if (canShowEmpty()) showPageEmpty()
            }
        })
        ptMatchVM.ptResultStatus.observe(this, object : LiveDataObserver<String>() {
            override fun onSuccess(data: String?) {
                // The payload is ignored: every success posts false.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java).post(false)
            }
        })
    }

    override fun onRefreshData() {
        initData()
    }

    private fun setViewByData(data: PtMatchBean?) {
        if (data == null) return
        mDataPt = data
        tvBotTitle?.text = getString(if (sportType == 1) R.string.k_y0 else R.string.k_yi)
        ptvOne?.setDataForView(
                data.homeTeamScore,
                data.awayTeamScore,
                getString(if (sportType == 1) R.string.k_yv else R.string.k_y5),
                data.homeTeamName,
                data.awayTeamName, "")

        // This row and the next two pass -1 for both scores and show their value as text instead.
        // For example, scores 2 and 1 give "2 - 1".
        ptvTwo?.setDataForView(
                -1, -1,
                getString(R.string.k_yh),
                data.homeTeamName, data.awayTeamName,
                data.homeTeamScore.toString() + " - " + data.awayTeamScore.toString())
        // adH is shown as plain text. The corner row after it is visible only when sportType is 1
        // and is GONE otherwise.
        ptvThree?.setDataForView(
                -1, -1,
                if (sportType == 1) StringChartEncrypt.rang_q else StringChartEncrypt.rang_f,
                data.homeTeamName, data.awayTeamName,
                data.adH.toString())
        //角球
        ptvFour?.setDataForView(
                -1, -1,
                getString(R.string.k_yl),
                data.homeTeamName, data.awayTeamName,
                data.homeTeamCorner.toString() + " - " + data.awayTeamCorner.toString())
        (ptvFour as View?)?.visibility = if (sportType == 1) View.VISIBLE else View.GONE

        tvPtResult?.text = data.analysis
        val homeScore = data.homeTeamScore
        val awayScore = data.awayTeamScore
        // The numeric sum is taken before converting to text, so scores 2 and 1 give "3".
        tvBotView?.text = getTipText((homeScore + awayScore).toString())
    }

    /**
     * Puts the score into format string k_ww for sportType 1 and k_wy otherwise.
     */
    fun getTipText(score: String): String {
        return if (sportType == 1) {
            String.format(AppUtils.getString2(R.string.k_ww), score)
        } else {
            String.format(AppUtils.getString2(R.string.k_wy), score)
        }
    }

    companion object {

        /**
         * The keys must match the ones initView reads. A fragment is always returned despite the
         * nullable type.
         */
        fun newInstance(data: MatchItemBean?, sportType: Int): MatchPtFragment? {
            val fragment = MatchPtFragment()
            val bundle = Bundle()
            bundle.putParcelable("matchItem", data)
            bundle.putInt("sportType", sportType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is per instance and is cleared even when matchId is null, so if there was no id
        // at the first resume, no later resume sends the status update.
        if (useOnce) {
            useOnce = false
            matchId?.let { ptMatchVM.modPtStatus(it.toString()) }
        }
    }

}
