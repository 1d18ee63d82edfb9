/*
 * Makes a ListView measure to the full height of all its rows instead of scrolling inside itself.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 参数2：MeasureSpec的模式
        // MeasureSpec.AT_MOST：高度取2^29-1 = 536870911，使列表完全展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The mode uses the top two bits of a MeasureSpec, so the size must fit in 30 bits.
        // AT_MOST with the largest such size lets every row be measured.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
