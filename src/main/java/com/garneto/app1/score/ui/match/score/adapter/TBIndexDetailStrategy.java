/*
 * Builds the header and one detail row of an odds-index screen for the type code in type.
 * getHeadTitle picks column titles by type. getValue turns a MatchIndex into cells, coloring each
 * value by comparing it with compareIndex. For type "2", the middle cell is a rate computed from
 * the two values. The last cell is either a relative time from IndexDateUtil.timeDis against
 * matchTime when changeTime is set, or millisTenisBase output otherwise.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.common.utils.IndexDateUtil;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.utils.YPanTransformation;

import java.util.List;

public class TBIndexDetailStrategy extends IndexDetailStrategy{

    /**
     * changeTime and matchTime are left as IndexDetailStrategy initializes them.
     */
    public TBIndexDetailStrategy(Context context, String type){
        this.context = context;
        this.type = type;
    }
    
    public TBIndexDetailStrategy(Context context, String type, boolean changeTime,long matchTime){
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }
    
    @Override
    public List<StyleString> getHeadTitle(){
        // Type codes come in pairs sharing a header: "1"/"13", "2"/"12", "3"/"14" and "9"/"26".
        // Any other code yields add() with no cells.
        if("1".equals(type) || "13".equals(type)){
            // Only the company and time columns get fixed widths (dp_68 and dp_70); the three
            // middle columns are unsized.
            return add(new StyleString("公司").setWidth(dp_68),new StyleString("主"),new StyleString("盘"),new StyleString("客"),new StyleString("时间").setWidth(dp_70));
        }else if("2".equals(type) || "12".equals(type)){//胜负
            return add(new StyleString("公司").setWidth(dp_68),new StyleString("胜"),new StyleString("负"),new StyleString(StringChartEncrypt.fhl),new StyleString("时间").setWidth(dp_70));
        }else if("3".equals(type) || "14".equals(type)){//大小
            return add(new StyleString("公司").setWidth(dp_68),new StyleString("大"),new StyleString("盘"),new StyleString("小"),new StyleString("时间").setWidth(dp_70));
        }else if("9".equals(type) || "26".equals(type)){
            return add(new StyleString("公司").setWidth(dp_68),new StyleString("大"),new StyleString(StringChartEncrypt.p_kou),new StyleString("小"),new StyleString("时间").setWidth(dp_70));
        }
        return add();
    }

    @Override
    public List<StyleString> getValue(MatchIndex index, MatchIndex compareIndex){

        //胜负盘处理一下：
        if("2".equals(type)){
            // Only type "2" takes this branch. Type "12" shares its header but falls to the
            // general branch, which puts ovalue in the middle cell.
            String rate = "-";
            float tmpYp = 0;
            try{
                float a = Float.valueOf(index.getValueForType1());
                float b = Float.valueOf(index.getValueForType2());
                // rate = 100ab/(a+b); for example, a=1.90 and b=1.90 gives 361/3.8 = 95.00. A null
                // or non-numeric value throws inside the try, and both values at 0 give NaN. In
                // either case the rate stays "-".
                tmpYp = 100*a*b/(a+b);
                if(tmpYp != 0 && !Float.isNaN(tmpYp)){
                    rate = String.format("%.2f", tmpYp);
                }
            }catch(Exception e){
                e.printStackTrace();
            }


            // compareIndex must be non-null here, since each value cell reads it for its color.
            if(changeTime) {
                return add(new StyleString(index.getValueForType1(),getColor(index.getValueForType1(),compareIndex.getValueForType1())),
                        new StyleString(index.getValueForType2(),getColor(index.getValueForType2(),compareIndex.getValueForType2())),
                        new StyleString(rate).setColor(rate_color),
                        new StyleString(

                                IndexDateUtil.timeDis(matchTime,index.getOddTime())
                               )
                        .setWidth(dp_70).setColor(getMillisColor(index.getOddType())).setTextSize(alterTimeTxtSize)
                        );
            }else{

                return add(new StyleString(index.getValueForType1(),getColor(index.getValueForType1(),compareIndex.getValueForType1())),
                        new StyleString(index.getValueForType2(),getColor(index.getValueForType2(),compareIndex.getValueForType2())),
                        new StyleString(rate)

                        .setColor(rate_color),

                        new StyleString(millisTenisBase(index.getOddTime()))



                                .setWidth(dp_70).setColor(getMillisColor(index.getOddType())).setTextSize(alterTimeTxtSize)
                                );
            }


        }else{

            // For ovalue the arguments to getColor are (compare, current), the reverse of the
            // order used for the other cells.
            int ovalueOddsForeColor = getColor(compareIndex.getOvalue(),index.getOvalue());
            StyleString ovalue_tv = new StyleString(index.getOvalue());

            // Only "1" and "121" pass ovalue through YPanTransformation; other types show it raw.
            // The color is applied after the object is replaced.
            if(type.equals("1") || type.equals("121")){
                ovalue_tv=new StyleString(YPanTransformation.getValue(index.getOvalue()));
            }
            ovalue_tv.setColor(ovalueOddsForeColor);

            if(changeTime) {
                return add(new StyleString(index.getValueForType1(),getColor(index.getValueForType1(),compareIndex.getValueForType1())),
                        ovalue_tv,
                        new StyleString(index.getValueForType2(),getColor(index.getValueForType2(),compareIndex.getValueForType2())),
                        new StyleString(IndexDateUtil.timeDis(matchTime,index.getOddTime())).setWidth(dp_70).setColor(getMillisColor(index.getOddType())).setTextSize(alterTimeTxtSize));
            }else{

                return add(new StyleString(index.getValueForType1(),getColor(index.getValueForType1(),compareIndex.getValueForType1())),
                        ovalue_tv,
                        new StyleString(index.getValueForType2(),getColor(index.getValueForType2(),compareIndex.getValueForType2())),
                        new StyleString(millisTenisBase(index.getOddTime())).setWidth(dp_70).setColor(getMillisColor(index.getOddType())).setTextSize(alterTimeTxtSize));
            }


        }

    }
    

}
