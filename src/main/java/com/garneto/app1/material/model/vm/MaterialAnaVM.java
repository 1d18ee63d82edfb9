/*
 * Loads two pieces of match analysis data through MaterialApi and publishes each as a
 * LiveDataResult on its own MutableLiveData. The analysis request yields either the bean or an
 * error. The trend request always yields a tally of win, draw and loss counts as colored text.
 * Both requests are started through onScopeStart with inline ApiCallback handlers. A null or empty
 * reply is routed into the same onFailed path as a failed request.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialTrend;
import com.garneto.app1.material.model.entity.SpaceAnalysisBean;

import java.util.List;

public class MaterialAnaVM extends BaseViewModel {
    /**
     * Holds either the SpaceAnalysisBean or an error whose code is always -1 and whose message is
     * the server text.
     */
    public MutableLiveData<LiveDataResult<SpaceAnalysisBean>> analysisData = new MutableLiveData<>();
    /**
     * Never set with an error: a failed or empty trend request still publishes text, with every
     * count shown as "0".
     */
    public MutableLiveData<LiveDataResult<SpannableStringBuilder>> trendData = new MutableLiveData<>();

    private MaterialApi api = new MaterialApi();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A positive count becomes its decimal text and anything else becomes an empty string, which
     * setMatchchReuslt then shows as "0". For example, 3 gives "3" and 0 gives "" and then "0".
     */
    private String toResult(int val) {
        return val > 0 ? val + "" : "";
    }

    public void getAnalysisData(String leagueId, String footballId) {
        onScopeStart(api.spaceAnalysis(leagueId, footballId, new ApiCallback<SpaceAnalysisBean>() {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<SpaceAnalysisBean> result = new LiveDataResult<>();
                // The server's code is dropped here and every analysis error carries -1.
                result.setError(-1, msg);
                analysisData.setValue(result);
            }

            @Override
            public void onSuccess(SpaceAnalysisBean data) {
                if (data != null) {
                    LiveDataResult<SpaceAnalysisBean> result = new LiveDataResult<>();
                    result.setData(data);
                    analysisData.setValue(result);
                } else {
                    // A null body is reported like a failed request, with an empty message.
                    onFailed(-1, "");
                }
            }
        }));
    }

    public void getRecentResult(String matchId) {
        onScopeStart(api.getMaterialTrend(matchId, new ApiCallback<List<MaterialTrend>>() {
            @Override
            public void onFailed(int code, String msg) {

                LiveDataResult<SpannableStringBuilder> result = new LiveDataResult<>();
                // Empty strings make every segment show "0", so observers get zero counts instead
                // of an error.
                result.setData(setMatchchReuslt("", "", ""));
                trendData.setValue(result);
            }

            @Override
            public void onSuccess(List<MaterialTrend> data) {
                // A null or empty list counts as a failure and shows the all-zero text.
                if (data != null && !data.isEmpty()) {
                    int win = 0, draw = 0, loss = 0;

                    for (MaterialTrend r : data) {
                        if (r != null) {
                            // Missing or non-numeric values parse to -1 and, like any code not
                            // listed below, are not counted. For example, results "1", "5", "x",
                            // "4" give win 1, draw 1, loss 1.
                            int pr = StringParser.parseIntOrDefault(r.getProphecyResult(), -1);
                            if (pr == 1 || pr == 2) {//赢
                                win++;
                            } else if (pr == 5) {//平
                                draw++;
                            } else if (pr == 3 || pr == 4 || pr == 7) {//输
                                loss++;
                            }
                        }
                    }
                    LiveDataResult<SpannableStringBuilder> result = new LiveDataResult<>();
                    result.setData(setMatchchReuslt(toResult(win), toResult(draw), toResult(loss)));
                    trendData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }


    /**
     * Builds three colored segments, each being a count followed by a suffix, joined by three
     * spaces. An empty argument is replaced by "0", so null or empty counts never leave a segment
     * without a number.
     */
    public SpannableStringBuilder setMatchchReuslt(String s4, String s5, String s6) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append(TextTinter.colorize((TextUtils.isEmpty(s4)? "0": s4) + StringChartEncrypt.win, Color.parseColor("#e82d2d")));
        sb.append("   ");
        sb.append(TextTinter.colorize((TextUtils.isEmpty(s5)? "0": s5) + "走", Color.parseColor("#b6bccb")));
        sb.append("   ");
        sb.append(TextTinter.colorize((TextUtils.isEmpty(s6)? "0": s6) + StringChartEncrypt.loss, Color.parseColor("#43d06b")));
        return sb;
    }
}
