/*
 * Loads a football team's player lists, either the lineup for one match or its players over a
 * season, and turns them into row lists for a table. Both loads publish to the same
 * playerListLiveData. They also keep their row lists, with a header row added first, for
 * getThisMatchData and getSeasonsMatchData. setHost decides which team's lineup loadMatchLineup
 * reads. reload repeats both requests with the ids stored by the last calls.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.FootballLineupThisMatchData;
import com.garneto.app1.baselib.api.data.FootballPlayerListBean;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.LinkedList;
import java.util.List;

public class FootballLineupTableVM extends BaseViewModel {

    private MatchHttpApi httpApi = new MatchHttpApi();
    /**
     * These three ids are stored by the load methods and used only by reload. Before any load they
     * stay at 0, null and 0.
     */
    private int mMtachId;
    private String mTeamId;
    private int mSeasonId;
    /**
     * The rows of the last match lineup, starting with a type-3 header when the lineup had
     * players.
     */
    private List<FootballLineupThisMatchData> thisMatchData;

    public List<FootballLineupThisMatchData> getSeasonsMatchData() {
        return seasonsMatchData;
    }

    /**
     * The rows of the last season list, starting with a type-4 header, with each player row's
     * currentType set to 2.
     */
    private List<FootballLineupThisMatchData> seasonsMatchData;
    /**
     * Selects the host or guest half of the MatchLineup response. It must be set through setHost
     * before loadMatchLineup returns.
     */
    private boolean isHost;

    /**
     * Shared by both loads, so whichever response arrives last is the data observers hold.
     */
    public LiveDataWrap<FootballPlayerListBean> playerListLiveData = new LiveDataWrap();

    public FootballLineupTableVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a FootballPlayerListBean from one team's side of the match lineup. Each player field
     * is copied into a row model.
     */
    public void loadMatchLineup(int mMtachId) {
        this.mMtachId = mMtachId;
        httpApi.getMatchLineup(mMtachId, new ScopeCallback<MatchLineup>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                playerListLiveData.setError(errorCode, msg);
            }

            @Override
            public void onSuccess(MatchLineup data) {
                FootballPlayerListBean bean = new FootballPlayerListBean();
                LinkedList<FootballLineupThisMatchData> linkedList = new LinkedList<FootballLineupThisMatchData>();
                String coachName;
                String coachPic;
                List<MatchLineupItemBean> list;
                // coachPic is filled from the chosen team's logo, not from a coach field.
                if (isHost) {
                    coachName = data.getHostCoachName();
                    coachPic = data.getHostTeamLogo();
                    list = data.getHostTeamMatchLineupList();
                } else {
                    coachName = data.getGuestCoachName();
                    coachPic = data.getGuestTeamLogo();
                    list = data.getGuestTeamMatchLineupList();
                }
                // An empty coach name is shown as "-" after the label prefix.
                bean.coachName = "教练：" + (TextUtils.isEmpty(coachName)?"-":coachName);
                bean.coachPic = coachPic;

                // The type-3 header row is added only when there are players. An empty or null
                // lineup gives an empty row list, and that is still published.
                if (list != null && list.size() > 0) {
                    linkedList.add(new FootballLineupThisMatchData(3));
                    for (int i = 0; i < list.size(); i++) {
                        MatchLineupItemBean lineupItemBean = list.get(i);
                        FootballLineupThisMatchData model = new FootballLineupThisMatchData();
                        model.shirtNumber = lineupItemBean.getShirtNumber();
                        model.name = lineupItemBean.getPlayerName();
                        model.position = lineupItemBean.getPositionOften();
                        model.substitute = lineupItemBean.getSubstitute();
                        model.playTimeTotal = lineupItemBean.playTime;
                        model.events = lineupItemBean.getEvents();
                        model.upTimeList = lineupItemBean.getUpTimeList();
                        model.downTimeList = lineupItemBean.getDownTimeList();
                        linkedList.add(model);
                    }
                }
                bean.list = linkedList;
                // The same list object is both published in the bean and kept for
                // getThisMatchData.
                thisMatchData = linkedList;
                playerListLiveData.setData(bean);
            }
        });
    }

    public List<FootballLineupThisMatchData> getThisMatchData() {
        return thisMatchData;
    }

    /**
     * Loads a team's players for a season. It stores its own header-prefixed copy of the rows but
     * publishes the bean as received.
     */
    public void loadThisSeasonData(String teamId, int tournamentid) {
        this.mTeamId = teamId;
        this.mSeasonId = tournamentid;
        httpApi.getPlayerListThisSeason(teamId, tournamentid, new ScopeCallback<FootballPlayerListBean>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                playerListLiveData.setError(errorCode, msg);
            }

            @Override
            public void onSuccess(FootballPlayerListBean bean) {
                // The type-4 header goes only into the stored list. bean.list keeps its original
                // rows, but because those row objects are shared they are also marked with
                // currentType 2.
                if (bean.list != null) {
                    List<FootballLineupThisMatchData> list = new LinkedList<>();
                    list.add(new FootballLineupThisMatchData(4));
                    for (int i = 0; i < bean.list.size(); i++) {
                        FootballLineupThisMatchData s = bean.list.get(i);
                        s.currentType = 2;
                        list.add(s);
                    }
                    seasonsMatchData = list;
                }
                playerListLiveData.setData(bean);
            }
        });
    }

    /**
     * Sends both requests again with the stored ids. Their two responses then overwrite
     * playerListLiveData in whatever order they arrive.
     */
    public void reload() {
        loadMatchLineup(mMtachId);
        loadThisSeasonData(mTeamId, mSeasonId);
    }

    /**
     * Sets isHost. true makes loadMatchLineup read the host team's lineup, coach and logo.
     */
    public void setHost(boolean empty) {
        isHost = empty;
    }

}
