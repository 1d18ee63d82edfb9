/*
 * Builds one flat list of TeamDataTrackingV3 entries from a TeamDataTracking, keeping only the
 * parts enabled in settings stored as JSON in SpUtil under "dataTrcking". getSaveData returns
 * those settings. On first use it seeds six open categories, each with three selected filter
 * items, and writes them back. getAfterFilterData pairs settings entries 0 to 5 with the win,
 * loss, big, small, adWinB and adLoseB groups. addArray pairs filter items 0 to 2 with a group's
 * teams1, teams2 and teams3.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garneto.app1.baselib.api.data.DataTrackingBean
import com.garneto.app1.baselib.api.data.DataTrackingFilterBean
import com.garneto.app1.baselib.api.data.TeamDataTracking
import com.garneto.app1.common.utils.SpUtil

object DataTrackingProvider {

    /**
     * Appends the sub-lists whose filter item is selected, in the order teams1, teams2, teams3. A
     * null filterList adds nothing; a non-null one is expected to hold at least three items.
     */
    fun addArray(
        list: ArrayList<TeamDataTracking.TeamDataTrackingV3>,
        team2: TeamDataTracking.TeamDataTrackingV2, dataTrackingBean: DataTrackingBean
    ) {
        if (dataTrackingBean.filterList?.get(0)?.isSelect == true) {
            list.addAll(team2.teams1)
        }
        if (dataTrackingBean.filterList?.get(1)?.isSelect == true) {
            list.addAll(team2.teams2)
        }
        if (dataTrackingBean.filterList?.get(2)?.isSelect == true) {
            list.addAll(team2.teams3)
        }
    }

    /**
     * Null settings give an empty list. Otherwise at least six entries are expected, as in the
     * default seed. A closed category or a null group is skipped, so with everything enabled the
     * result is every group's three sub-lists joined in order.
     */
    fun getAfterFilterData(data: TeamDataTracking): ArrayList<TeamDataTracking.TeamDataTrackingV3> {
        val newList = ArrayList<TeamDataTracking.TeamDataTrackingV3>()
        val saveData: List<DataTrackingBean>? = getSaveData()
        saveData?.let {
            if (it[0].isOpen) {
                data.win?.let {
                    addArray(newList, it, saveData[0])
                }
            }
            if (it[1].isOpen) {
                data.loss?.let {
                    addArray(newList, it, saveData[1])
                }
            }
            if (it[2].isOpen) {
                data.big?.let {
                    addArray(newList, it, saveData[2])
                }
            }
            if (it[3].isOpen) {
                data.small?.let {
                    addArray(newList, it, saveData[3])
                }
            }
            if (it[4].isOpen) {
                data.adWinB?.let {
                    addArray(newList, it, saveData[4])
                }
            }
            if (it[5].isOpen) {
                data.adLoseB?.let {
                    addArray(newList, it, saveData[5])
                }
            }
        }
        return newList
    }

    /**
     * A missing or empty string counts as no settings. The seeded defaults are saved at once, so
     * later calls read the same list back from storage.
     */
    fun getSaveData(): List<DataTrackingBean>? {
        val json = SpUtil.getString("dataTrcking", null)
        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson<List<DataTrackingBean>>(
                json,
                object : TypeToken<List<DataTrackingBean>>() {}.type
            )
        } else {
            val data = mutableListOf<DataTrackingBean>()
            for (i in 1..6) {
                val bean = DataTrackingBean()
                bean.apply {
                    filterTitle = getTile(i)
                    filterType = i
                    isOpen = true
                }
                bean.addItem(DataTrackingFilterBean(true, "3-4"))
                bean.addItem(DataTrackingFilterBean(true, "5-6"))
                bean.addItem(DataTrackingFilterBean(true, "7+"))
                data.add(bean)
            }
            save(data)
            data
        }
    }

    fun save(data: List<DataTrackingBean>) {
        SpUtil.putString("dataTrcking", Gson().toJson(data))
    }

    /**
     * Maps filterType 1 to 6 to a title; any other value falls back to the title for 1.
     */
    fun getTile(i: Int): String? {
        return when (i) {
            1 -> "连续胜"
            2 -> "连续负"
            3 -> "连续大"
            4 -> "连续小"
            5 -> "连续赢"
            6 -> "连续输"
            else -> "连续胜"
        }
    }
}
