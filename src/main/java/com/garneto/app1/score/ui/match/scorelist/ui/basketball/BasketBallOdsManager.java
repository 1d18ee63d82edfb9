/*
 * Keeps the last odds strings seen for each match and turns a new odds update into highlight
 * colors for up to three text fields. It also times those highlights out on the views. compare
 * reads the stored MatchOdsTag for a match, so it must run before put for the same update, because
 * put overwrites the stored strings with the new ones. changeColor and resetColor share each
 * TextView's tag as the slot for its pending revert Runnable, so these views should carry no other
 * tag.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.widget.TextView;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsTag;
import com.garneto.app1.baselib.utils.StringParser;

import java.util.HashMap;
import java.util.Map;

public class BasketBallOdsManager {

    /**
     * Keyed by the match id written as a decimal string; put creates entries and nothing here
     * removes them.
     */
    private Map<String, MatchOdsTag> map ;

    public BasketBallOdsManager() {
        map = new HashMap<>();
    }

    /**
     * A nonzero color shows for five seconds and then reverts to 0xfffe9100, and a newer call
     * cancels the older revert so only the latest timer runs. With color 0 the default is set only
     * when no Runnable is in the tag, and the revert task leaves its tag in place after it runs.
     */
    public void changeColor(final TextView textView, int color){
        if (textView != null && color != 0){
            textView.setTextColor(color);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (textView != null){
                        textView.setTextColor(0xfffe9100);
                    }
                }
            };
            Object pending = textView.getTag();
            if (pending instanceof Runnable){
                textView.removeCallbacks((Runnable) pending);
            }
            textView.postDelayed(runnable, 5 * 1000);
            textView.setTag(runnable);
        }else if (textView != null && color == 0 ){
            if (textView.getTag() == null){
                textView.setTextColor(0xfffe9100);
            }
        }
    }

    /**
     * Returns colors indexed as ods2, ods1, ods0. A slot stays 0 when there is no stored tag, the
     * stored odd type differs, either value fails to parse, or the value is unchanged. For type 1,
     * stored 1.5 and new 1.7 give v0 - v1 = -0.2, so slot 1 gets 0xff16a854; type 3 subtracts the
     * other way, so the same numbers give 0xfff26161.
     */
    public int[] compare(int matchId , int oddType , String ods2 , String ods1 , String ods0){

        int[] colors = {0,0,0};
        MatchOdsTag matchOdsTag = map.get(matchId + "");
        if(matchOdsTag != null && matchOdsTag.getOddType() == oddType){ //刷新的是同一个界面
            if (oddType == 1){
                double v0 = StringParser.parseDouble(matchOdsTag.getValue() ,Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(ods1 ,Double.MIN_VALUE);
                if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1){
                    colors[1] = ((v0 - v1)>0? 0xfff26161 : 0xff16a854);
                    Logan.i("0xmatchhPush2", "v0="+v0 + "/v1=" + v1);
                }
            }else if (oddType == 2){
                // Type 2 checks ods2 against the stored valueForType2 and ods0 against
                // valueForType1, which matches how put stores them.
                double v0 = StringParser.parseDouble(matchOdsTag.getValueForType2() ,Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(ods2 ,Double.MIN_VALUE);
                if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1){
                    colors[0] = ((v1 - v0)>0? 0xfff26161 : 0xff16a854);
                }

                double vv0 = StringParser.parseDouble(matchOdsTag.getValueForType1() ,Double.MIN_VALUE);
                double vv1 = StringParser.parseDouble(ods0 ,Double.MIN_VALUE);
                if (vv0 != Double.MIN_VALUE && vv1 != Double.MIN_VALUE && vv0 != vv1){
                    colors[2] = ((vv1 - vv0)>0? 0xfff26161 : 0xff16a854);
                }
                Logan.i("0xmatchhPush2", "v0="+v0 + "/v1=" + v1 + "/vv0="+vv0 + "/vv1=" + vv1);
            }else if (oddType == 3){
                double v0 = StringParser.parseDouble(matchOdsTag.getValue() ,Double.MIN_VALUE);
                double v1 = StringParser.parseDouble(ods1 ,Double.MIN_VALUE);
                if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1){
                    colors[1] = ((v1 - v0)>0? 0xfff26161 : 0xff16a854);
                    Logan.i("0xmatchhPush2", "v0="+v0 + "/v1=" + v1);
                }
            }
        }
        return colors;
    }

    public void put(int matchId , int oddType , String ods2 , String ods1 , String ods0){
        MatchOdsTag matchOdsTag = map.get(matchId + "");
        if (matchOdsTag == null){
            matchOdsTag = new MatchOdsTag();
            map.put(matchId + "" , matchOdsTag);
        }
        matchOdsTag.setMatchId(matchId + "");
        matchOdsTag.setOddType(oddType);
        matchOdsTag.setValueForType2(ods2);
        matchOdsTag.setValueForType1(ods0);
        matchOdsTag.setValue(ods1);
    }

    public void resetColor(TextView textView){
        if (textView != null){
            Object obj = textView.getTag();
            if (obj != null && obj instanceof Runnable){
                try {
                    textView.removeCallbacks((Runnable) obj);
                    textView.setTag(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            textView.setTextColor(0xfffe9100);
        }
    }
}
