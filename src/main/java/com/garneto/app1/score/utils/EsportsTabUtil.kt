/*
 * Holds one lazily created, process-wide LiveData through which ScoreLeagueTabBean values for the
 * esports tab are shared.
 */
package com.garneto.app1.score.utils

import androidx.lifecycle.MutableLiveData
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean

object EsportsTabUtil {
    val eSportsLiveData: MutableLiveData<ScoreLeagueTabBean> by lazy {
        MutableLiveData<ScoreLeagueTabBean>()
    }
}
