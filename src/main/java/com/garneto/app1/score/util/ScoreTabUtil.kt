/*
 * Keeps shared score-tab state and prepares request parameters from the selected league. The two
 * LiveData values hold the selected football or basketball league; optMapParamFootball and
 * optMapParamBasketball read them to rewrite a parameter map. Tab lists come from a MatchTabBean
 * cached in tabBean, which is loaded lazily from SpUtil JSON under KeyScoreTabMessage. saveTabBean
 * updates both the cache and storage. saveChangedTabBean compares incoming tabs with the cached
 * ones, raises per-category change flags and replaces only the cache.
 */
package com.garneto.app1.score.util

import androidx.lifecycle.MutableLiveData
import com.garneto.app1.common.api.bean.MatchTabBean
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean
import com.garneto.app1.common.utils.JsonUtil
import com.garneto.app1.common.utils.SpUtil

object ScoreTabUtil {
    val footballLiveData: MutableLiveData<ScoreLeagueTabBean> by lazy { MutableLiveData() }
    val basketballLiveData: MutableLiveData<ScoreLeagueTabBean> by lazy { MutableLiveData() }
    val keyParamLeague = "leagueIds"

    /**
     * Strips matchIds, leagueIds and filterType first, so league filtering depends only on the
     * selected football tab. The same map instance is changed and returned; with no selected
     * value, only those removals happen.
     */
    fun optMapParamFootball(paramMap: MutableMap<String, Any>): MutableMap<String, Any> {
        paramMap.remove("matchIds")
        paramMap.remove("leagueIds")
        paramMap.remove("filterType")
        footballLiveData.value?.also {
            if (paramMap.containsKey(keyParamLeague)) {
                val paramLeagueObj = paramMap[keyParamLeague]
                var paramLeagueArray: MutableList<Any>? = null
                if (paramLeagueObj is MutableList<*>) {
                    paramLeagueArray = paramLeagueObj as MutableList<Any>?
                }
                it.tournamentId?.let { tournamentId ->
                    paramLeagueArray?.add(tournamentId)
                }
                if (paramLeagueArray != null) {
                    paramMap[keyParamLeague] = paramLeagueArray
                }
            } else {
                // A comma-separated id such as "12,34" becomes the array ["12", "34"] under
                // leagueIds. A single id goes under tournamentId instead.
                it.tournamentId?.let { tournamentId ->
                    if (tournamentId.contains(",")) {
                        val split = tournamentId.split(",").toTypedArray()
                        paramMap[keyParamLeague] = split
                    } else {
                        paramMap["tournamentId"] = tournamentId
                    }
                }
            }
        }
        return paramMap
    }

    fun optMapParamBasketball(paramMap: MutableMap<String, Any>): MutableMap<String, Any> {
        paramMap.remove("matchIds")
        paramMap.remove("leagueIds")
        paramMap.remove("filterType")
        basketballLiveData.value?.also {
            if (paramMap.containsKey(keyParamLeague)) {
                val paramLeagueObj = paramMap[keyParamLeague]
                var paramLeagueArray: MutableList<Any>? = null
                if (paramLeagueObj is MutableList<*>) {
                    paramLeagueArray = paramLeagueObj as MutableList<Any>?
                }
                it.tournamentId?.let { tournamentId ->
                    paramLeagueArray?.add(tournamentId)
                }
                if (paramLeagueArray != null) {
                    paramMap[keyParamLeague] = paramLeagueArray
                }
            } else {
                it.tournamentId?.let { tournamentId ->
                    if (tournamentId.contains(",")) {
                        val split = tournamentId.split(",").toTypedArray()
                        paramMap[keyParamLeague] = split
                    } else {
                        paramMap["tournamentId"] = tournamentId
                    }
                }
            }
        }
        return paramMap
    }

    /**
     * Null means the data is not loaded yet, so getTabBeanData tries storage again.
     */
    var tabBean: MatchTabBean? = null

    // 足球_TAB是否变化
    var isFootballTabChanged = false

    // 篮球_TAB是否变化
    var isBasketballTabChanged = false

    // 电竞_TAB是否变化
    var isESportTabChanged = false

    // 其他_TAB是否变化
    var isOtherTabChanged = false

    /**
     * Reports a change when the sizes differ or any position holds beans that are not equal by
     * equals. Reordering the same tabs therefore also counts as a change.
     */
    private fun checkIsTabChanged(
        oldList: MutableList<ScoreLeagueTabBean>,
        newList: MutableList<ScoreLeagueTabBean>
    ): Boolean {
        val oldSize = oldList.size
        val newSize = newList.size
        if (oldSize != newSize) {
            return true
        }
        for (i in 0 until newSize) {
            val oldBean = oldList[i]
            val newBean = newList[i]
            if (oldBean != newBean) {
                return true
            }
        }
        return false
    }

