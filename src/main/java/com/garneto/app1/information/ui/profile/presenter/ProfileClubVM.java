/*
 * Loads a club's or national team's season id and then that season's basic club info, each into
 * its own LiveDataWrap. Callers start with loadClubTeamSeasonId or loadCountryTeamSeasonId; both
 * post to clubTeamSeasonId and, given a non-null season bean, chain into the private
 * loadClubBaseInfo, which fills clubBasicsInfoBean. Each request goes through onScopeStart with a
 * ScopeCallback bound to this view model.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.ClubBasicsInfoBean;
import com.garneto.app1.information.ui.profile.data.ClubTeamSeasonIdBean;
import com.garneto.app1.information.ui.profile.http.ProfileHttp;

import org.json.JSONObject;

public class ProfileClubVM extends BaseViewModel {

    private ProfileHttp http=new ProfileHttp();
    public LiveDataWrap<ClubTeamSeasonIdBean> clubTeamSeasonId=new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicsInfoBean> clubBasicsInfoBean=new LiveDataWrap<>();
    public ProfileClubVM(@NonNull Application application) {
        super(application);

    }
    private void loadClubBaseInfo(String clubId, String seasonId) {
        onScopeStart(http.getClubBasicsInfo(clubId, seasonId, new ScopeCallback<ClubBasicsInfoBean>(this) {
            @Override
            public void onFailed(int code, String msg) {
                clubBasicsInfoBean.setError(code,msg);
            }

            @Override
            public void onSuccess(ClubBasicsInfoBean clubBasicsInfoBean) {
                // The callback parameter shadows the field of the same name, so the outer instance
                // is named explicitly to reach the LiveDataWrap.
                ProfileClubVM.this.clubBasicsInfoBean.setData(clubBasicsInfoBean);
            }
        }));
    }
    public void loadClubTeamSeasonId(String clubId) {
        onScopeStart(http.getClubTeamSeasonId(clubId, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                clubTeamSeasonId.setError(code,msg);
            }

            @Override
            public void onSuccess(String data) {
                // Code 200 with a parsable non-null data object posts the bean and starts the
                // base-info request; another code, a missing or empty data field, or malformed
                // data posts an empty ClubTeamSeasonIdBean; a body that is not valid JSON falls to
                // the outer catch and onFailed.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (200 == jsonObject.optInt("code")) {
                        try {

                            // optString gives "" when "data" is absent, and Gson returns null for
                            // empty input, which leads to the else branch.
                            String content = jsonObject.optString("data");
                            ClubTeamSeasonIdBean seasonIdBean = new Gson().fromJson(content, ClubTeamSeasonIdBean.class);
                            if (seasonIdBean != null) {
                                // The base-info request starts before the season bean is posted,
                                // so it is already in flight when observers react.
                                loadClubBaseInfo(clubId, seasonIdBean.getSeasonId());
                                clubTeamSeasonId.setData(seasonIdBean);
                            } else {
                                clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                            }
                        } catch (JsonSyntaxException ignored) {
                            clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                        }
                    }else {
                        clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                    }
                } catch (Exception e) {
                    // Reuses the failure path, so clubTeamSeasonId gets an error with code -1 and
                    // an empty message.
                    onFailed(-1,"");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Same parsing and chaining as loadClubTeamSeasonId, but against the country-team endpoint;
     * both results arrive through the one clubTeamSeasonId.
     */
    public void loadCountryTeamSeasonId(String clubId) {
        onScopeStart(http.getCountryTeamSeasonId(clubId, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                clubTeamSeasonId.setError(code,msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (200 == jsonObject.optInt("code")) {
                        try {
                            String content = jsonObject.optString("data");
                            ClubTeamSeasonIdBean seasonIdBean = new Gson().fromJson(content, ClubTeamSeasonIdBean.class);
                            if (seasonIdBean != null) {
                                loadClubBaseInfo(clubId, seasonIdBean.getSeasonId());
                                clubTeamSeasonId.setData(seasonIdBean);
                            } else {
                                clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                            }
                        } catch (JsonSyntaxException ignored) {
                            clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                        }
                    }else {
                        clubTeamSeasonId.setData(new ClubTeamSeasonIdBean());
                    }
                } catch (Exception e) {
                    onFailed(-1,"");
                    e.printStackTrace();
                }

            }
        }));
    }

}
