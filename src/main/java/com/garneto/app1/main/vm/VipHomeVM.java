/*
 * Builds the nobility tier screen. loadNobilityConfig fetches the tier config and sorts tiers from
 * the highest sorted value down. It fills each tier's display fields from its name, discount,
 * level and count, then publishes the list on liveVipConfig. Both it and refreshUserVipInfo merge
 * the response, plus the anchor and chat ids from param, into the single userVipInfo instance and
 * publish it on liveUserVipData. param is read at each merge, so setParam must come before a load
 * for its values to appear.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.live.data.entity.VipConfig;
import com.garneto.app1.baselib.data.live.data.entity.VipData;
import com.garneto.app1.baselib.data.live.data.entity.VipHomeParam;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.main.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VipHomeVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    /**
     * Defaults to an empty instance. setParam replaces it and must not be given null, because
     * setUserVipInfo dereferences it.
     */
    private VipHomeParam param = new VipHomeParam();
    private UserVipInfo userVipInfo = new UserVipInfo();
    public MutableLiveData<LiveDataResult<UserVipInfo>> liveUserVipData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<VipData>>> liveVipConfig = new MutableLiveData<>();

    public VipHomeVM(@NonNull Application application) {
        super(application);
    }

    public VipHomeParam getParam() {
        return param;
    }

    public void setParam(VipHomeParam param) {
        this.param = param;
    }

    /**
     * Each of the five known tier names maps to its own badge drawable. Any other name leaves the
     * picture id untouched.
     */
    private void configPic(VipData data) {
        String name = data.getName();

        if ("皇帝".equals(name)) {
            data.setPicResId(R.drawable.e_na);
        } else if ("公爵".equals(name)) {
            data.setPicResId(R.drawable.e_nb);
        } else if ("侯爵".equals(name)) {
            data.setPicResId(R.drawable.e_nl);
        } else if ("子爵".equals(name)) {
            data.setPicResId(R.drawable.e_ze);
        } else if ("骑士".equals(name)) {
            data.setPicResId(R.drawable.e_n5);
        }
    }

    /**
     * Sets a two-line mount text for the five known tier names. Unknown names keep whatever mount
     * text they already had.
     */
    private void configMount(VipData data) {
        String name = data.getName();

        if ("皇帝".equals(name)) {
            data.setMount("豪气元龙，君临天下\n高级入场特效");
        } else if ("公爵".equals(name)) {
            data.setMount("麒麟异兽，踏云而来\n高级入场特效");
        } else if ("侯爵".equals(name)) {
            data.setMount("烈焰白虎，神威如狱\n公屏入场通知");
        } else if ("子爵".equals(name)) {
            data.setMount("獠牙飞豹，震嚎八方\n公屏入场通知");
        } else if ("骑士".equals(name)) {
            data.setMount("炙热火马，赫赫威名\n公屏入场通知");
        }
    }

    /**
     * Rewrites discount from a fraction to a label. For example, "0.85" is multiplied by ten and
     * rounded half-up to one decimal, giving 8.5; the BigDecimal step hides float noise such as
     * 8.499999. A value that is not positive yields an empty string.
     */
    private void configDiscount(VipData data) {
        float discount = StringParser.parseFloatValue(data.getDiscount());
        StringBuilder sb = new StringBuilder();

        if (discount > 0) {
            BigDecimal discountBd = new BigDecimal(discount * 10);
            discountBd = discountBd.setScale(1, BigDecimal.ROUND_HALF_UP);
            float disFloat = discountBd.floatValue();

            sb.append("惊喜礼遇\n续费").append(disFloat).append("折");
        }

        data.setDiscount(sb.toString());
    }

    private void configNoble(VipData data) {
        data.setNoble("专属身份\n" + data.getName() + "勋章");
    }

    /**
     * Combines level and valid count into one text. A level above 1 describes a range from 1 up to
     * that level, so level 3 gives a 1-3 range; level 1 or below names level 1 only.
     */
    private void configTalk(VipData data) {
        int level = StringParser.parseIntValue(data.getSorted());
        String st = data.getValidCount();
        StringBuilder sb = new StringBuilder();
        sb.append("尊享").append(level).append("级气泡").append(st).append("个\n解锁");

        if (level > 1) {
            sb.append("1～").append(level).append("级粉丝弹幕");
        } else {
            sb.append("1级粉丝弹幕");
        }

        data.setTalk(sb.toString());
    }

    private void configSeat(VipData data) {
        data.setSeat("上座直播间贵宾席\n彰显高贵");
    }

    /**
     * One tier name gets its own broadcast text, and every other name shares a second text.
     */
    private void configBroadcast(VipData data) {
        if ("皇帝".equals(data.getName())) {
            data.setBroadCast("开通续费时\n全平台广播");
        } else {
            data.setBroadCast("开通续费时\n房间广播");
        }
    }

    private void configHorn(VipData data) {
        // Only that same tier name gets the horn flag set to true.
        if ("皇帝".equals(data.getName())) {
            data.setHorn(true);
        } else {
            data.setHorn(false);
        }
    }

    /**
     * Sorts tiers by descending sorted value, for example 5, 3, 1. Equal values compare as equal.
     */
    private Comparator sort = new Comparator<VipData>() {
        @Override
        public int compare(VipData o1, VipData o2) {
            int sort1 = StringParser.parseIntValue(o1.getSorted());
            int sort2 = StringParser.parseIntValue(o2.getSorted());

            int dif = sort1 - sort2;

            return dif > 0 ? -1 : (dif < 0 ? 1 : 0);
        }
    };

    public void loadNobilityConfig() {
        api.getNobilityConfig(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    List<VipData> list = data.getList();

                    // An empty or missing list is reported as a failure with code -1, but the user
                    // info below is still refreshed from the same response.
                    if (list == null || list.isEmpty()) {
                        onFailed(-1, "暂无数据");
                    } else {
                        Collections.sort(list, sort);

                        // configDiscount overwrites its own input field, so each item must pass
                        // through these steps only once. A second pass would parse the label
                        // instead of a number.
                        for (VipData item : list) {
                            configPic(item);
                            configMount(item);
                            configDiscount(item);
                            configNoble(item);
                            configTalk(item);
                            configSeat(item);
                            configBroadcast(item);
                            configHorn(item);
                        }

                        LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                        result.setData(list);
                        liveVipConfig.setValue(result);
                    }

                    setUserVipInfo(data);
                } else {
                    // A null body is reported as failure -1, and the user info is not updated.
                    onFailed(-1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                result.setError(errorCode, errorMsg);
                liveVipConfig.setValue(result);
            }
        });
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public void setUserVipInfo(VipConfig config) {
        // Recreated only if null. Otherwise the same object is updated in place, so fields this
        // call does not set keep their earlier values.
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }

        userVipInfo.setAnchorName(param.getAnchorName());
        userVipInfo.setAnchorId(param.getAnchorId());
        userVipInfo.setChatId(param.getChatId());

        if (config != null) {
            userVipInfo.setBalance(config.getBalance());
            userVipInfo.setUnTopUpBalance(config.getUnTopUpBalance());
            userVipInfo.setTopUpBalance(config.getTopUpBalance());
            UserVipInfo vipInfo = config.getNobility();

            // VIP fields are written only when the config carries a nobility entry. setVip is
            // never cleared here, so an earlier true remains.
            if (vipInfo != null) {
                userVipInfo.setVip(true);
                userVipInfo.setBadgeUrl(vipInfo.getBadgeUrl());
                userVipInfo.setExpireDate(vipInfo.getExpireDate());
                userVipInfo.setName(vipInfo.getName());
                userVipInfo.setSorted(vipInfo.getSorted());
            }
        }

        LiveDataResult<UserVipInfo> result = new LiveDataResult<>();
        result.setData(userVipInfo);
        liveUserVipData.setValue(result);
    }

    public void refreshUserVipInfo() {
        api.getNobilityConfig(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    setUserVipInfo(data);
                }
            }

            // Failures are ignored, and the previously published user info stays as it is.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }
}
