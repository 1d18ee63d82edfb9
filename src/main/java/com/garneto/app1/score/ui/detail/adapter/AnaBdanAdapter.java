/*
 * Feeds a BaseTableAdapter with one row per HotScoreBottomData item. Each row shows a type label,
 * two values, and a pair of bars whose widths are the host and guest rates scaled to a fixed
 * width. update must run before rows are drawn; it stores the list, turns null into an empty list,
 * and triggers a redraw. getView reads the item at the row's position, then sizes and colours both
 * bars from the compared rates. It also picks the suffix for the two values from the type text.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnaBdanAdapter extends BaseTableAdapter {

    private List<HotScoreBottomData> list;
    private String hostName;
    private String guestName;
    /**
     * Full bar width in pixels, read from dp_110 only when a row view is first inflated. Recycled
     * views reuse the last value, and a rate of 1.0 fills this width.
     */
    private float sumWidth = 0;

    public AnaBdanAdapter(String hostName, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_ot, parent, false);
            sumWidth = convertView.getContext().getResources().getDimension(R.dimen.dp_110);
        }

        TextView tv1 = convertView.findViewById(R.id.tv_goal_host_number_ods);
        TextView tv2 = convertView.findViewById(R.id.tv_goal_guest_number_pro);
        TextView tv3 = convertView.findViewById(R.id.tv_goal_host_number_pro);
        TextView tv4 = convertView.findViewById(R.id.tv_host_current_pro);
        TextView tv5 = convertView.findViewById(R.id.tv_guest_current_pro);

        // getCount returns 0 while list is null, so this line is only reached after update has
        // stored data.
        HotScoreBottomData data = list.get(position);

        // percentages compared as whole numbers
        int v1 = (int) (StringParser.parseFloat(data.getRate2()) * 100);
        int v2 = (int) (StringParser.parseFloat(data.getRate1()) * 100);

        // The widths scale the raw rates: a rate of 0.45 with a sumWidth of 300 px gives a 135 px
        // bar. The comparison below uses the truncated percentages instead, so 0.451 and 0.459
        // both become 45 and count as a tie.
        tv4.setWidth((int) (StringParser.parseFloat(data.getRate2()) * sumWidth));
        tv5.setWidth((int) (StringParser.parseFloat(data.getRate1()) * sumWidth));

        // The host bar gets e_i when it is higher and e_5 otherwise, the guest bar e_0 when it is
        // higher and e_v otherwise, so on a tie both get their lower-side drawable.
        if(v1 < v2) {
            tv4.setBackgroundResource(R.drawable.e_5);
            tv5.setBackgroundResource(R.drawable.e_0);
        }else if(v1 > v2) {
            tv4.setBackgroundResource(R.drawable.e_i);
            tv5.setBackgroundResource(R.drawable.e_v);
        }else {
            tv4.setBackgroundResource(R.drawable.e_5);
            tv5.setBackgroundResource(R.drawable.e_v);
        }

        // The contains test runs first, so a type containing v_n shows bare values even if it
        // would also equal v_z. An exact v_z match gets the v_1 suffix, and every other type gets
        // v_x.
        if(data.getType().contains(AppUtils.getString2(R.string.v_n))) {
            tv2.setText(data.getValue1());
            tv3.setText(data.getValue2());
        }else if(data.getType().equals(AppUtils.getString2(R.string.v_z))) {
            tv2.setText(data.getValue1() + AppUtils.getString2(R.string.v_1));
            tv3.setText(data.getValue2() + AppUtils.getString2(R.string.v_1));
        }else {
            tv2.setText(data.getValue1() + AppUtils.getString2(R.string.v_x));
            tv3.setText(data.getValue2() + AppUtils.getString2(R.string.v_x));
        }

        tv1.setText(data.getType());

        return convertView;
    }

    /**
     * 更新列表
     */
    public void update(List<HotScoreBottomData> list) {
        // Null becomes an empty list so that getCount reports 0 instead of reading a missing list.
        this.list = list;
        if(this.list == null) this.list = new ArrayList<>();
        notifyDataSetChanged();
    }
}
