/*
 * Feeds a StickyExpandListview with groups of MatchLib entries from setNewData. Each group is
 * drawn either as an e-sport row with its own follow selector or as a collapsible header with
 * logo, expand arrow and entry count. In edit mode, editable rows show a selector coloured by
 * follow state; a tap goes to the OnChildSelectClickListener and the adapter then redraws every
 * row. configureHeader and getHeaderState serve the list's pinned header, and getHotScheduleIds
 * gathers the ids of followed entries from the current data.
 */
package com.garneto.app1.baselib.widget.drag;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.StickyExpandListview;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchLibExpandAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter {

    /**
     * Set by setNewData and kept by reference, so changes the caller makes to it show only after a
     * redraw is requested.
     */
    private List<MatchLibGroup> list;
    private StickyExpandListview listview;
    private Map<Long, ? extends MatchLib> flowMap;
    /**
     * Logo size passed to the image loader for both width and height, taken from the dp_30
     * dimension.
     */
    private int dp_30;

    public MatchLibExpandAdapter(StickyExpandListview listview) {
        this.listview = listview;
        dp_30 = (int) AppUtils.getDimension2(R.dimen.dp_30);

    }

    @Override
    public void configureHeader(View header, final int groupPosition, int childPosition, int alpha) {
        // A negative position means no group, and the header then keeps its last content.
        if (groupPosition < 0 || header == null) {
            return ;
        }
        final TextView tv = (TextView) header.findViewById(R.id.title_text);
        ImageView iv_avator = header.findViewById(R.id.iv_avator);
        ImageView group_indicator = header.findViewById(R.id.arrow_image);

        final MatchLibGroup item = (MatchLibGroup) getGroup(groupPosition);

        // The arrow turns 180 degrees for an expanded group, matching the group row drawn in
        // getGroupView.
        if (listview.isGroupExpanded(groupPosition)) {
            group_indicator.setRotation(180);
        } else {
            group_indicator.setRotation(0);
        }
        if (item != null) {
            tv.setText(item.getCnName());
            ImgLoadUtil.loadImageResizedWithPlaceholder(iv_avator.getContext(), item.getLogo(), iv_avator, R.mipmap.e_b, dp_30, dp_30);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null rather than throwing when the group index is past the list or the group has
        // fewer children; getChildView checks for that null.
        if (list != null && list.size() > groupPosition && groupPosition >= 0) {
            List<MatchLib> base = list.get(groupPosition).getList();
            if (base != null && base.size() > childPosition) {
                return base.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_6, parent, false);
        }

        TextView title = convertView.findViewById(R.id.title_text);
        ImageView iv_avator = convertView.findViewById(R.id.iv_avator);

        ImageView iv_selector = convertView.findViewById(R.id.iv_selector);

        // GONE removes the selector entirely outside edit mode, so the row shows only logo and
        // name.
        iv_selector.setVisibility(isEditMode?View.VISIBLE:View.GONE);
        final MatchLib item = (MatchLib) getChild(groupPosition, childPosition);
        if (item != null) {
            title.setText(item.getCnName());
            ImgLoadUtil.loadImageResizedWithPlaceholder(iv_avator.getContext(), item.getLogo(), iv_avator, R.mipmap.e_b, dp_30, dp_30);

            iv_selector.setSelected(item.isFollow());
            // A non-editable entry gets a fixed, unclickable icon and keeps its current text
            // colour; an editable one takes its colour and icon from its follow flag.
            if (!item.getIsEdit()){
                iv_selector.setClickable(false);
                iv_selector.setImageDrawable(SkinCompatResources.getDrawable(iv_avator.getContext(), R.drawable.e_xq));
            }else {
                iv_selector.setClickable(true);
                if (!item.isFollow()){
                    title.setTextColor(SkinCompatResources.getColor(title.getContext(), R.color.skin_505B71_CCFFFFFF));

                    iv_selector.setImageDrawable(SkinCompatResources.getDrawable(iv_avator.getContext(), R.drawable.e_oe));
                }else {
                    title.setTextColor(SkinCompatResources.getColor(title.getContext(), R.color.colo_67B6FF));

                    iv_selector.setImageDrawable(SkinCompatResources.getDrawable(iv_avator.getContext(), R.drawable.k_vv));
                }
                // groupPosition and childPosition are captured at bind time; the listener gets id
                // 0, and the list is redrawn only when a listener is set.
                iv_selector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d( "",""+item.isFollow());
                        if (onChildSelectClickListener != null) {
                            onChildSelectClickListener.onClick(listview, v, groupPosition, childPosition, 0);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any invalid group index or missing data counts as zero children, which keeps
        // getHeaderState's arithmetic defined.
        if (groupPosition < 0 || list == null || list.isEmpty() || list.size() <= groupPosition || list.get(groupPosition) == null) {
            return 0;
        }
        List<MatchLib> base = list.get(groupPosition).getList();
        return base != null ? base.size() : 0;
    }

    public List<MatchLibGroup> getData() {

        return list;
    }

    /**
     * The ids of the followed entries: an e-sport group by its own flag, any other group by each
     * followed child's tournament id.
     */
    public List<Long> getHotScheduleIds() {
        // Example: a followed e-sport group with id 7, then a group whose followed children have
        // tournament ids 12 and 15, yields [7, 12, 15]; list order is kept and repeated ids are
        // not merged.
        List<Long> ids = new ArrayList<>();
        if (list != null) {
            for (MatchLibGroup group : list) {
                if (group == null) {
                    continue;
                }
                if (group.isESport) {
                    if (group.isFollow()) {
                        ids.add(group.id);
                    }
                } else if (group.getList() != null) {
                    for (MatchLib lib : group.getList()) {
                        if (lib != null && lib.isFollow()) {
                            ids.add(lib.getTournamentId());
                        }
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Past the end it returns null, which getGroupView and configureHeader both handle.
        if (list != null && list.size() > groupPosition) {
            return list.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_b, parent, false);
        }
        MatchLibGroup item = (MatchLibGroup) getGroup(groupPosition);
        if (item == null) {
            return convertView;
        }
        RelativeLayout rl_match = convertView.findViewById(R.id.rl_match);
        ConstraintLayout cl_esport = convertView.findViewById(R.id.cl_esport);

        // One inflated layout holds both designs; toggling the two containers picks the e-sport or
        // the other variant.
        rl_match.setVisibility(item.isESport?View.GONE: View.VISIBLE);
        cl_esport.setVisibility(item.isESport?View.VISIBLE: View.GONE);
        if (item.isESport){
            ImageView iv_selector = convertView.findViewById(R.id.iv_selector);
            ImageView iv_logo = convertView.findViewById(R.id.iv_logo);
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            TextView tv_time = convertView.findViewById(R.id.tv_time);

            // The name falls back from cnName to enName, cnAlias and enAlias, taking the first
            // non-empty one.
            String name = item.getCnName();
            if (TextUtils.isEmpty(name)){
                name = item.enName;
            }
            if (TextUtils.isEmpty(name)){
                name = item.cnAlias;
            }
            if (TextUtils.isEmpty(name)){
                name = item.enAlias;
            }

            tv_name.setText(name);
            // An empty end time prints as a question mark, so a start S with no end reads "S - ?".
            tv_time.setText(item.startTime+" - "+(TextUtils.isEmpty(item.endTime)?"?":item.endTime));

            ImgLoadUtil.loadImageResizedWithPlaceholder(tv_name.getContext(), item.logoUrl, iv_logo, R.mipmap.e_b,  dp_30, dp_30);


            // As with child rows, the selector appears only in edit mode and is clickable only for
            // editable groups.
            iv_selector.setVisibility(isEditMode?View.VISIBLE: View.GONE);
            iv_selector.setSelected(item.isFollow());

            if (!item.getIsEdit()){
                iv_selector.setClickable(false);
                iv_selector.setImageDrawable(SkinCompatResources.getDrawable(tv_name.getContext(), R.drawable.e_xq));
            }else {
                iv_selector.setClickable(true);
                if (item.isFollow()){
                    tv_name.setTextColor(SkinCompatResources.getColor(tv_name.getContext(), R.color.colo_67B6FF));

                    iv_selector.setImageDrawable(SkinCompatResources.getDrawable(tv_name.getContext(), R.drawable.k_vv));
                }else {
                    tv_name.setTextColor(SkinCompatResources.getColor(tv_name.getContext(), R.color.skin_505B71_CCFFFFFF));

                    iv_selector.setImageDrawable(SkinCompatResources.getDrawable(tv_name.getContext(), R.drawable.e_oe));
                }

                iv_selector.setOnClickListener(v -> {
                    if (onChildSelectClickListener != null) {
                        // A group-level tap is reported with childPosition -1 and id -1, which
                        // tells it apart from a child tap. As for a child, a redraw follows so the
                        // listener's change to the follow state shows.
                        onChildSelectClickListener.onClick(listview, v, groupPosition, -1, -1);
                        notifyDataSetChanged();
                    }
                });
            }
        }else {
            TextView title = convertView.findViewById(R.id.title_text);
            ImageView iv_avator = convertView.findViewById(R.id.iv_avator);
            ImageView group_indicator = convertView.findViewById(R.id.arrow_image);
            TextView tv_match_num = convertView.findViewById(R.id.tv_match_num);

            if (listview.isGroupExpanded(groupPosition)) {
                group_indicator.setRotation(180);
            } else {
                group_indicator.setRotation(0);
            }
            title.setText(item.getCnName());

            ImgLoadUtil.loadImageResizedWithPlaceholder(iv_avator.getContext(), item.getLogo(), iv_avator, R.mipmap.e_b, dp_30, dp_30);
            if (item.getList() != null){
                // The count is written only when the group has a list, so a recycled view whose
                // group has a null list keeps its previous text.
                tv_match_num.setText(item.getList().size()+"个赛事");
            }
        }

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // The stable ids are positions, so an id names a slot rather than a particular group or
        // entry.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Cases are tried in order. With 3 children, childPosition 2 gives 2 and 0 gives 1, while
        // -1 gives 0 if the group is collapsed and 1 if expanded. With 0 children childCount - 1
        // is -1, so the group row gives 2 whether expanded or not.
        final int childCount = getChildrenCount(groupPosition);
        if (groupPosition == -1) {
            return 0;
        } else if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    private OnChildSelectClickListener onChildSelectClickListener;

    public void setEditMode(boolean editMode) {
        // Returning early when nothing changed avoids a full redraw; an empty list also skips it.
        if (isEditMode == editMode){
            return;
        }
        isEditMode = editMode;
        if (list != null && !list.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setMap(Map<Long, ? extends MatchLib> flowMap) {
        this.flowMap = flowMap;
    }

    private boolean isEditMode;

    public void setNewData(List<MatchLibGroup> data) {
        // Null becomes an empty list, so the count and lookup methods see zero groups instead of a
        // null list.
        if (data == null) {
            data = new ArrayList<>();
        }
        list = data;

        notifyDataSetChanged();
    }

    public interface OnChildSelectClickListener {
        /**
         * A group-level tap from an e-sport row passes -1 for both childPosition and id, while a
         * child tap passes its child position and id 0.
         */
        void onClick(ExpandableListView listview, View v, int groupPosition, int childPosition, long id);
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener onChildSelectClickListener) {
        this.onChildSelectClickListener = onChildSelectClickListener;
    }
}
