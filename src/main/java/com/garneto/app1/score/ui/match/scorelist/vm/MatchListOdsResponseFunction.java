/*
 * Converts a list of raw odds strings into a MatchListOdsResponse for an RxJava chain.
 * OdsStringStreamParser builds the response, then each entry's _1 and _121 items have their two
 * slash values rewritten through YPanTransformation.getValue. Null or empty input, and any failure
 * before a response exists, give a response flagged empty instead of null.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.util.Log;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.score.ui.match.parser.OdsStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.utils.YPanTransformation;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

public class MatchListOdsResponseFunction implements Function<List<String>, MatchListOdsResponse> {

    /**
     * Fallback that apply returns in place of null, so callers test the empty flag rather than
     * checking for null.
     */
    public static MatchListOdsResponse buildEmpty() {
        MatchListOdsResponse matchListOdsResponse = new MatchListOdsResponse();
        matchListOdsResponse.setEmpty(true);
        return matchListOdsResponse;
    }

    @Override
    public MatchListOdsResponse apply(List<String> data) throws Exception {
        MatchListOdsResponse response = null;
        try {
            if (data == null || data.isEmpty()) {
                return buildEmpty();
            }
            OdsStringStreamParser parser = new OdsStringStreamParser(data);
            response = parser.startParse();
            //对ods数据进行转换
            Iterator<Integer> iterator = response.dataList.keySet().iterator();
            // Each map entry holds both items. Either may be null and is then skipped, and
            // ovalueSlash and ovalue0Slash are replaced in place on the parsed bean.
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                MatchOdsItemBean halfBean = response.dataList.get(next)._1;
                MatchOdsItemBean fullBean = response.dataList.get(next)._121;
                if (halfBean != null) {
                    halfBean.ovalueSlash = YPanTransformation.getValue(halfBean.ovalueSlash);
                    halfBean.ovalue0Slash = YPanTransformation.getValue(halfBean.ovalue0Slash);
                }
                if (fullBean != null) {
                    fullBean.ovalueSlash = YPanTransformation.getValue(fullBean.ovalueSlash);
                    fullBean.ovalue0Slash = YPanTransformation.getValue(fullBean.ovalue0Slash);
                }
            }

        } catch (Exception e) {
            // Exceptions are only logged. If the parser had already returned, response stays set,
            // so the parsed result is returned with whatever entries were converted before the
            // failure.
            Logan.d("scorelist--> MatchListOdsResponse, e=" + Log.getStackTraceString(e));
        }
        return response != null ? response : buildEmpty();
    }
}
