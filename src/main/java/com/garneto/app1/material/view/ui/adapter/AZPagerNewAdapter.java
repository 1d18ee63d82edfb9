/*
 * Feeds a ViewPager an endlessly looping carousel of match items, each page showing kick-off time,
 * league, both teams with logos, an information count and one odds value. setList trims and stores
 * the data and triggers a refresh. getCount then reports Integer.MAX_VALUE so the pager can keep
 * scrolling, and instantiateItem maps each virtual position back onto the list with a modulo.
 * Created pages are kept in a position-keyed map so destroyItem can remove the same view. The odds
 * cell comes from getRate, which picks one odds entry by type priority, and getAsiaRate, which
 * formats it into a four-slot string array.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.OdsBean;
import com.garneto.app1.material.model.entity.MatchItemWholeBean;
import com.garneto.app1.score.utils.YPanTransformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AZPagerNewAdapter extends PagerAdapter {

    /**
     * Holds each page view under the pager position it was created for, from instantiateItem until
     * destroyItem removes it; positions are virtual, so one list entry can sit under many keys.
     */
    private Map<Integer, View> map = new HashMap<>();

    private List<MatchItemWholeBean> list = new ArrayList<>();
    /**
     * Logo size in pixels, resolved once from the dp_24 dimension and used as both width and
     * height for both team logos.
     */
    private int dp_24;

    public AZPagerNewAdapter() {
        dp_24 = (int) AppUtils.getDimension2(R.dimen.dp_24);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A non-empty list reports Integer.MAX_VALUE pages so the pager can scroll without end; a
        // null or empty list reports zero, so no page is requested and the modulo in
        // instantiateItem never sees a zero size.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.k_mi, container, false);
        try {
            // The view is stored and attached before any binding, so if binding throws into the
            // catch below, the page is still in the container and destroyItem can remove it
            // normally.
            map.put(position, view);
            container.addView(view);
            // Folds the virtual position onto the real list: with three items, position 7 gives 7
            // % 3 = 1, the second item.
            int onePosition = position % list.size();
            MatchItemWholeBean item = null;
            if (onePosition < list.size()) {
                item = list.get(onePosition);
            }

            if (item != null) {
                final MatchItemWholeBean finalItem = item;
                view.findViewById(R.id.layout_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalItem != null) {
                            RouterIntent.openMatchActivityWithTab(v.getContext(),
                                    finalItem.getMatchId(), 1, "有料");
                        }
                    }
                });
                TextView tv = view.findViewById(R.id.tv_match_time);
                TextView tvLeagueName = view.findViewById(R.id.tv_league_name);
                TextView tvMaterialNum = view.findViewById(R.id.tv_material_num);
                TextView tvHostName = view.findViewById(R.id.tv_name_host);
                TextView tvGuestName = view.findViewById(R.id.tv_name_guest);
                ImageView iv_logo_1 = view.findViewById(R.id.iv_logo_host);
                ImageView iv_logo_2 = view.findViewById(R.id.iv_logo_guest);

                TextView tv_rate1 = view.findViewById(R.id.tv_rate1);

                // The match time is turned into text and parsed back in millisToDate; a value that
                // is not a number shows as an empty time.
                tv.setText(millisToDate("" + item.getMatchTime()));
                tvLeagueName.setText(item.getLeagueName());
                // The count badge is hidden when the information count is zero or less.
                tvMaterialNum.setVisibility(item.getInformationCount() > 0 ? View.VISIBLE : View.GONE);
                tvMaterialNum.setText("有料" + item.getInformationCount());
                // Both team names go through SubStringUtil.truncate with a limit of 4.
                tvHostName.setText(SubStringUtil.truncate(item.getHostTeamName(), 4));
                tvGuestName.setText(SubStringUtil.truncate(item.getGuestTeamName(), 4));
                ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(
                        view.getContext(), item.getHostTeamLogo(), iv_logo_1, dp_24, dp_24);
                ImgLoadUtil.loadImageResizedWithMipmapPlaceholder(
                        view.getContext(), item.getGuestTeamLogo(), iv_logo_2, dp_24, dp_24);
                // Index 2 of the getRate array is the formatted odds value; type 1 selects the
                // getters without a 0 in their names.
                tv_rate1.setText(getRate(item, 1)[2]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Removes the view stored for this position and drops it from the map; exceptions are
            // printed and swallowed, as in instantiateItem.
            container.removeView(map.remove(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setList(List<MatchItemWholeBean> list) {
        // A null list becomes an empty one, so getCount reports zero.
        if (list == null) list = new ArrayList<>();
        try {
            // Lists longer than five entries are cut to their first six with subList, so 10 items
            // keep indices 0 to 5, while a list of five is kept whole; subList gives a view backed
            // by the caller's list.
            if (list.size() > 5) {
                list = list.subList(0, 6);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Picks one odds entry by priority: the first non-null entry with typeId 1, else the first
     * with typeId 2, else typeId 3. A null item, or no match, yields four empty strings, so the
     * caller can always read index 2.
     */
    private String[] getRate(MatchItemWholeBean item, int type) {
        if (item == null) {
            return new String[]{"", "", "", ""};
        }
        OdsBean odsItem = null;
        for (OdsBean matchItem : item.getOds()) {
            if (matchItem == null) {
                continue;
            }
            if (matchItem.getTypeId() == 1) {
                odsItem = matchItem;
                break;
            }
        }


        if (odsItem == null) {
            for (OdsBean oo : item.getOds()) {
                if (oo == null) {
                    continue;
                }
                if (oo.getTypeId() == 2) {
                    odsItem = oo;
                    break;
                }
            }
        }

        if (odsItem == null) {
            for (OdsBean oo : item.getOds()) {
                if (oo == null) {
                    continue;
                }
                if (oo.getTypeId() == 3) {
                    odsItem = oo;
                    break;
                }
            }
        }

        if (odsItem == null) {
            return new String[]{"", "", "", ""};
        }
        return getAsiaRate(odsItem, type);
    }

    /**
     * Formats the chosen entry as {label, value1, middle value, value2}; type 0 reads the getters
     * with 0 in their names and any other type reads the rest. TypeId 1 builds the middle from the
     * numeric value, typeId 2 uses the X value as is, typeId 3 prints the float directly, and
     * other ids give four empty strings.
     */
    private String[] getAsiaRate(OdsBean odsItem, float type) {
        if (odsItem.getTypeId() == 1) {
            float value;
            value = type == 0 ? odsItem.getOvalue0Num() : odsItem.getOvalueNum();
            String v1 = type == 0 ? odsItem.getValue0ForType1() : odsItem.getValueForType1();
            String v2 = type == 0 ? odsItem.getValue0ForType2() : odsItem.getValueForType2();

            String hou = "";
            // Negative values, and NaN because the comparison is negated, get a leading minus and
            // are made positive before being split into whole and fractional parts.
            if (!(value >= 0)) {
                hou = "-";
            }
            if (!(value >= 0)) {
                value = value * -1;
            }

            int v0 = (int) value;
            String v0x;

            // Splits the absolute value into quarter steps: 2.0 gives 2, 2.5 gives 2.5, 1.25 gives
            // 1/1.5, and 0.75 gives 0.5/1; any other fraction leaves only the sign. Exact
            // comparison works because 0.25, 0.5 and 0.75 are exact in binary.
            if (v0 == value) {
                v0x = "" + v0;
            } else {
                double hou0 = value - v0;
                if (hou0 == 0.5) {
                    v0x = "" + (v0 + 0.5);
                } else if (hou0 == 0.25) {
                    v0x = v0 + "/" + (v0 + 0.5);
                } else if (hou0 == 0.75) {
                    v0x = (v0 + 0.5) + "/" + (v0 + 1);
                } else {
                    v0x = "";
                }
            }
            // The signed text, for example -1/1.5, goes through YPanTransformation.getValue before
            // being returned.
            v0x = YPanTransformation.getValue(hou + v0x);
            return new String[]{"亚盘" + StringChartEncrypt.zh_sh, v1, v0x, v2};
        } else if (odsItem.getTypeId() == 2) {
            String v0 = type == 0 ? odsItem.getValue0ForTypeX() : odsItem.getValueForTypeX();
            String v1 = type == 0 ? odsItem.getValue0ForType1() : odsItem.getValueForType1();
            String v2 = type == 0 ? odsItem.getValue0ForType2() : odsItem.getValueForType2();

            return new String[]{StringChartEncrypt.ou_z_z_shu, v1, v0, v2};
        } else if (odsItem.getTypeId() == 3) {
            float v0 = type == 0 ? odsItem.getOvalue0Num() : odsItem.getOvalueNum();
            String v1 = type == 0 ? odsItem.getValue0ForType1() : odsItem.getValueForType1();
            String v2 = type == 0 ? odsItem.getValue0ForType2() : odsItem.getValueForType2();

            return new String[]{StringChartEncrypt.getDxq() + StringChartEncrypt.zh_sh, v1, v0 + "", v2};
        }
        return new String[]{"", "", "", ""};
    }

    /**
     * Parses the text as epoch milliseconds and formats hours and minutes on a 24-hour clock in
     * the device's default time zone, so 3600000 shows 01:00 under UTC; any parse failure returns
     * an empty string.
     */
    private String millisToDate(String time) {
        try {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
