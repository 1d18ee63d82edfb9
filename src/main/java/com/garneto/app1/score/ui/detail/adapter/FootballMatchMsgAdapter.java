/*
 * Binds a mixed list of match items into a RecyclerView by item type: a flat feed row, a two-sided
 * key-event timeline row, a statistics comparison row, a team header row and a loading-animation
 * row, each paired with its own layout in the constructor. convert dispatches on getItemType to a
 * per-type binder. The feed and timeline binders share matchEventIcon to pick an icon from event
 * and goal type, and setText, setImg and setImgOrginal fill a host and guest TextView pair
 * together. The loading row keeps its animation view in a field so that later timeline binds can
 * stop it. The two status fields decide whether that row shows, and upDateMatchStatusValue
 * replaces them and rebinds every row.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.api.data.FootballMatchStatistics;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.MatchCompareView;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class FootballMatchMsgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Both status values are stored before any bind, because case 8 in convert reads them. Each
     * addItemType pairs a getItemType value with the layout inflated for rows of that type.
     */
    public FootballMatchMsgAdapter(List<MultiItemEntity> data, int matchStatusCode,int matchStatus) {
        super(data);
        mMatchStatusCode = matchStatusCode;
        mMatchStatus = matchStatus;
        addItemType(8, R.layout.k_24);
        addItemType(3, R.layout.k_26);
        addItemType(4, R.layout.k_23);
        addItemType(1, R.layout.k_2s);
        addItemType(0, R.layout.k_2t);
        addItemType(11, R.layout.k_2o);
        addItemType(13, R.layout.k_2f);
        addItemType(12, R.layout.k_2q);
    }

    /**
     * Binds one feed row from a MatchPhraseBean. The left border colour follows team 1, team 2 or
     * any other value, the row background follows the icon and the type id, and the time line
     * joins the minute with any stoppage time.
     */
    private void allMsgItem(BaseViewHolder helper, MatchPhraseBean item, int position) {

        ImageView ivEventIcon = helper.getView(R.id.ivEventIcon);
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        View vBorder = helper.getView(R.id.v_border);
        int team = item.getTeam();
        if (1 == team) {
            vBorder.setBackgroundResource(R.drawable.n_20);
        } else if (2 == team) {
            vBorder.setBackgroundResource(R.drawable.n_2l);
        } else {
            vBorder.setBackgroundResource(R.drawable.n_2i);
        }
        // The string type id is parsed to int for the shared icon lookup. Any id with no case
        // there falls back to k_hi, and that fallback is what picks the n_qb background below,
        // checked ahead of the type "9" case.
        int id = matchEventIcon(StringParser.toInt(item.getTypeId()), item.getGoalType());
        if (id == R.drawable.k_hi) {
            llRoot.setBackgroundResource(R.drawable.n_qb);
        } else if (item.getTypeId().equals("9")) {
            llRoot.setBackgroundResource(R.drawable.n_25);
        } else {
            llRoot.setBackgroundResource(R.drawable.n_2h);
        }
        ivEventIcon.setImageResource(id);
        // Example: time 45 with overTime 2 gives "45'+2'", while overTime 0 leaves just "45'".
        String curTime = item.getTime() + "'";
        if (item.getOverTime() != 0) curTime = curTime + "+" + item.getOverTime() + "'";
        helper.setText(R.id.tvCurTime, curTime);
        // Type "9" rows get a red "Goal!" heading above the text through Html.fromHtml; other
        // types show cnText as plain text.
        if (item.getTypeId().equals("9")) {
            String content = "<font size=18px color=#f26161>Goal!</font><br><font>" + item.getCnText() + "</font?";
            helper.setText(R.id.tvMsg, Html.fromHtml(content));
        } else {
            helper.setText(R.id.tvMsg, item.getCnText());
        }
    }

    /**
     * Fills the header with both team logos and names; the logos load through ImgLoadUtil with the
     * base adapter's mContext.
     */
    private void keyMsgHeaderItem(BaseViewHolder helper, EventPhraseBean item) {

        ImageView ivHostTeamLogo = helper.getView(R.id.ivHostTeamLogo);
        TextView tvHostTeamName = helper.getView(R.id.tvHostTeamName);
        ImageView ivGuestTeamLogo = helper.getView(R.id.ivGuestTeamLogo);
        TextView tvGuestTeamName = helper.getView(R.id.tvGuestTeamName);

        String hostTeamName = item.getHostTeamName();
        String hostTeamLogo = item.getHostTeamLogo();
        String guestTeamName = item.getGuestTeamName();
        String guestTeamLogo = item.getGuestTeamLogo();
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, hostTeamLogo, ivHostTeamLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, guestTeamLogo, ivGuestTeamLogo);
        tvHostTeamName.setText(hostTeamName);
        tvGuestTeamName.setText(guestTeamName);
    }

    /**
     * Maps the type ids that carry a phase label to that label, with 6 and 139 sharing one. It
     * returns null for every other id, and keyMsgItem then treats the row as an ordinary timed
     * event.
     */
    private String matchStateTime(int typeId){

        switch(typeId){
            case 1:
                return AppUtils.getString2(R.string.g_h);
            case 3:
                return AppUtils.getString2(R.string.g_l);
            case 6:
            case 139:
                return AppUtils.getString2(R.string.g_0);
            case 13:
                return AppUtils.getString2(R.string.g_i);
            case 41:
                return AppUtils.getString2(R.string.b_y);
        }
        return null;
    }

    /**
     * Binds a timeline row that has a host bubble on one side and a guest bubble on the other.
     * Text for each slot is written to both sides, and team then hides the side that does not
     * apply. Rows are recycled, so each view touched here is reset on every bind rather than left
     * as a previous item set it.
     */
    private void keyMsgItem(BaseViewHolder helper, EventPhraseBean item, int position) {
        int typeID = item.getTypeId();
        int occurTime = item.getOccurTime();
        int team = item.getTeam();
        String goalType = item.getGoalType();
        TextView hostMsg = helper.getView(R.id.tvHostMsg);
        TextView guestMsg = helper.getView(R.id.tvGuestMsg);
        TextView hostMsg2 = helper.getView(R.id.tvHostMsg2);
        TextView guestMsg2 = helper.getView(R.id.tvGuestMsg2);

        TextView hostPlayer1 = helper.getView(R.id.tvHostPlayer1);
        TextView hostPlayer2 = helper.getView(R.id.tvHostPlayer2);

        TextView guestPlayer1 = helper.getView(R.id.tvGuestPlayer1);
        TextView guestPlayer2 = helper.getView(R.id.tvGuestPlayer2);

        ImageView eventImg1 = helper.getView(R.id.eventImg1);
        ImageView eventImg2 = helper.getView(R.id.eventImg2);

        TextView tvEventTime = helper.getView(R.id.tvEventTime);

        // Both bubbles are made visible first so that hiding from an earlier item does not carry
        // over. Team 1 keeps only the host bubble, team 2 only the guest bubble, and any other
        // value hides both.
        helper.setVisible(R.id.bubbleLayoutGuest, true);
        helper.setVisible(R.id.bubbleLayoutHost, true);
        if (team == 1) {
            helper.setVisible(R.id.bubbleLayoutGuest, false);
        } else if (team == 2) {
            helper.setVisible(R.id.bubbleLayoutHost, false);
        } else {
            helper.setVisible(R.id.bubbleLayoutGuest, false);
            helper.setVisible(R.id.bubbleLayoutHost, false);
        }
        // Each branch fills all four slot pairs and passes null for unused slots, because setText
        // hides a slot and its parent layout when the content is empty.
        if (item.getTypeId() == 30) {
            setText(guestMsg, hostMsg, item.getContent());
            setText(guestPlayer1, hostPlayer1, item.getContent2());
            setText(guestMsg2, hostMsg2, null);
            setText(guestPlayer2, hostPlayer2, null);
        } else if (item.getTypeId() == 18
                || item.getTypeId() == 21
                || item.getTypeId() == 22)
        {
            setText(guestMsg, hostMsg, item.getPlayerName());
            setText(guestPlayer1, hostPlayer1, item.getContent());
            setText(guestMsg2, hostMsg2, null);
            setText(guestPlayer2, hostPlayer2, null);
        } else if (item.getTypeId() == 9) {//进球
            setText(guestMsg, hostMsg, item.getPlayerName());
            setText(guestPlayer1, hostPlayer1, item.getPlayerName2());
            setText(guestMsg2, hostMsg2, item.getContent2());
            setText(guestPlayer2, hostPlayer2, null);
            // When goal type is "1" and a second name exists, that name has "-" and "助攻" removed
            // and is shown with the e_8o icon, replacing the generic fill of the same slot. Goal
            // types "2", "4" and "5" then overwrite that slot with a fixed label.
            if (!TextUtils.isEmpty(item.getPlayerName2()) && "1".equals(goalType)) {
                String assistInfo = item.getPlayerName2().replace("-", "").replace("助攻", "");
                setText(guestPlayer1, hostPlayer1, assistInfo);
                setImg(guestPlayer1, hostPlayer1, R.drawable.e_8o);
            }
            if ("2".equals(goalType)) {
                setText(guestPlayer1, hostPlayer1, AppUtils.getString2(R.string.g_5));
            } else if ("4".equals(goalType) || "5".equals(goalType)) {
                setText(guestPlayer1, hostPlayer1, AppUtils.getString2(R.string.u_d));
            }
        }

        else {
            setText(guestMsg, hostMsg, item.getContent());
            setText(guestPlayer1, hostPlayer1, item.getPlayerName());
            setText(guestMsg2, hostMsg2, item.getContent2());
            setText(guestPlayer2, hostPlayer2, item.getPlayerName2());
        }

        // Type 23 selects the first player slots and puts the e_fv and e_fa icons beside the two
        // player slots. These icons stay visible only because setText, which hides icons, has
        // already run above. Other types clear the selection so a recycled row does not keep it.
        if (item.getTypeId() == 23) {
            helper.getView(R.id.tvHostPlayer1).setSelected(true);
            helper.getView(R.id.tvGuestPlayer1).setSelected(true);
            setImg(guestPlayer1, hostPlayer1, R.drawable.e_fv);
            setImg(guestPlayer2, hostPlayer2, R.drawable.e_fa);
        } else {
            helper.getView(R.id.tvHostPlayer1).setSelected(false);
            helper.getView(R.id.tvGuestPlayer1).setSelected(false);
        }
        // The same icon goes on both event images, whichever side is showing.
        int id = matchEventIcon(typeID, goalType);
        eventImg1.setImageResource(id);
        eventImg2.setImageResource(id);

        // Both connector lines are reset to visible before position decides which to hide.
        // Position 1 hides line1, and positions from itemCount-3 onward hide line2; with 10 items,
        // positions 7, 8 and 9 lose line2. Because of the else-if, position 1 never loses line2.
        helper.setVisible(R.id.line2, true);
        helper.setVisible(R.id.line1, true);
        if (position == 1) {
            helper.setVisible(R.id.line1, false);
        } else if (position >= getItemCount() - 3) {
            helper.setVisible(R.id.line2, false);
        }

        // A phase label replaces the minute text. Types 1, 13 and 3 also get a background and
        // white text, and 13 and 3 stop the loading animation when a loading row has already been
        // bound. The other labelled types (6, 139, 41) keep whatever background and colour the
        // view already had.
        String matchState = matchStateTime(typeID);
        if (!TextUtils.isEmpty(matchState)) {
            tvEventTime.setVisibility(View.VISIBLE);
            tvEventTime.setText(matchState);
            if (typeID == 1) {
                tvEventTime.setBackgroundResource(R.drawable.n_qw);
                tvEventTime.setTextColor(Color.parseColor("#ffffff"));
                tvEventTime.setVisibility(View.VISIBLE);
            } else if (typeID == 13) {
                tvEventTime.setBackgroundResource(R.drawable.n_qw);
                tvEventTime.setTextColor(Color.parseColor("#ffffff"));
                if (lottieAnimationView != null){
                    lottieAnimationView.cancelAnimation();
                }
                tvEventTime.setVisibility(View.VISIBLE);
            } else if (typeID == 3) {
                tvEventTime.setBackgroundResource(R.drawable.n_qm);
                tvEventTime.setTextColor(Color.parseColor("#ffffff"));
                if (lottieAnimationView != null){
                    lottieAnimationView.cancelAnimation();
                }
                tvEventTime.setVisibility(View.VISIBLE);
            }
        } else {
            tvEventTime.setVisibility(View.GONE);
            // occurTime is divided by 60 and rounded up, then zero-padded below 10. For example,
            // 125 gives ceil(2.08) = 3, shown as "03'", and 600 gives "10'". A non-zero overTime
            // appends "+n'".
            StringBuilder timeString = new StringBuilder();
            int time = (int) Math.ceil(occurTime*1.0f/60);
            if (time < 10) {
                timeString.append("0").append(time).append("'");
            } else {
                timeString.append("").append(time).append("'");
            }
            if (item.getOverTime() != 0) {
                timeString.append("+" + item.getOverTime() + "'");
            }

            helper.setText(R.id.tvHostTime, timeString.toString());
            helper.setText(R.id.tvGuestTime, timeString.toString());
        }
        // Only the time view on the acting team's side stays visible. Team values other than 1 or
        // 2 hide both time views.
        if (team == 2) {
            helper.setVisible(R.id.tvHostTime, false);
            helper.setVisible(R.id.tvGuestTime, true);
        } else if (team == 1) {
            helper.setVisible(R.id.tvHostTime, true);
            helper.setVisible(R.id.tvGuestTime, false);
        } else {
            helper.setVisible(R.id.tvHostTime, false);
            helper.setVisible(R.id.tvGuestTime, false);
        }
    }

    /**
     * Both values are set in the constructor and by upDateMatchStatusValue. They are read only
     * when the loading row binds, where status 2 with a code other than 31 keeps the animation
     * shown.
     */
    public int mMatchStatusCode;
    public int mMatchStatus;


    /**
     * Holds the animation view of the most recently bound loading row. It is null until such a row
     * binds, and keyMsgItem cancels it for phase types 13 and 3.
     */
    private LottieAnimationView lottieAnimationView;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case 0:
                allMsgItem(helper, (MatchPhraseBean) item, position);
                break;
            case 3:
                keyMsgItem(helper, (EventPhraseBean) item, position);
                break;
            case 1://技术统计
                FootballMatchStatistics mStatisticsBean = (FootballMatchStatistics) item;
                MatchCompareView marchCompareView = helper.getView(R.id.compared_view);
                marchCompareView.setData(mStatisticsBean.getData());
                // The spacer shows only when this statistics row sits at position itemCount-3.
                helper.getView(R.id.v_space).setVisibility(position == getItemCount() - 3 ? View.VISIBLE : View.GONE);
                break;
            case 4: //比赛头部
                keyMsgHeaderItem(helper, (EventPhraseBean) item);
                break;

            case 8:
                // The animation starts on every bind. It is then either kept running with its
                // parent shown, or cancelled with its parent hidden. The casts need the parent to
                // be a FrameLayout.
                lottieAnimationView = helper.getView(R.id.loadingView);
                lottieAnimationView.playAnimation();
                if (mMatchStatus == 2 && mMatchStatusCode != 31) {
                    ((FrameLayout) lottieAnimationView.getParent()).setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                }else{
                    lottieAnimationView.cancelAnimation();
                    FrameLayout frameLayout = (FrameLayout) lottieAnimationView.getParent();
                    frameLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the first item is updated, and only when it is a MatchPhraseBean. An empty list, or any
     * other kind of first item, leaves the data unchanged and triggers no rebind.
     */
    public void notifyLiveStatus(boolean isLive) {
        if (getItemCount() > 0) {
            MultiItemEntity entity = getItem(0);
            if (entity instanceof MatchPhraseBean) {
                ((MatchPhraseBean) entity).setLive(isLive);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Types 1 and 3 share an icon, 156 through 162 share another, and unknown types return k_hi,
     * which allMsgItem checks for. For type 9, goal type "2", "4" or "5" swaps the icon, while
     * "1", null or any other value keeps a_1.
     */
    private int matchEventIcon(int type, String coalType) {
        int id;
        switch (type) {
            case 1:
            case 3:
                id = R.mipmap.h_3;
                break;
            case 9://进球
                id = R.mipmap.a_1;
                if (!"1".equals(coalType)) {
                    if ("2".equals(coalType)) {
                        id = R.mipmap.s_l;
                    } else if ("4".equals(coalType)
                            || "5".equals(coalType)) {
                        id = R.mipmap.k_s;
                    }
                }
                break;
            case 18:
                id = R.mipmap.e_y;
                break;
            case 21:
                id = R.mipmap.k_l;
                break;
            case 22:
                id = R.mipmap.k_0;
                break;
            case 23:
                id = R.mipmap.k_i;
                break;
            case 30:
                id = R.mipmap.h_o;
                break;
            case 40:
                id = R.mipmap.i_x;
                break;
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
                id = R.drawable.e_am;
                break;
            default:
                id = R.drawable.k_hi;
                break;
        }
        return id;
    }

    /**
     * Shows every ImageView sibling of each TextView inside its parent with the given image. Both
     * parents must be LinearLayouts, or the casts fail.
     */
    void setImg(final TextView textView1, final TextView textView2, int id) {
        LinearLayout layout1 = (LinearLayout) textView1.getParent();
        for (int i = 0; i < layout1.getChildCount(); i++) {
            if (layout1.getChildAt(i) instanceof ImageView) {
                ((ImageView) layout1.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) layout1.getChildAt(i)).setImageResource(id);
            }
        }
        LinearLayout layout2 = (LinearLayout) textView2.getParent();
        for (int i = 0; i < layout2.getChildCount(); i++) {
            if (layout2.getChildAt(i) instanceof ImageView) {
                ((ImageView) layout2.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) layout2.getChildAt(i)).setImageResource(id);
            }
        }
    }

    /**
     * Hides those same ImageView siblings. Because setText calls this first, an icon for a pair
     * must be set with setImg after setText.
     */
    void setImgOrginal(final TextView textView1, final TextView textView2) {
        LinearLayout layout1 = (LinearLayout) textView1.getParent();
        for (int i = 0; i < layout1.getChildCount(); i++) {
            if (layout1.getChildAt(i) instanceof ImageView) {
                ((ImageView) layout1.getChildAt(i)).setVisibility(View.GONE);
            }
        }
        LinearLayout layout2 = (LinearLayout) textView2.getParent();
        for (int i = 0; i < layout2.getChildCount(); i++) {
            if (layout2.getChildAt(i) instanceof ImageView) {
                ((ImageView) layout2.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty or null content hides both TextViews and their parents; otherwise both are shown with
     * the same text.
     */
    void setText(final TextView textView1, final TextView textView2, String content) {
        setImgOrginal(textView1, textView2);
        if (!TextUtils.isEmpty(content)) {
            ((LinearLayout) textView1.getParent()).setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            textView1.setText(content);
        } else {
            ((LinearLayout) textView1.getParent()).setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            ((LinearLayout) textView2.getParent()).setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(content);
        } else {
            ((LinearLayout) textView2.getParent()).setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both status values and rebinds every row, so the loading row in case 8 follows the
     * new status.
     */
    public void upDateMatchStatusValue(int newMatchStatusCode, int newMatchStatus) {
        mMatchStatusCode = newMatchStatusCode;
        mMatchStatus = newMatchStatus;
        notifyDataSetChanged();

    }
}
