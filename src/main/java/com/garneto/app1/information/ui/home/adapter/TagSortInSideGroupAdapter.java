/*
 * Shows a list of tag chips, each with a label and an icon, in the k_ny layout. Each bind sets
 * margins, styling from isCheck, and a child click on rl_tag_root_view. The item count comes from
 * the list reference kept at construction, not from the base class. changeCheck restyles a chip
 * already on screen, with the same rules convert uses.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;

import java.util.List;

public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {
    /**
     * The same list reference passed to the base constructor; getItemCount reads its size.
     */
    List<IndexLableLetterBean> data;
    //手机的屏幕宽度
    int screenWidth;

    public TagSortInSideGroupAdapter(@Nullable List<IndexLableLetterBean> list) {
        super(R.layout.k_ny, list);
        this.data = list;

        // Read once, from the application context, when the adapter is created.
        screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
    }

    /**
     * 设置外边距：下15dp，左12dp
     *
     * @param parent 标签根布局
     */
    private void setMargin(View parent) {
        // Changes the layout params in place: 15dp bottom, 0 top and 12dp left, in pixels.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(15);
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = DensityUtil.dp2px(12);
    }

    /**
     * 标签选中或不需要选中
     */
    public void changeCheck(AppCompatActivity activity, View itemView, IndexLableLetterBean item) {
        // The null checks let this run on views that lack the chip ids. Checked items get k_xe and
        // color_ff6b00; others get k_xm and color_4a4a4a.
        View rl_tag_root_view = itemView.findViewById(R.id.rl_tag_root_view);
        if (rl_tag_root_view != null)
            rl_tag_root_view.setBackgroundResource(item.isCheck() ? R.drawable.k_xe : R.drawable.k_xm);
        TextView tv_title_in_side = itemView.findViewById(R.id.tv_title_in_side);

        if (tv_title_in_side != null)
            tv_title_in_side.setTextColor(activity.getResources().getColor(item.isCheck() ? R.color.color_ff6b00 : R.color.color_4a4a4a));
    }

    @Override
    public int getItemCount() {

        // A null list gives 0 rows; otherwise the count is the size of the stored list.
        return data == null ? 0 : data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }
        // Margins are reset on each bind, so recycled chips do not carry over old values.
        setMargin(helper.getView(R.id.rl_tag_root_view));

        TextView titleV = helper.getView(R.id.tv_title_in_side);
        titleV.setText(item.getLable());

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv_icon_in_side));

        helper.addOnClickListener(R.id.rl_tag_root_view);

        // Matches changeCheck's styling, so a rebind and a direct update agree.
        helper.getView(R.id.rl_tag_root_view).setBackgroundResource(item.isCheck() ? R.drawable.k_xe : R.drawable.k_xm);
        ((TextView) helper.getView(R.id.tv_title_in_side)).setTextColor(mContext.getResources().getColor(item.isCheck() ? R.color.color_ff6b00 : R.color.color_4a4a4a));

    }
}
