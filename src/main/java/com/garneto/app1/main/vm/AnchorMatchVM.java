/*
 * Builds an Anchor for a match screen and publishes it through matchData. loadData creates a new
 * Anchor, resets the counters and, depending on liveType, makes one or more immediate
 * onResultBack(true) calls before the asynchronous match-anchor request fills the Anchor's match
 * list and reports once more. onResultBack publishes on every call, so observers can receive the
 * same Anchor several times in one load. reload repeats only the match request and relies on the
 * Anchor created by an earlier loadData.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.utils.GreenAnchorFillerUtil;

import java.util.List;

public class AnchorMatchVM extends BaseViewModel {
    private String liveType;

    private LiveHttpApi api = new LiveHttpApi();
    public MutableLiveData<LiveDataResult<Anchor>> matchData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Anchor>> matchRookieData = new MutableLiveData<>();

    /**
     * count and successCount tally results since the last reset; the non-reload path zeroes them
     * after each publish, so successCount reflects only the current call.
     */
    private int count = 0;
    private int successCount = 0;
    private boolean isLoadding = false;
    private Anchor anchor;
    /**
     * Set by reload and cleared by the next onResultBack, it makes that callback publish the
     * Anchor as data whatever the result.
     */
    private boolean isReload = false;

    public AnchorMatchVM(@NonNull Application application) {
        super(application);
    }

    //加载推荐主播数据
    private void loadHotAnchorData() {
        onResultBack(true);
    }

    /**
     * Copies the non-empty live fields onto their display setters in place; null or empty lists
     * and null entries are skipped, and empty fields leave the existing values.
     */
    public void fixData(List<AnchorInfo> infos) {
        if (infos!=null && !infos.isEmpty()){
            for (AnchorInfo info : infos) {
                if (info!=null){
                    if (!TextUtils.isEmpty(info.liveImage)) info.setRoomImg(info.liveImage);
                    if (!TextUtils.isEmpty(info.liveHeadImage)) info.setHeadImageUrl(info.liveHeadImage);
                    if (!TextUtils.isEmpty(info.liveTitle)) info.setTitle(info.liveTitle);
                    if (!TextUtils.isEmpty(info.nickname)) info.setNickName(info.nickname);
                }
            }
        }
    }

    //加载赛事主播数据
    private void loadMatchData() {
        api.getMatchAnchorList(liveType, new ScopeCallback<List<AnchorInfo>>(this) {

            @Override
            public void onFailed(int resultCode, String resultDesc) {
                onResultBack(false);
            }

            @Override
            public void onSuccess(List<AnchorInfo> data) {
                try {
                    if (data != null && !data.isEmpty()){
                        // Any exception here is only logged, so onResultBack(true) still runs and
                        // the load is still reported.
                        anchor.setMatchLiveList(GreenAnchorFillerUtil.instance.filterGreenAnchors(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onResultBack(true);
            }
        });
    }

    //结果
    private void onResultBack(boolean result) {
        count++;
        if (result) {
            successCount++;
        }
        // In reload mode the Anchor is published as data even when the match request failed, and
        // isLoadding is left unchanged.
        if (isReload) {
            LiveDataResult<Anchor> liveDataResult = new LiveDataResult<>();
            liveDataResult.setData(anchor);
            matchData.setValue(liveDataResult);
            isReload = false;
        }else {
            isLoadding = false;
            LiveDataResult<Anchor> liveDataResult = new LiveDataResult<>();
            try {
                // Because the counters reset after each publish, one failed call gives
                // successCount 0 and publishes -1 with the network-error text, even if earlier
                // calls in the same load already published data.
                if (successCount > 0) {
                    liveDataResult.setData(anchor);
                } else {
                    liveDataResult.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                liveDataResult.setError(-1, "网络异常");
            }
            matchData.setValue(liveDataResult);
            count = 0;
            successCount = 0;
            isReload = false;
        }
    }

    //结果
    private void onRookieResultBack(Anchor anchor, boolean result) {
        isLoadding = false;
        LiveDataResult<Anchor> liveDataResult = new LiveDataResult<>();
        try {
            if (result) {
                liveDataResult.setData(anchor);
            } else {
                liveDataResult.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            liveDataResult.setError(-1, "网络异常");
        }
        matchRookieData.setValue(liveDataResult);
    }

    /**
     * All arguments are ignored; each call counts as one immediate success. Example: liveType "14"
     * in loadData makes two such calls, and each one publishes the Anchor.
     */
    private void loadRookieData(String liveType, boolean isCache, boolean isReload) {
        onResultBack(true);
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    /**
     * Maps liveType "1", "2" and "7" to "3", "4" and "5"; any other liveType leaves isLoadding
     * true and publishes nothing.
     */
    public void loadRookieData() {
        isLoadding = true;
        if ("1".equals(liveType)) {
            loadRookieData("3", true, true);
        } else if ("2".equals(liveType)) {
            loadRookieData("4", true, true);
        } else if ("7".equals(liveType)) {
            loadRookieData("5", true, true);
        }
    }

    public void reload(){
        isReload = true;
        loadMatchData();
    }
    public void loadData() {
        isLoadding = true;
        anchor = new Anchor();
        count = 0;
        successCount = 0;
        if ("14".equals(liveType)) {
            loadRookieData("", false, false);
            loadRookieData("2", false, false);
        } else {
            if ("1".equals(liveType)) {
                loadRookieData("3", true, false);
            } else if ("2".equals(liveType)) {
                loadRookieData("4", true, false);
            } else if ("7".equals(liveType)) {
                loadRookieData("5", true, false);
            }
            loadHotAnchorData();
            loadMatchData();
        }
    }
}
