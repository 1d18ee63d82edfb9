/*
 * Index-list strategy for two-outcome odds (host win / guest win). The header has a company column
 * followed by two host-win/guest-win pairs. calculateRate works from the current values and
 * calculateRate0 from the initial (value0) ones, both with the same 100ab/(a+b) formula. Row cells
 * show the current values colored against the initial ones, the current values in the default
 * color, or the initial values uncolored.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class TBIndexStrategy extends IndexStrategy{

    public TBIndexStrategy(Context context){
        this.context = context;
    }
    
    @Override
    public List<StyleString> getHeadTitle(){

        // Only the company column gets this skin color, resolved from the application context
        // rather than the stored context.
        int color= SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);

        return add(new StyleString("公司").setWidth(dp_90).setColor(color).setPadding(dp_11),new StyleString("主胜"),new StyleString("客胜"),new StyleString("主胜"),new StyleString("客胜"));
    }

    @Override
    public String calculateRate(MatchIndex index){
        String rate = "-";
        float tmpYp = 0;
        try{
            float a = Float.valueOf(index.getValueForType1());
            float b = Float.valueOf(index.getValueForType2());
            // For example, a=2.0 and b=1.8 gives 360/3.8 = 94.74. A null or non-numeric input
            // throws and leaves "-".
            tmpYp = 100*a*b/(a+b);
            if(tmpYp != 0){
                rate = String.format("%.2f", tmpYp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // When a and b are both 0, the result is NaN, which is not 0 and formats as "NaN"; this
        // check turns it back into "-".
        if("NAN".equalsIgnoreCase(rate)) rate = "-";
        
        return rate;
    }

    @Override
    public String calculateRate0(MatchIndex index){
        String rate = "-";
        float tmpYp = 0;
        try{
            // Same calculation as calculateRate, but on the initial values.
            float a = Float.valueOf(index.getValue0ForType1());
            float b = Float.valueOf(index.getValue0ForType2());
            tmpYp = 100*a*b/(a+b);
            if(tmpYp != 0){
                rate = String.format("%.2f", tmpYp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if("NAN".equalsIgnoreCase(rate)) rate = "-";
        
        return rate;
    }
    
    @Override
    public List<StyleString> getJiPanValue(MatchIndex index){
        // getColor receives (initial, current), so the color reflects how each value moved from
        // its initial number.
        return add(new StyleString(index.getValueForType1(), getColor(index.getValue0ForType1(), index.getValueForType1())), new StyleString(index.getValueForType2(), getColor(index.getValue0ForType2(), index.getValueForType2())));
    }
    
    @Override
    public List<StyleString> getJiPanDefaultValue(MatchIndex index){
        return add(new StyleString(index.getValueForType1(), getDefaultColor()), new StyleString(index.getValueForType2(), getDefaultColor()));
    }
    
    @Override
    public List<StyleString> getChPValue(MatchIndex index){
        // Initial values are shown with no color argument.
        return add(new StyleString(index.getValue0ForType1()), new StyleString(index.getValue0ForType2()));
    }
    
}
