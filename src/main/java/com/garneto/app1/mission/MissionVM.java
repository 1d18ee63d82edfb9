/*
 * Fetches mission data through FollowedHttpApi and publishes each result into its own LiveDataWrap
 * field for the detail activity to observe. Each request passes the activity to LifecycleCallback,
 * tying the callback to that activity. Mission lists are regrouped by AlterData and AlterDataList
 * into adapter rows, one per item type, carrying done and total counts. On failure the mission
 * list and add-friend requests publish null data, while the other requests publish an error code
 * with a fallback message.
 */
package com.garneto.app1.mission;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.MissionAuthorBean;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.FollowedHttpApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MissionVM extends BaseViewModel {
    private FollowedHttpApi mApi = new FollowedHttpApi();

    public LiveDataWrap<MissionListBean> newsData = new LiveDataWrap<>();

    public LiveDataWrap<MissionListBean> dayData = new LiveDataWrap<>();

    public LiveDataWrap<MissionOtherBean> addFriendData = new LiveDataWrap<>();

    public LiveDataWrap<RandomAnchorInfo> randomAnchorInfoData = new LiveDataWrap<>();

    public LiveDataWrap<List<MissionAuthorBean>> creatorNewsData = new LiveDataWrap<>();

    public LiveDataWrap<LineServiceData> serviceBean = new LiveDataWrap<>();

    public MissionVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A type of 1 fills newsData and any other value fills dayData, on success and on failure
     * alike.
     */
    public void getMissionList(int type, MissionDetailsActivity aty) {
        mApi.getMissionList(type, new LifecycleCallback<MissionListBean>(aty) {
            @Override
            public void onSuccess(MissionListBean bean) {
                if (type == 1) {
                    newsData.setData(AlterData(bean));
                } else {
                    dayData.setData(AlterData(bean));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure is signalled by null data rather than an error, so observers of newsData
                // and dayData must read null as a failed load.
                if (type == 1) {
                    newsData.setData(null);
                }else {
                    dayData.setData(null);
                }
            }
        });
    }

    public void getCodeUrl(int cId, String invitcode, MissionDetailsActivity aty) {
        mApi.getMissionAddFriend(cId, invitcode, new LifecycleCallback<MissionOtherBean>(aty) {
            @Override
            public void onSuccess(MissionOtherBean bean) {
                addFriendData.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                addFriendData.setData(null);
            }
        });
    }

    public void getRandomAnchorInfo(MissionDetailsActivity aty) {
        mApi.getAnchorHomeGuidInfo1(new LifecycleCallback<RandomAnchorInfo>(aty) {
            @Override
            public void onSuccess(RandomAnchorInfo randomAnchorInfo) {
                // A null body is routed to onFailed with code -1 and an empty message, so
                // observers get the fallback text instead.
                if (randomAnchorInfo != null) {
                    // Builds a LiveDataResult by hand and posts it with setValue, unlike the other
                    // requests, which call setData or setError on the wrapper.
                    LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                    result.setData(randomAnchorInfo);
                    randomAnchorInfoData.setValue(result);
                }else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RandomAnchorInfo> failError = new LiveDataResult<>();
                failError.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                randomAnchorInfoData.setValue(failError);
            }
        });
    }

    public void getMissionAuthorList(String uid, MissionDetailsActivity aty) {
        mApi.getAuthorMissionList(uid, new LifecycleCallback<List<MissionAuthorBean>>(aty) {
            @Override
            public void onSuccess(List<MissionAuthorBean> missionAuthorBeans) {
                // A null or empty list is reported as a failure, so observers receive an error
                // instead of an empty list.
                if (missionAuthorBeans == null || missionAuthorBeans.isEmpty()) {
                    onFailed(-1, "");
                } else {
                    creatorNewsData.setData(missionAuthorBeans);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                creatorNewsData.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        });
    }

    public void getEchatUrl(MissionDetailsActivity aty) {
        mApi.getEchatUrl(new LifecycleCallback<LineServiceData>(aty) {
            @Override
            public void onSuccess(LineServiceData lineServiceBean) {
                if (lineServiceBean != null) {
                    serviceBean.setData( lineServiceBean);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                serviceBean.setError(code, TextUtils.isEmpty(msg) ? "网络出小差，连接失败～" : msg);
            }
        });
    }

    /**
     * Mutates and returns the same bean, filling its grouped use-lists. A null bean becomes a new
     * empty one. A null or empty source list yields an empty use-list, never null, so the fragment
     * can hand it straight to its adapter.
     */
    private MissionListBean AlterData(MissionListBean list) {
        if (list == null) return new MissionListBean();
        boolean hasMoney = list.getMoneyList() != null && !list.getMoneyList().isEmpty();
        list.setMoneyUseList(hasMoney ? AlterDataList(list.getMoneyList()) : new ArrayList<>());

        boolean hasTk = list.getTkList() != null && !list.getTkList().isEmpty();

        list.setTkUseList(hasTk ? AlterDataList(list.getTkList()) : new ArrayList<>());
        return list;
    }

    // Groups items by type; items of type "12" count at most once.
    private List<MissionAdapterUseDataBean> AlterDataList(List<MissionItemBean> list) {
        // LinkedHashMap keeps the groups in the order each type first appears, so row order
        // follows the server's list.
        Map<String, MissionAdapterUseDataBean> alternative = new LinkedHashMap<>();
        // Each item's status must be non-null, because equals is called on it for every item.
        for (MissionItemBean bean : list) {
            MissionAdapterUseDataBean exist = alternative.get(bean.getType());
            if (exist != null) {
                exist.getItems().add(bean);
                // Later items overwrite progress and reward only when their status is "1". A group
                // therefore shows the values of its last such later item, or else those of its
                // first item.
                exist.setProgress(bean.getStatus().equals("1") ? bean.getProgress() : exist.getProgress());
                exist.setReward(bean.getStatus().equals("1") ? bean.getReward() : exist.getReward());
                if (exist.getType().equals("12")) {
                    // For type "12" the total stays 1, and done latches at 1 once any item is
                    // done. For example, statuses 0, 1, 0 give done 1 and total 1.
                    exist.setDoneCount(exist.getDoneCount() == 1 ? 1 : (bean.getStatus().equals("1") ? 1 : 0));
                    exist.setTotalCount(1);
                } else {
                    // Other types count every item. For example, statuses 1, 0, 1 give total 3 and
                    // done 2.
                    exist.setTotalCount(exist.getTotalCount() + 1);
                    exist.setDoneCount(bean.getStatus().equals("1") ? exist.getDoneCount() + 1 : exist.getDoneCount());
                }
                alternative.put(bean.getType(), exist);
            } else {
                // The first item of a type seeds the row. Title, description, icon and the three
                // type ids come only from it, and later items never change them.
                MissionAdapterUseDataBean bean1 = new MissionAdapterUseDataBean();
                bean1.setItems(new ArrayList<>());
                bean1.getItems().add(bean);
                bean1.setDoneCount(bean.getStatus().equals("1") ? 1 : 0);
                bean1.setReward(bean.getReward());
                bean1.setTitle(bean.getTitle());
                bean1.setType(bean.getType());
                bean1.setDescription(bean.getDescription());
                bean1.setIcon(bean.getIcon());
                bean1.setProgress(bean.getProgress());
                bean1.setRewardTypeId(bean.getRewardTypeId());
                bean1.setBusinessTypeId(bean.getBusinessTypeId());
                bean1.setTaskTypeId(bean.getTaskTypeId());
                bean1.setTotalCount(1);
                alternative.put(bean.getType(), bean1);
            }
        }
        return new ArrayList<>(alternative.values());
    }
}
