/*
 * Binds selectable match rows. Each row shows the kickoff time as HH:mm, the round, the league
 * name on a rounded background in the league color, a tag with the information count, host and
 * guest names with their ranks, and a single odds line. convert calls these helpers in turn. The
 * two name helpers share one Paint and the pixel budget maxLength measured in the constructor, and
 * both call fixName to cut long names down to that width. enableSelect shows or hides the
 * selection icon for the whole list, and taps on that icon go to the base adapter's child-click
 * listener.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.widget.ShapeBuilder;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialMatch;
import com.garneto.app1.material.entity.OdsBean;
import com.garneto.app1.material.util.Utils;
import com.garneto.app1.score.utils.YPanTransformation;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MaterialMatchSelectAdapter
    extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * One formatter instance is reused for every row.
     */
    private SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Corner radius for the league background, 2dp converted to px in the constructor.
     */
    private float rightConers = 0;
    /**
     * Stays -1 until the constructor measures it; the name helpers truncate only when it is
     * positive.
     */
    private int maxLength = -1;
    private boolean enableSelect;
    private Paint paint;

    public MaterialMatchSelectAdapter() {
        super(R.layout.item_material_match_select);
        rightConers = ViewUtils.INSTANCE.dp2px(2);
        paint = new Paint();
        paint.setTextSize(AppUtils.getDimension(R.dimen.sp_14));
        // The name width budget is the measured width, at sp_14, of seven identical full-width
        // characters.
        maxLength = (int) paint.measureText("啊啊啊啊啊啊啊");
    }

    /**
     * 显示赔率行
     */
    private void fillOds(List<OdsBean> odsBeans, View view) {


        // All three odds views are hidden first, so a recycled row whose match has no odds shows
        // none. INVISIBLE keeps their layout space.
        setVisible(view, R.id.hisfrMatchGradeTvLeft, false);
        setVisible(view, R.id.hisfrMatchGradeTv, false);
        setVisible(view, R.id.hisfrMatchGradeTvRight, false);

        if (odsBeans != null && !odsBeans.isEmpty()) {
            // Only the first non-null bean is shown; the loop breaks after filling it.
            for (OdsBean bean : odsBeans) {
                if (bean != null) {
                    bean.getOvalueNum();

                    String fmt = "";

                    // The middle text is formatted only for type ids 1 and 13. For other types it
                    // stays empty but is still made visible.
                    if (bean.getTypeId() == 1 || bean.getTypeId() == 13) {
                      fmt = YPanTransformation.getValue(bean.getOvalueNum()+"");
                    }
                    setText(view, R.id.hisfrMatchGradeTvLeft, Utils.getStringOrDefault(bean.getValueForType1()));
                    setText(view, R.id.hisfrMatchGradeTv, fmt);
                    setText(view, R.id.hisfrMatchGradeTvRight, Utils.getStringOrDefault(bean.getValueForType2()));
                    setVisible(view, R.id.hisfrMatchGradeTvLeft, true);
                    setVisible(view, R.id.hisfrMatchGradeTv, true);
                    setVisible(view, R.id.hisfrMatchGradeTvRight, true);
                    break;
                }
            }
        }
    }

    /**
     * Returns the title unchanged when paint is null, the title is empty, or it has at most seven
     * characters. Otherwise it starts from SubStringUtil.subString(title, 7) and keeps adding
     * characters from index 7 until the next one would bring the width within 5px of w or past it.
     * For example, with w = 100, a 70px prefix and 12px characters: 82 appends, 94 (6px short)
     * appends, 106 exceeds w, so the prefix plus two characters is returned.
     */
    private String fixName(Paint paint, int w, String title) {
        String temp = title;
        if (paint != null && !TextUtils.isEmpty(title)) {
            int maxLength = 7;
            if (title.length() > maxLength) {
                float len = 0;
                temp = SubStringUtil.subString(title, 7);
                len = paint.measureText(temp);
                // If the prefix is already within 5px of w, or wider, the prefix itself is
                // returned.
                if (!(Math.abs(len - w) <= 5 || len > w)) {
                    try {
                        for (int i = 7; i < title.length(); ++i) {
                            String c = "" + title.charAt(i);
                            len += paint.measureText(c);
                            if (Math.abs(len - w) <= 5 || len > w) {
                                return temp;
                            }
                            temp += c;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when every remaining character fit or an exception occurred; in both
                    // cases the full title is used.
                    temp = title;
                }
            } else {
                temp = title;
            }
        }
        return temp;
    }

    /**
     * A positive count gives the tag text with the count appended. Zero or a negative count gives
     * an empty string, and convert uses that to hide the tag.
     */
    private String getTags(int count) {
        if (count > 0) {
            return "有料" + count;
        }
        return "";
    }

    /**
     * A null row view, a missing child, or a child that is not a TextView is ignored.
     */
    private void setText(final View view, int id, String value) {
        if (view != null) {
            View tv = view.findViewById(id);
            if (tv != null && tv instanceof TextView) {
                ((TextView) tv).setText(DefaultV.orEmpty(value));
            }
        }
    }

    /**
     * Sets the full guest name first. Only a name longer than seven characters whose measured
     * width differs from maxLength by more than 5px gets the right mask and the fixName result.
     */
    private void showGuestTeamName(MaterialMatch itemData, View v) {

        if (itemData != null) {
            TextView tvGTeam = v.findViewById(R.id.hisfrMatchTeamRightTv);
            ImageView rightMask = v.findViewById(R.id.rightMask);
            TextView rank = v.findViewById(R.id.rank_right);
            String text = Utils.sanitizeNullString(itemData.getGuestTeamName());
            tvGTeam.setText(text);
            boolean show = false;
            if (!TextUtils.isEmpty(text)
                && text.length() > 7) {

                float len = paint.measureText(text);
                // The absolute difference lets through names narrower than the budget as well as
                // wider ones; for a narrower name fixName returns the full title.
                if (maxLength > 0 && len > 0 && Math.abs(maxLength - len) > 5) {
                    rightMask.setVisibility(View.VISIBLE);
                    tvGTeam.setText(fixName(paint, maxLength, text));
                    show = true;
                }
            }

            // The mask is reset to GONE when the name was not cut, so a recycled row does not keep
            // it.
            if (!show) {
                rightMask.setVisibility(View.GONE);
            }
            //rank
            String rankStr = DefaultV.orEmpty(itemData.getGuestTeamRank());
            // An empty rank hides and clears the view; otherwise it is shown in brackets, so "5"
            // becomes "[5]".
            if (TextUtils.isEmpty(rankStr)) {
                rank.setVisibility(View.GONE);
                rank.setText("");
            } else {
                rank.setVisibility(View.VISIBLE);
                rank.setText("[" + rankStr + "]");
            }
        }
    }

    /**
     * Same steps as showGuestTeamName, using the left-side views and the host team's name and
     * rank.
     */
    private void showHostTeamName(MaterialMatch itemData, View v) {
        if (itemData != null) {

            TextView tvHTeam = v.findViewById(R.id.hisfrMatchTeamLeftTv);
            ImageView leftMask = v.findViewById(R.id.leftMask);
            TextView rank = v.findViewById(R.id.rank_left);
            String text = Utils.sanitizeNullString(itemData.getHostTeamName());
            tvHTeam.setText(text);
            boolean show = false;
            if (!TextUtils.isEmpty(text)
                && text.length() > 7) {

                float len = paint.measureText(text);
                if (maxLength > 0 && len > 0 && Math.abs(maxLength - len) > 5) {
                    leftMask.setVisibility(View.VISIBLE);
                    tvHTeam.setText(fixName(paint, maxLength, text));
                    show = true;
                }
            }

            if (!show) {
                leftMask.setVisibility(View.GONE);
            }

            //rank
            String rankStr = DefaultV.orEmpty(itemData.getHostTeamRank());
            if (TextUtils.isEmpty(rankStr)) {
                rank.setVisibility(View.GONE);
                rank.setText("");
            } else {
                rank.setVisibility(View.VISIBLE);
                rank.setText("[" + rankStr + "]");
            }
        }
    }

    public boolean isEnableSelect() {
        return enableSelect;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each selection icon's visibility follows the new
     * flag.
     */
    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
        notifyDataSetChanged();
    }

    /**
     * false gives INVISIBLE, not GONE, so the hidden view still takes up layout space.
     */
    public void setVisible(View view, int id, boolean visible) {
        View child = view.findViewById(id);
        if (child != null) {
            child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int position) {
        // Icon visibility comes from the adapter-wide flag and the selected state from the item;
        // for a null item the selected state from the previous binding remains.
        ImageView iv_selected = helper.itemView.findViewById(R.id.iv_selected);
        iv_selected.setVisibility(enableSelect ? View.VISIBLE : View.GONE);
        if (item != null) {
            iv_selected.setSelected(item.isSelected());
        }

        if (item != null) {
            setText(helper.itemView, R.id.hisfrLvModeTv, TimeUtils.INSTANCE.format(item.getMatchTime(), dataFormatter));
            //填充轮次
            setText(helper.itemView, R.id.hisfrMatchTimeTv, item.getJcRound());
            //填充联赛
            setText(helper.itemView, R.id.hisfrMatchNameTv, Utils.truncateByGbkBytes(Utils.sanitizeNullString(item.getLeagueName()), 4));

            //处理联赛颜色的背景
            ShapeBuilder builder = new ShapeBuilder();
            // A new background is built on every bind with all four corners at the same radius;
            // grey_bb is passed as the fallback color for the league color.
            builder.shape(GradientDrawable.RECTANGLE)
                    .bottomLeftRadius(rightConers)
                    .topLeftRadius(rightConers)
                    .bottomRightRadius(rightConers)
                    .topRightRadius(rightConers)
                    .solidColor(Utils.parseColorOrDefault(item.getLeagueColor(),
                            ContextCompat.getColor(helper.itemView.getContext(), R.color.grey_bb)))
                    .into(helper.itemView.findViewById(R.id.hisfrMatchNameTv));

            String tags = getTags(item.getInformationCount());
            setText(helper.itemView, R.id.hisfrMatchTagsTv, tags);
            // An empty tag, which means a non-positive information count, hides the tag view.
            setVisible(helper.itemView, R.id.hisfrMatchTagsTv, !TextUtils.isEmpty(tags));
            //显示队名
            showHostTeamName(item, helper.itemView);
            showGuestTeamName(item, helper.itemView);

            //显示赔率
            fillOds(item.getOds(), helper.itemView);
        }

        // Registered on every bind, including when the icon is GONE, so taps reach the base
        // adapter's child-click listener whenever the icon is visible.
        helper.addOnClickListener(R.id.iv_selected);
    }
}
