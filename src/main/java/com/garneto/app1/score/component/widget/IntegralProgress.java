/*
 * Renders a horizontal bar split into proportional segments from integer counts, with a text label
 * for each count and an optional remark line. Each init overload inflates its own layout into this
 * view, fills the labels, then sizes the sheng and fu segments as fractions of the screen width
 * less 32 dp. The constructors only store the Context that init later uses for inflation and
 * screen measurement, so nothing is shown until init is called.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;

public class IntegralProgress extends SkinCompatLinearLayout {
    /**
     * Set by every constructor so init can reach the inflater service and the screen size.
     */
    Context context;

    public IntegralProgress(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    //胜平负
    public void init(int sheng, int ping, int fu, SpannableStringBuilder name){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to the widget, so the returned view is
        // this and the lookups below search inside it.
        View view= layoutInflater.inflate(R.layout.k_qd,this);
        TextView tv_sheng= view.findViewById(R.id.tv_sheng);
        TextView tv_fu=view.findViewById(R.id.tv_fu);
        TextView tv_remark=view.findViewById(R.id.tv_remark);
        TextView tv_ping=view.findViewById(R.id.tv_ping);
        LinearLayout sheng_layout=view.findViewById(R.id.sheng);
        LinearLayout fu_layout=view.findViewById(R.id.fu);
        tv_sheng.setText(sheng+ StringChartEncrypt.BTTING_ITEM_WIN);
        tv_fu.setText(fu+StringChartEncrypt.BTTING_ITEM_LOSE);
        tv_ping.setText(ping+StringChartEncrypt.BTTING_ITEM_DRAW);
        tv_remark.setText(name);
        // A null remark hides the row with GONE, so it takes no space instead of leaving a blank
        // line.
        if(name==null){
            tv_remark.setVisibility(GONE);
        }else{
            tv_remark.setVisibility(VISIBLE);
        }
        int sWidth=0;int fWidth=0;
        // Available bar width in pixels is the full screen width minus 32 dp, not the measured
        // width of this view.
        int parentWidth= DisplayUtil.getScreenWidth(context)- DisplayUtil.dpToPxAlias(32.0F);
        // 为零时按1计算，避免除零
        if(sheng==0){
            // This runs after the labels are set, so a zero count still reads as 0 while its
            // segment gets one share of the width.
            sheng=1;
        }
        if(fu==0){
            fu=1;
        }
        if(ping==0){
            ping=1;
        }
        // Example: parentWidth 1000, sheng 3, ping 1, fu 0 (raised to 1) gives a total of 5, so
        // sWidth is 600 and fWidth is 200; integer division truncates, and no width is assigned to
        // a ping segment here.
        sWidth=parentWidth*sheng/(fu+ping+sheng);
        fWidth=parentWidth*fu/(sheng+ping+fu);
        Log.d("printspf","sWidth:"+sWidth+",fWidth:"+fWidth+",spf:"+sheng+","+ping+","+fu);
        ViewGroup.LayoutParams linearParams =sheng_layout.getLayoutParams();
        linearParams.width=sWidth;
        sheng_layout.setLayoutParams(linearParams);
        ViewGroup.LayoutParams linearParams1 =fu_layout.getLayoutParams();
        linearParams1.width=fWidth;
        fu_layout.setLayoutParams(linearParams1);
    }

    /**
     * Works like the three-count overload, but only two segments share the width and it uses
     * layout k_qa.
     */
    public void init(int sheng, int fu, SpannableStringBuilder name){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= layoutInflater.inflate(R.layout.k_qa,this);
        TextView tv_sheng= view.findViewById(R.id.tv_sheng);
        TextView tv_fu=view.findViewById(R.id.tv_fu);
        TextView tv_remark=view.findViewById(R.id.tv_remark);
        LinearLayout sheng_layout=view.findViewById(R.id.sheng);
        LinearLayout fu_layout=view.findViewById(R.id.fu);
        tv_sheng.setText(sheng+StringChartEncrypt.BTTING_ITEM_WIN);
        tv_fu.setText(fu+StringChartEncrypt.BTTING_ITEM_LOSE);
        tv_remark.setText(name);
        if(name==null){
            tv_remark.setVisibility(GONE);
        }else{
            tv_remark.setVisibility(VISIBLE);
        }
        int sWidth=0;int fWidth=0;
        int parentWidth= DisplayUtil.getScreenWidth(context)- DisplayUtil.dpToPxAlias(32.0F);
        // 为零时按1计算，避免除零
        if(sheng==0){
            sheng=1;
        }
        if(fu==0){
            fu=1;
        }
        int total=sheng+fu;
        // Example: parentWidth 1000, sheng 1, fu 3 gives a total of 4, so sWidth is 250 and fWidth
        // is 750; truncation can leave a few pixels unassigned.
        sWidth=sheng*parentWidth/total;
        fWidth=fu*parentWidth/total;
        ViewGroup.LayoutParams linearParams =sheng_layout.getLayoutParams();
        linearParams.width=sWidth;
        sheng_layout.setLayoutParams(linearParams);
        ViewGroup.LayoutParams linearParams1 =fu_layout.getLayoutParams();
        linearParams1.width=fWidth;
        fu_layout.setLayoutParams(linearParams1);
    }
}
