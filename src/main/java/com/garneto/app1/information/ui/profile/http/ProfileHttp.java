/*
 * Builds the profile requests. Each getter makes a GET through getApi on a fixed URL, adds query
 * parameters and parses the reply into a string, a bean or a list. RxLife.asOnMain ties delivery
 * to the callback owner and the main thread, and OnError maps failures to onFailed with a code and
 * message. Each method returns its Disposable for the caller to keep, as PlayerVM does with
 * onScopeStart. uploadImage instead posts a form to the upload base URL, sets its threads
 * explicitly and has no lifecycle binding.
 */
package com.garneto.app1.information.ui.profile.http;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.profile.data.ClubBasicsInfoBean;
import com.garneto.app1.information.ui.profile.data.ClubSeasonAgendaBean;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;
import com.garneto.app1.information.ui.profile.data.PlayerStat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Team and player profile requests (season, agenda, squad, player totals) and the image upload of
 * the author auth form.
 */
public class ProfileHttp extends BaseHttpApi {
    /**
     * Each URL is the shared base prefix plus a fixed path, fixed once when the class loads.
     */
    private static final String clubSeasonIdUrl = StringChartEncrypt.url_qiu + "-score/profile/club/season";
    private static final String countrySeasonIdUrl = StringChartEncrypt.url_qiu + "-score/profile/country/season";
    private static final String clubBasicsInfoUrl = StringChartEncrypt.url_qiu + "-score/profile/club/info";
    private static final String clubSeasonAgendaUrl = StringChartEncrypt.url_qiu + "-score/profile/club/agenda";
    private static final String teamPlayersUrl = StringChartEncrypt.url_qiu + "-score/profile/club/players";
    private static final String playerDataSubTotalUrl = StringChartEncrypt.url_qiu + "-score/profile/player/subtotal";

    /**
     * The reply is the whole {code, msg, data} body as a string; the caller parses it.
     */
    public Disposable getClubTeamSeasonId(String clubId, ScopeCallback<String> callback) {
        // asObject(String.class) keeps the raw body instead of unwrapping data as asResponse does.
        return getApi(RxHttp.get(clubSeasonIdUrl))
                .add("clubId", clubId)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Same as getClubTeamSeasonId, for a country team.
     */
    public Disposable getCountryTeamSeasonId(String clubId, ScopeCallback<String> callback) {
        // The country endpoint still takes its id under the parameter name clubId.
        return getApi(RxHttp.get(countrySeasonIdUrl))
                .add("clubId", clubId)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Both the club id and the season id are sent. The season id usually comes from the season
     * request first.
     */
    public Disposable getClubBasicsInfo(String clubId, String seasonId, ScopeCallback<ClubBasicsInfoBean> callback) {
        return getApi(RxHttp.get(clubBasicsInfoUrl))
                .add("clubId", clubId)
                .add("seasonId", seasonId)
                .asResponse(ClubBasicsInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getClubSeasonAgenda(String clubId, String seasonId, ScopeCallback<List<ClubSeasonAgendaBean>> callback) {
        return getApi(RxHttp.get(clubSeasonAgendaUrl))
                .add("clubId", clubId)
                .add("seasonId", seasonId)
                .asResponseList(ClubSeasonAgendaBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * The squad of a team in a season, coach (posSection 0) included.
     */
    public Disposable getTeamPlayers(String teamId, String seasonId, ScopeCallback<List<PlayerStat>> callback) {
        // This endpoint takes its id as teamId, not clubId.
        return getApi(RxHttp.get(teamPlayersUrl))
                .add("teamId", teamId)
                .add("seasonId", seasonId)
                .asResponseList(PlayerStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * type "0" all, "1" league, "2" cup.
     */
    public Disposable getPlayerDataSubTotal(String playerId, String type, ScopeCallback<List<DataSubTotalBean>> callback) {
        // The parsed list goes straight to the callback in the order the server sent it.
        return getApi(RxHttp.get(playerDataSubTotalUrl))
                .add("playerId", playerId)
                .add("type", type)
                .asResponseList(DataSubTotalBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Uploads one picture to the upload server; type is the file category the server files it
     * under.
     */
    public Disposable uploadImage(File file, String type, ApiCallback<FileDataBean> callback) {
        // Posts a multipart form with the file, the signed-in uid from LoginManager and the type.
        // It runs on a background scheduler and delivers on the main thread. Without RxLife it
        // keeps running after the screen closes, so the callback may be called later.
        return getUpApi(RxHttp.postForm(BaseHttpApi.getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid2())
                .add("type", type)
                .asResponse(FileDataBean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
