/*
 * Shows one match as a card: a header line with round, league and kickoff time, team logos and
 * names, a score or VS icon, a status label, and a row of three odds cells. bindMatch is the entry
 * point. It stores the match, fills the header, teams and status, then passes match.getMatchOds()
 * to bindOdds. bindOdds writes the odds labels and marks the author's picks and the hit or miss
 * icons from match.getAuthorOds(). The stored match is also read by the "see match" click handler,
 * which does nothing until a non-null match has been bound.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialDetailAuthorOdd;
import com.garneto.app1.material.model.entity.MaterialDetailMatch;
import com.garneto.app1.material.model.entity.MaterialDetailOdd;

public class MaterialDetailMatchView extends LinearLayout {
    private TextView hintText;
    private ImageView leftLogo;
    private TextView leftName;
    private ImageView rightLogo;
    private TextView rightName;
    private ImageView vsIcon;
    private TextView scoreText;
    private TextView statusText;
    private LinearLayout oddsLayout;
    private RelativeLayout odd02Layout;
    private TextView jcText;
    private TextView odd1Text;
    private TextView odd2Text;
    private TextView odd3Text;

    private ImageView odd1Icon;
    private ImageView odd2Icon;
    private ImageView odd3Icon;

    /**
     * The middle cell's original background and text colours, captured in initViews before any
     * binding. bindOdds greys this cell for some play types, and these saved values let a later
     * bind with play type "2" or "5" restore it.
     */
    private Drawable odd2DefaultBackground;
    private ColorStateList odd2DefaultTextColors;

    /**
     * Stays null until bindMatch gets a non-null match; bindOdds and the click handler both return
     * early while it is null.
     */
    private MaterialDetailMatch match;

    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so the layout is inflated and the child views are found
     * whether the view is built in code or from XML.
     */
    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below search within them.
        LayoutInflater.from(getContext()).inflate(R.layout.k_ns, this, true);

        hintText = (TextView) findViewById(R.id.tv_material_match_hint);

        leftLogo = (ImageView) findViewById(R.id.iv_logo_left);
        leftName = (TextView) findViewById(R.id.tv_name_left);
        // Fake bold on the paint draws the team names bold without needing a bold typeface.
        leftName.getPaint().setFakeBoldText(true);
        rightLogo = (ImageView) findViewById(R.id.iv_logo_right);
        rightName = (TextView) findViewById(R.id.tv_name_right);
        rightName.getPaint().setFakeBoldText(true);

        vsIcon = (ImageView) findViewById(R.id.iv_vs);
        scoreText = (TextView) findViewById(R.id.tv_score);
        statusText = (TextView) findViewById(R.id.tv_status);

        oddsLayout = (LinearLayout) findViewById(R.id.ll_ods_layout);
        odd02Layout = (RelativeLayout) findViewById(R.id.rl_odd_02);

        jcText = (TextView) findViewById(R.id.tv_jc);
        odd1Text = (TextView) findViewById(R.id.tv_odd_1);

        odd1Icon = (ImageView) findViewById(R.id.iv_odd_1);

        odd2Text = (TextView) findViewById(R.id.tv_odd_2);
        // Read before any bindOdds call can replace them, so the layout's own style is what gets
        // saved.
        odd2DefaultBackground = odd2Text.getBackground();
        odd2DefaultTextColors = odd2Text.getTextColors();

        odd2Icon = (ImageView) findViewById(R.id.iv_odd_2);

        odd3Text = (TextView) findViewById(R.id.tv_odd_3);

        odd3Icon = (ImageView) findViewById(R.id.iv_odd_3);

        findViewById(R.id.layout_see_match).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the button always opens the most recently
                // bound match.
                if(match == null){
                    return;
                }
                // Sport and match ids are held as strings and converted to ints for the router
                // call; the final string constant is passed as the tab argument.
                int sportId = StringParser.parseInt(match.getSportId());
                int matchId = StringParser.parseInt(match.getMatchId());
                RouterIntent.openMatchActivityWithTab(getContext(), matchId, sportId, "\u6709\u6599");
            }
        });
    }

    /**
     * Fills the three odds cells for one odds entry. discount is positive when the full unlocked
     * view applies; onlyShowAuthor must be true for any author marks to be drawn. The steps run in
     * order: labels, reset of selection and icons, middle-cell styling, and finally the author
     * picks and ticks.
     */
    private void bindOdds(String discount, boolean onlyShowAuthor, MaterialDetailOdd materialDetailOdd){
        if(match == null || materialDetailOdd == null){
            // INVISIBLE rather than GONE keeps the row's space, so the card height does not change
            // when odds are missing.
            oddsLayout.setVisibility(INVISIBLE);
            return;
        }
        oddsLayout.setVisibility(VISIBLE);
        String playType = materialDetailOdd.getPlayType();
        String odd1 = materialDetailOdd.getWin();
        String odd2 = materialDetailOdd.getDraw();
        String odd3 = materialDetailOdd.getLose();

        // The play type string selects one of three label sets; any other value, including null,
        // falls through to the last branch.
        boolean isSupportDoublePlay = "5".equals(playType);
        boolean isSingleRang = "2".equals(playType);
        boolean isDousanPlay = "1".equals(playType);

        //竞彩玩法，显示让球数
        jcText.setVisibility(isSupportDoublePlay ? VISIBLE : GONE);
        // The handicap text is shown only for type "5" and is cleared otherwise, so text from an
        // earlier bind cannot linger.
        if(isSupportDoublePlay &&
                match.getMatchOds() != null && !TextUtils.isEmpty(match.getMatchOds().getHp()))
            jcText.setText(match.getMatchOds().getHp());
        else
            jcText.setText("");

        //赔率数值
        String divisionValue1;
        String divisionValue2;
        String divisionValue3;
        // Each cell is a prefix string plus the raw odd. For example, type "2" with win "1.85"
        // gives the p_8 string followed by "1.85"; in the other two branches the middle cell gets
        // only the bare draw value.
        if (isSingleRang || isSupportDoublePlay) {
            divisionValue1 = AppUtils.getString(R.string.p_8) + odd1;
            divisionValue2 = AppUtils.getString(R.string.p_h) + odd2;
            divisionValue3 = AppUtils.getString(R.string.p_l) + odd3;
        } else if (isDousanPlay) {
            divisionValue1 = AppUtils.getString(R.string.p_0) + odd1;
            divisionValue2 = "" + odd2;
            divisionValue3 = AppUtils.getString(R.string.p_i) + odd3;
        } else {
            divisionValue1 = AppUtils.getString(R.string.l_y) + odd1;
            divisionValue2 = "" + odd2;
            divisionValue3 = AppUtils.getString(R.string.l_w) + odd3;
        }
        odd1Text.setText(divisionValue1);
        odd2Text.setText(divisionValue2);
        odd3Text.setText(divisionValue3);

        //选择赔率
        odd1Text.setSelected(false);
        odd2Text.setSelected(false);
        odd3Text.setSelected(false);

        //大神赔率对勾
        odd1Icon.setBackgroundColor(getResources().getColor(R.color.transparent));
        odd2Icon.setBackgroundColor(getResources().getColor(R.color.transparent));
        odd3Icon.setBackgroundColor(getResources().getColor(R.color.transparent));

        // For play types other than "2" and "5", the middle cell is greyed with k_ed and the grey
        // constant; for those two types it gets its saved default look back.
        if (!isSingleRang && !isSupportDoublePlay) {
            odd2Text.setBackgroundResource(R.drawable.k_ed);
            odd2Text.setTextColor(STATIC_COLOR_999999);
        } else {
            odd2Text.setBackgroundDrawable(odd2DefaultBackground);
            odd2Text.setTextColor(odd2DefaultTextColors);
        }

        //sportId 为 2 时，单关和竞彩玩法隐藏中间项
        if (match.getSportId().equals("2")) {
            // For sport "2", types "2" and "5" hide the whole middle cell; every other sport
            // always shows it.
            odd02Layout.setVisibility((isSingleRang || isSupportDoublePlay) ? GONE : VISIBLE);
        } else {
            odd02Layout.setVisibility(VISIBLE);
        }

        MaterialDetailAuthorOdd authorOdd = match.getAuthorOds();
        // Without author odds, only the plain odds are shown: no cell is selected and no icon is
        // set.
        if(authorOdd == null){
            return;
        }

        String result = authorOdd.getResult();

        String prophecyResult = authorOdd.getProphecyResult();

        // Full mode applies only when discount parses to a positive number, for example "10" gives
        // true and "0" gives false.
        boolean isSetAll = (StringParser.parseInt(discount) > 0);

        if(!onlyShowAuthor){
            return;
        }

        //odds unlock
        if(!isSetAll){
            String ptResult;
            String ptResult2;
            if(isSingleRang ||isSupportDoublePlay){
                ptResult = authorOdd.getPtResult();
                if(!TextUtils.isEmpty(ptResult)){
                    if(AppUtils.getString(R.string.p_8).equals(ptResult))
                        //主赢
                        odd1Text.setSelected(true);
                    else if(AppUtils.getString(R.string.p_h).equals(ptResult))
                        //和
                        odd2Text.setSelected(true);
                    else if(AppUtils.getString(R.string.p_l).equals(ptResult))
                        //客赢
                        odd3Text.setSelected(true);
                }
                ptResult2 = authorOdd.getBothPtResult();
                if(!TextUtils.isEmpty(ptResult2)){
                    if(AppUtils.getString(R.string.p_8).equals(ptResult2))
                        //主赢
                        odd1Text.setSelected(true);
                    else if(AppUtils.getString(R.string.p_h).equals(ptResult2))
                        //和
                        odd2Text.setSelected(true);
                    else if(AppUtils.getString(R.string.p_l).equals(ptResult2))
                        //客赢
                        odd3Text.setSelected(true);
                }
            }else{
                ptResult = authorOdd.getBothPtResult();
                if(!TextUtils.isEmpty(ptResult)){
                    if(AppUtils.getString(R.string.p_8).equals(ptResult))
                        //主赢
                        odd1Text.setSelected(true);
                    else if(AppUtils.getString(R.string.p_l).equals(ptResult))
                        //客赢
                        odd3Text.setSelected(true);
                    odd2Text.setBackgroundResource(R.drawable.k_ed);
                    odd2Text.setTextColor(STATIC_COLOR_999999);
                }
            }
            // Returning here keeps the tick logic below for full mode only.
            return;
        }

        //对勾显示
        if(isSingleRang || isSupportDoublePlay){
            String ptResult = authorOdd.getPtResult();
            String ods = authorOdd.getOds();

            String ptResult2 = authorOdd.getBothPtResult();
            String bothOds = authorOdd.getBothOds();

            boolean isShowFirstCH = !TextUtils.isEmpty(ods);
            boolean isShowSecondCH = !TextUtils.isEmpty(bothOds);

            if(isShowFirstCH){
                if(AppUtils.getString(R.string.p_8).equals(ptResult))
                    //主赢
                    odd1Text.setSelected(true);
                else if(AppUtils.getString(R.string.p_h).equals(ptResult))
                    //和
                    odd2Text.setSelected(true);
                else if(AppUtils.getString(R.string.p_l).equals(ptResult))
                    //客赢
                    odd3Text.setSelected(true);
            }

            if(isShowSecondCH){
                if(AppUtils.getString(R.string.p_8).equals(ptResult2))
                    //主赢
                    odd1Text.setSelected(true);
                else if(AppUtils.getString(R.string.p_h).equals(ptResult2))
                    //和
                    odd2Text.setSelected(true);
                else if(AppUtils.getString(R.string.p_l).equals(ptResult2))
                    //客赢
                    odd3Text.setSelected(true);
            }
            //单双玩法 给2次对勾
            boolean isHit = false;
            // A hit means the actual result equals either pick. A null result never hits and also
            // matches no cell below, so no icon is set.
            if(result != null && (result.equals(ptResult) || result.equals(ptResult2))){
                isHit = true;
            }

            // The icon always goes on the cell of the actual result: e_d5 when a pick matched it,
            // e_dv when none did. For example, picks p_8 and p_h with result p_h give isHit true
            // and e_d5 on the middle icon.
            if(isHit){
                if (AppUtils.getString(R.string.p_8).equals(result))
                    odd1Icon.setBackgroundResource(R.drawable.e_d5);
                else if(AppUtils.getString(R.string.p_h).equals(result))
                    odd2Icon.setBackgroundResource(R.drawable.e_d5);
                else if(AppUtils.getString(R.string.p_l).equals(result))
                    odd3Icon.setBackgroundResource(R.drawable.e_d5);
            }else{
                if (AppUtils.getString(R.string.p_8).equals(result))
                    odd1Icon.setBackgroundResource(R.drawable.e_dv);
                else if(AppUtils.getString(R.string.p_h).equals(result))
                    odd2Icon.setBackgroundResource(R.drawable.e_dv);
                else if(AppUtils.getString(R.string.p_l).equals(result))
                    odd3Icon.setBackgroundResource(R.drawable.e_dv);
            }
        }else{
            // Other play types only have home and away picks. The icon kind comes from
            // prophecyResult: "1" or "2" give e_d5, "3" or "4" give e_dv, and any other value
            // leaves the icons clear.
            String ptResult = authorOdd.getPtResult();
            if(AppUtils.getString(R.string.p_8).equals(ptResult))
                //主赢
                odd1Text.setSelected(true);
            else if(AppUtils.getString(R.string.p_l).equals(ptResult))
                //客赢
                odd3Text.setSelected(true);
            //根据预测结果标记主/客项
            if("1".equals(prophecyResult) || "2".equals(prophecyResult)){
                if (AppUtils.getString(R.string.p_8).equals(result))
                    odd1Icon.setBackgroundResource(R.drawable.e_d5);
                else if(AppUtils.getString(R.string.p_l).equals(result))
                    odd3Icon.setBackgroundResource(R.drawable.e_d5);
            }else if("3".equals(prophecyResult) || "4".equals(prophecyResult)){
                if (AppUtils.getString(R.string.p_8).equals(result))
                    odd1Icon.setBackgroundResource(R.drawable.e_dv);
                else if(AppUtils.getString(R.string.p_l).equals(result))
                    odd3Icon.setBackgroundResource(R.drawable.e_dv);
            }

            // The middle cell is greyed again at the end of this branch, regardless of the picks.
            odd2Text.setBackgroundResource(R.drawable.k_ed);
            odd2Text.setTextColor(STATIC_COLOR_999999);
        }
    }

    /**
     * Text colours are packed ARGB ints for setTextColor(int). STATIC_COLOR_999999 greys the
     * middle odds cell, STATIC_COLOR_CCCCCC is the default status colour, and STATIC_COLOR_67B6FF
     * highlights the o_w status.
     */
    private static final int STATIC_COLOR_999999 = -6710887;
    private static final int STATIC_COLOR_CCCCCC = -3355444;
    private static final int STATIC_COLOR_67B6FF = -9980161;

    /**
     * A null match is ignored and the view keeps its previous content. The field is assigned first
     * because bindOdds and the click handler read it rather than the parameter.
     */
    public void bindMatch(MaterialDetailMatch newMatch, String discount, boolean onlyShowAuthor){
        if (newMatch == null) {
            return;
        }
        this.match = newMatch;
        //赛事开赛时间
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        //比赛期编
        String issueNum = match.getJcRound();
        // Header parts are joined with " | " only between non-empty parts. For example, with no
        // round but a league and a time, the header reads "league | time".
        if(!TextUtils.isEmpty(issueNum))
            spannableStringBuilder.append(issueNum);
        //联赛名称
        String leagueName = match.getLeagueName();
        if(!TextUtils.isEmpty(leagueName)){
            if(!TextUtils.isEmpty(spannableStringBuilder))
                spannableStringBuilder.append(" | ");
            spannableStringBuilder.append(leagueName);
        }
        //比赛时间
        String matchTimeStr = TimeUtil.formatTime(StringParser.parseTimestamp(match.getMatchTime()), "MM-dd HH:mm");
        if(!TextUtils.isEmpty(matchTimeStr)){
            if(!TextUtils.isEmpty(spannableStringBuilder))
                spannableStringBuilder.append(" | ");
            spannableStringBuilder.append(matchTimeStr);
        }
        hintText.setText(spannableStringBuilder);

        //主队icon
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), match.getHostTeamLogo(), leftLogo);
        //客队icon
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), match.getGuestTeamLogo(), rightLogo);

        //主队名称
        leftName.setText(match.getHostTeamName());

        //客队名称
        rightName.setText(match.getGuestTeamName());

        String matchStatus = match.getMatchStatus();
        // A score is shown only for status "2" or "3", and only when at least one side has a
        // score; for example, host "2" and guest "1" give "2-1". Both scores empty, or any other
        // status, shows the VS icon instead.
        if("2".equals(matchStatus) || "3".equals(matchStatus)){
            String awayScore = match.getGuestTeamScore();
            String homeScore = match.getHostTeamScore();
            if(TextUtils.isEmpty(awayScore) && TextUtils.isEmpty(homeScore)){
                vsIcon.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.INVISIBLE);
            }else{
                vsIcon.setVisibility(View.INVISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                StringBuilder score = new StringBuilder();
                score.append(StringParser.parseInt(homeScore));
                score.append("-");
                score.append(StringParser.parseInt(awayScore));
                scoreText.setText(score.toString());
            }
        }else{
            vsIcon.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.INVISIBLE);
        }
        //比赛状态
        statusText.setTextColor(STATIC_COLOR_CCCCCC);
        //比赛状态描述
        String matchStatusText = match.getMatchStatusDesc();
        // The description text is preferred and is highlighted only when it equals the o_w string,
        // matching the fallback for status "2". In the fallback, codes "1" to "5" map to fixed
        // strings; any other code leaves the label's earlier text in place.
        if(!TextUtils.isEmpty(matchStatusText)){
            statusText.setText(matchStatusText);
            if(AppUtils.getString(R.string.o_w).equals(matchStatusText))
                statusText.setTextColor(STATIC_COLOR_67B6FF);
        }else{
            if("1".equals(matchStatus))
                statusText.setText(AppUtils.getString(R.string.p_d));
            else if ("2".equals(matchStatus)) {
                statusText.setText(AppUtils.getString(R.string.o_w));
                statusText.setTextColor(STATIC_COLOR_67B6FF);
            } else if ("3".equals(matchStatus)) {
                statusText.setText(AppUtils.getString(R.string.o_y));
            } else if ("4".equals(matchStatus)) {
                statusText.setText(AppUtils.getString(R.string.z_s));
            } else if ("5".equals(matchStatus)) {
                statusText.setText(AppUtils.getString(R.string.p_a));
            }
        }

        // Only the odds object is passed in; bindOdds reads the author's picks from the stored
        // match itself.
        bindOdds(discount, onlyShowAuthor, this.match.getMatchOds());

    }
}
