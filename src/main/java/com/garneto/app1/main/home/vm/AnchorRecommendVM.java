/*
 * Backs the anchor recommendation screen. It fetches a random anchor, toggles appointments, and
 * merges recommended and followed anchors into one list ordered by hotness. The random-anchor flow
 * chains two requests: when the user is logged in, a successful getRandomAnchorInfo passes the
 * entity to getAnchorRegisterGift, and the entity is published only after the login-gift check.
 * Results reach observers through MutableLiveData fields wrapped in LiveDataResult.
 */
package com.garneto.app1.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnchorRecommendVM extends BaseViewModel {
    private LiveHttpApi api = new LiveHttpApi();
    public MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<RandomAnchorInfo>> randomAnchorInfoData = new MutableLiveData<>();
    /**
     * Written only by onRookieResultBack.
     */
    public MutableLiveData<LiveDataResult<Anchor>> matchRookieData = new MutableLiveData<>();

    public AnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取登录礼物，存在状态为0的礼物或请求失败时下发随机主播信息
     *
     * @param info 随机主播信息
     */
    private void getAnchorRegisterGift(RandomAnchorInfo info) {
        api.getLoginGifts(new ScopeCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> list) {
                // Publishes info once, for the first gift with status 0. If the list is null or
                // empty, or no gift has that status, nothing is posted to randomAnchorInfoData.
                if (list != null && !list.isEmpty()) {
                    for (LoginGift gift : list) {
                        if (gift.getStatus() == 0) {
                            LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                            result.setData(info);
                            randomAnchorInfoData.setValue(result);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // If the gift request fails, the anchor info is still posted as data, not as an
                // error.
                LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                result.setData(info);
                randomAnchorInfoData.setValue(result);
            }
        });
    }

    /**
     * Turns the success flag into a LiveDataResult. Failure, and any exception while building the
     * result, become error -1, so matchRookieData always receives a value.
     */
    private void onRookieResultBack(Anchor anchor, boolean success) {
        LiveDataResult<Anchor> result = new LiveDataResult<>();
        try {
            if (success) {
                result.setData(anchor);
            } else {
                result.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setError(-1, "网络异常");
        }
        matchRookieData.setValue(result);
    }

    public void getRandomAnchorInfo() {
        api.getRandomAnchorInfo(new ScopeCallback<RandomAnchorInfo>(this) {
            @Override
            public void onSuccess(RandomAnchorInfo entity) {
                if (entity != null) {
                    // Logged-in users go through the gift check; everyone else gets the entity
                    // published directly.
                    if (isLogin()) {
                        getAnchorRegisterGift(entity);
                    } else {
                        LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                        result.setData(entity);
                        randomAnchorInfoData.setValue(result);
                    }
                } else {
                    // A null entity falls into onFailed with an empty message, which becomes the
                    // default network-error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                randomAnchorInfoData.setValue(result);
            }
        });
    }

    public boolean isLogin() {
        return LoginManager.isLogin();
    }

    /**
     * If isAppointed is true the appointment is cancelled, otherwise it is added. The callback is
     * handed straight to the API, and this method keeps no state.
     */
    public void postAppointment(boolean isAppointed, String anchorId, LifecycleCallback<String> callback) {
        if (isAppointed) {
            api.postAppointmentCancel(anchorId, callback);
        } else {
            api.postAppointmentAdd(anchorId, callback);
        }
    }

    public void loadRookieData() {

    }

    /**
     * 推荐数据和关注数据合并去重排序
     *
     * @param recommendList 推荐数据
     * @param followList    关注数据
     * @return 合并后的数据
     */
    public List<AnchorInfo> sortAndFilter(List<AnchorInfo> recommendList, List<AnchorInfo> followList) {
        // The new lists mean adds never resize the caller's lists. The AnchorInfo objects are
        // shared, though, so setAnchorHot below also changes entries in recommendList.
        List<AnchorInfo> merge = new ArrayList<>();
        List<AnchorInfo> follow = new ArrayList<>();
        //先把推荐数据放入到合并后的数据中
        if (recommendList != null && !recommendList.isEmpty()) {
            merge.addAll(recommendList);
        }
        if (followList != null && !followList.isEmpty()) {
            follow.addAll(followList);
        }
        //遍历关注数据找出合并后的数据中要去重的数据并替换掉其中的热度
        for (AnchorInfo info1 : follow) {
            // Null follow entries and those with an empty anchor id are skipped, so they are left
            // out of the result.
            if (info1 == null) {
                continue;
            }
            String anchorId1 = info1.getAnchorId();
            if (TextUtils.isEmpty(anchorId1)) {
                continue;
            }
            boolean result = false;
            for (AnchorInfo info2 : merge) {
                if (info2 == null) {
                    continue;
                }
                String anchorId2 = info2.getAnchorId();
                if (TextUtils.isEmpty(anchorId2)) {
                    continue;
                }
                // On a match, follow's hotness replaces the recommend entry's hotness and the
                // follow entry is not added. For example, recommend A(10) with follow A(30) and
                // B(5) gives A(30) and B(5).
                if (anchorId1.equals(anchorId2)) {
                    info2.setAnchorHot(info1.getAnchorHot());
                    result = true;
                    break;
                }
            }
            // Unmatched follow entries are appended to merge and then matched against by later
            // follow entries. A follow list holding A twice, with A not recommended, therefore
            // still yields only one A.
            if (!result) {
                merge.add(info1);
            }
        }
        // Collections.sort is stable, so anchors with equal hotness keep their merge order.
        Collections.sort(merge, hotComparator);
        return merge;
    }

    // 按热度从高到低排序
    private Comparator hotComparator = new Comparator<AnchorInfo>() {
        // Orders by parsed hotness, highest first, using the sign of the difference. For example,
        // "120" and "80" give 40 > 0, which returns -1, so 120 comes first.
        @Override
        public int compare(AnchorInfo o1, AnchorInfo o2) {
            long num1 = StringParser.parseLong(o1.getAnchorHot());
            long num2 = StringParser.parseLong(o2.getAnchorHot());
            long num = num1 - num2;
            if (num > 0) {
                return -1;
            } else if (num < 0) {
               return 1;
            } else {
                return 0;
            }
        }
    };

}
