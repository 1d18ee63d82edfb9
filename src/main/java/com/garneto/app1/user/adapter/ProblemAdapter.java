/*
 * Feeds a StickyExpandListview with question-and-answer groups. Each ProblemData is a group
 * showing its title, and its ItemData entries are children showing a title and a reply. The
 * adapter also implements HeaderAdapter: the list asks getHeaderState how to draw the pinned
 * header and calls configureHeader to fill it, using the same arrow and title logic as
 * getGroupView. In reply texts, the formatted app-name string becomes a tappable span that opens
 * DqLiveRuleActivity. Until setProblemList is called the list is null and every count is 0.
 */
package com.garneto.app1.user.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.StickyExpandListview;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.ProblemData;
import com.garneto.app1.user.ui.account.activity.DqLiveRuleActivity;

import java.util.ArrayList;
import java.util.List;

public class ProblemAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter {

    /**
     * Kept so that group views and the sticky header can query isGroupExpanded for the arrow
     * rotation.
     */
    private StickyExpandListview expandListView;
    private List<ProblemData> problemList;

    public ProblemAdapter(StickyExpandListview expandListView) {
        this.expandListView = expandListView;
    }

    public void setProblemList(List<ProblemData> dataList) {
        // Null is replaced by an empty list, which makes every count 0. A non-null list is stored
        // as given, so the caller's later changes appear only after another notify.
        problemList = dataList == null ? new ArrayList<ProblemData>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return problemList == null ? 0 : problemList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An index at or past the end returns null instead of throwing, and callers skip the title
        // when they get null.
        return problemList != null && problemList.size() > groupPosition ? problemList.get(groupPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView keeps its old contents. The arrow rotation is reset on every
        // call, but the title is only rewritten when data is non-null.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_ly, parent, false);
        }

        TextView tv_problem = convertView.findViewById(R.id.tv_problem);
        ImageView iv_problem = convertView.findViewById(R.id.iv_problem);
        // The arrow is turned to 180 when the group is expanded and to 0 when collapsed.
        // configureHeader applies the same rule so the pinned header matches the row.
        if (expandListView.isGroupExpanded(groupPosition)) {
            iv_problem.setRotation(180);
        } else {
            iv_problem.setRotation(0);
        }

        ProblemData data = (ProblemData) getGroup(groupPosition);
        if (data != null) {
            tv_problem.setText(data.getProblemTitle());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a negative index, a null or empty list, an index past the end, or a null
        // group, so getHeaderState can safely pass -1.
        if (groupPosition < 0 || problemList == null || problemList.isEmpty() || problemList.size() <= groupPosition || problemList.get(groupPosition) == null)
            return 0;

        List<ProblemData.ItemData> itemData = problemList.get(groupPosition).getItemData();
        if (itemData == null) return 0;
        return itemData.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group index or child index is out of range, and getChildView then
        // leaves the row's texts untouched.
        if (problemList == null || problemList.size() <= groupPosition || groupPosition < 0) return null;
        List<ProblemData.ItemData> itemData = problemList.get(groupPosition).getItemData();
        if (itemData == null || itemData.size() <= childPosition) return null;
        return itemData.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_lm, parent, false);
        }
        TextView tv_problem_item = convertView.findViewById(R.id.tv_problem_item);
        TextView tv_problem_replay = convertView.findViewById(R.id.tv_problem_replay);
        ProblemData.ItemData problemItemData = (ProblemData.ItemData) getChild(groupPosition, childPosition);
        if (problemItemData != null) {
            tv_problem_item.setText(problemItemData.getTitle());
            // LinkMovementMethod is what routes taps to the ClickableSpan. Without it the app-name
            // link would not respond.
            tv_problem_replay.setMovementMethod(LinkMovementMethod.getInstance());
            tv_problem_replay.setText(buildLinkedText(problemItemData.getDesc()));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 构建富文本
     *
     * @param value 内容
     * @return 可点击跳转的富文本
     */
    private SpannableStringBuilder buildLinkedText(String value) {
        // Only the first occurrence is linked; the text before and after it is appended unchanged.
        // For example, "see X here" with app_name "X" gives "see ", the link "X", then " here".
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The match is an exact, case-sensitive substring search for the k_e0 string formatted
        // with the app name.
        String app_name = AppUtils.getFormattedString(R.string.k_e0, AppUtils.getAppName());
        if (value.contains(app_name)) {
            String pre = value.substring(0, value.indexOf(app_name));
            String last = value.substring(pre.length() + app_name.length());
            ssb.append(pre);
            SpannableString clickStr = new SpannableString(app_name);
            // Both spans cover exactly the app-name range, and EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge out of the link.
            clickStr.setSpan(new ClickSpannable(), 0, app_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2679F4")), 0, app_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(clickStr);
            ssb.append(last);
        } else {
            ssb.append(value);
        }
        return ssb;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int position) {
        // A group position of -1 means no group is at the top, so the header is left as it is.
        if (groupPosition > -1 && header != null) {
            TextView tv_problem = header.findViewById(R.id.tv_problem);
            ImageView iv_problem = header.findViewById(R.id.iv_problem);
            if (expandListView.isGroupExpanded(groupPosition)) {
                iv_problem.setRotation(180);
            } else {
                iv_problem.setRotation(0);
            }

            ProblemData data = (ProblemData) getGroup(groupPosition);
            if (data != null) {
                tv_problem.setText(data.getProblemTitle());
            }
        }
    }

    /*
     * 0 标题隐藏
     *
     * 1 标题可见
     *
     * 2 置顶
     *
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The states follow the comment above. A group of 3 children at child 2 returns 2, a
        // collapsed group at its own row (child -1) returns 0, and other rows return 1. For a
        // group with no children, childCount - 1 is -1, so child -1 returns 2 before the collapse
        // check.
        final int childCount = getChildrenCount(groupPosition);
        if (groupPosition == -1) {
            return 0;
        } else if (childPosition == childCount - 1) {
            return 2;
        }else if (childPosition == -1 && !expandListView.isGroupExpanded(groupPosition)) {
            //收起状态  隐藏 标题
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Opens DqLiveRuleActivity with the context of the tapped text view.
     */
    private class ClickSpannable extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            DqLiveRuleActivity.toActivity(widget.getContext());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link styling, and the underline is then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

}