    val KeyScoreTabMessage = "KEY_SCORE_TAB_MESSAGE"

    /**
     * Reads storage only while the cache is null. A parse failure is swallowed and leaves the
     * cache null.
     */
    private fun getTabBeanData(): MatchTabBean? {
        if (tabBean == null) {
            try {
                val tabJson = SpUtil.getString(KeyScoreTabMessage)
                tabBean = JsonUtil.parseObject<MatchTabBean>(tabJson, MatchTabBean::class.java)
            } catch (e: Exception) {
            }
        }
        return tabBean
    }

    /**
     * Returns the category list from the cached bean, or a new empty list when the bean or the
     * category is null.
     */
    fun getFootballTab(): MutableList<ScoreLeagueTabBean> {
        return getTabBeanData()?.football ?: mutableListOf()
    }

    fun getBasketballTab(): MutableList<ScoreLeagueTabBean> {
        return getTabBeanData()?.basketball ?: mutableListOf()
    }

    fun getEsportsTab(): MutableList<ScoreLeagueTabBean> {
        return getTabBeanData()?.esport ?: mutableListOf()
    }

    fun getOtherTab(): MutableList<ScoreLeagueTabBean> {
        return getTabBeanData()?.other ?: mutableListOf()
    }

    /**
     * 保存tab_bean
     * 1、检测是否变化 2、保存足球和篮球最新TAB数据
     */
    fun saveChangedTabBean(tabBean: MatchTabBean?) {
        // Null categories are replaced with empty lists first, so the later !! reads cannot fail.
        if (tabBean == null) {
            return
        }
        if (tabBean.football == null) {
            tabBean.football = mutableListOf()
        }
        if (tabBean.basketball == null) {
            tabBean.basketball = mutableListOf()
        }
        if (tabBean.esport == null) {
            tabBean.esport = mutableListOf()
        }
        if (tabBean.other == null) {
            tabBean.other = mutableListOf()
        }

        // 添加“全部”
        val footballAllBean = ScoreLeagueTabBean("1", "全部", null)
        // Football and basketball get a leading entry with id "1" or "2" before the comparison;
        // esports and other get none.
        tabBean.football?.add(0, footballAllBean)

        val basketballAllBean = ScoreLeagueTabBean("2", "全部", null)
        tabBean.basketball?.add(0, basketballAllBean)

        // Old lists come from the cache or storage before the cache is replaced. This object only
        // ever sets the flags to true, never back to false.
        val oldFootballTab = getFootballTab()
        val newFootballTab = tabBean.football!!
        if (checkIsTabChanged(oldFootballTab, newFootballTab)) {
            isFootballTabChanged = true
        }

        val oldBasketballTab = getBasketballTab()
        val newBasketballTab = tabBean.basketball!!
        if (checkIsTabChanged(oldBasketballTab, newBasketballTab)) {
            isBasketballTabChanged = true
        }

        val oldESportTab = getEsportsTab()
        val newESportTab = tabBean.esport!!
        if (checkIsTabChanged(oldESportTab, newESportTab)) {
            isESportTabChanged = true
        }

        val oldOtherTab = getOtherTab()
        val newOtherTab = tabBean.other!!
        if (checkIsTabChanged(oldOtherTab, newOtherTab)) {
            isOtherTabChanged = true
        }

        // Only the in-memory cache changes here; storage keeps the previous JSON.
        this.tabBean = tabBean
    }

    fun saveTabBean(data: MatchTabBean) {
        // The cache is set before serializing. Because the exception is swallowed, the cache holds
        // the new data even if writing to SpUtil fails.
        tabBean = data
        try {
            val tabJson = JsonUtil.toJson(data)
            SpUtil.putString(KeyScoreTabMessage, tabJson)
        } catch (e: Exception) {
        }
    }

    /**
     * Collects each tab's cnAlias in list order; a null list yields an empty mutable list.
     */
    fun getTabName(tabList: List<ScoreLeagueTabBean>?): MutableList<String> {
        val footballTabName: MutableList<String> = if (tabList != null) {
            val tabName = ArrayList<String>(tabList.size)
            for (tabBean in tabList) {
                tabName.add(tabBean.cnAlias)
            }
            tabName
        } else {
            mutableListOf()
        }
        return footballTabName
    }
}
