/*
 * Shows title rows and per-player stat rows in one list, choosing the binding by row type. A
 * player row gets a background striped by color index, a Glide-loaded portrait, a name,
 * kills/deaths/assists and three more stat texts. It also gets equipment tags and a weapon icon,
 * both resolved by MatchUtil for the camp of the player's side. That camp comes from hostCamp:
 * host players use it directly, and away players use the other of camps 1 and 2. setHostCamp must
 * be called before binding for the icons to reflect it.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.flexbox.FlexboxLayout;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.cs.CsOutsPlayer;
import com.garneto.app1.match.util.MatchUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 参赛队员数据
 */
public class CsOutsRcvAdapter extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    private Context context;

    /**
     * It is 0 until setHostCamp runs, and changing it does not redraw rows already shown.
     */
    private int hostCamp;
    private final int dp1;
    /**
     * One LayoutParams object, 14dp square, is given to every equipment tag view the adapter
     * creates.
     */
    private final FlexboxLayout.LayoutParams flLayoutParams;

    public CsOutsRcvAdapter(Context context) {
        super(new ArrayList<>());

        addItemType(ListItemType.contentItemType, R.layout.u_q);
        addItemType(ListItemType.defaultItemType, R.layout.x_5);

        int dp14 = context.getResources().getDimensionPixelSize(R.dimen.dp_14);
        flLayoutParams = new FlexboxLayout.LayoutParams(dp14, dp14);
        dp1 = context.getResources().getDimensionPixelSize(R.dimen.dp_1);

        this.context = context;
    }

    private void setCommonData(BaseViewHolder helper, CsOutsPlayer item){
        // Alternates two skin colors by the parity of getColorIndex, with even indices taking the
        // first color.
        if(item.getColorIndex() % 2 == 0){
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_white_transparent));
        }else {
            helper.itemView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_66EDF3FC_0AFFFFFF));
        }

        ImageView ivHead = helper.getView(R.id.iv_01);
        Glide.with(context).load(item.getPlayerPicUrl()).into(ivHead);

        // Falls back to getPlayerEnName when getPlayerCnName is null or empty.
        if(!TextUtils.isEmpty(item.getPlayerCnName())){
            helper.setText(R.id.tv_match_event, item.getPlayerCnName());
        }else {
            helper.setText(R.id.tv_match_event, item.getPlayerEnName());
        }

        // Kills, deaths and assists are joined with slashes, for example 12/5/3.
        helper.setText(R.id.tv_match_result, item.getKills() + "/" + item.getDeaths() + "/" + item.getAssists());
        helper.setText(R.id.tv_match_score, item.getAdr());
        helper.setText(R.id.tv_match_team, item.getKast());
        helper.setText(R.id.tv_map, item.getFkDiff());

        FlexboxLayout flContainer = helper.getView(R.id.fl_equip_container);
        // Tags are cleared first because a recycled row still holds the previous player's tag
        // views.
        flContainer.removeAllViews();

        // The 1dp end margin is set on the shared params before they are attached, which spaces
        // the tags apart.
        flLayoutParams.setMarginEnd(dp1);
        List<Integer> tagList = new ArrayList<>();
        if(item.isHostFlag()){
            tagList.addAll(MatchUtil.getMatchTagResList(hostCamp, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
        }else {
            // 客队阵营与主队相反
            if(hostCamp == 1){
                tagList.addAll(MatchUtil.getMatchTagResList(2, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            }else if(hostCamp == 2){
                tagList.addAll(MatchUtil.getMatchTagResList(1, item.getHelmet(), item.getKevlar(), item.getHasDefusekit()));
            }
        }
        for (Integer integer : tagList) {
            // A zero resource id from the tag list is skipped rather than shown.
            if(integer == 0){
                continue;
            }
            ImageView ivTag = new ImageView(context);
            ivTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivTag.setLayoutParams(flLayoutParams);
            ivTag.setImageResource(integer);
            flContainer.addView(ivTag);
        }

        ImageView ivWeapon = helper.getView(R.id.iv_weapon);
        int weaponResId;
        if(item.isHostFlag()){
            weaponResId = MatchUtil.getMatchIconRes(item.getWeaponId(), hostCamp);
        }else {
            // Unlike the tag lookup, any host camp other than 1, including 0, maps an away player
            // to camp 1 here.
            if(hostCamp == 1){
                weaponResId = MatchUtil.getMatchIconRes(item.getWeaponId(), 2);
            }else {
                weaponResId = MatchUtil.getMatchIconRes(item.getWeaponId(), 1);
            }
        }
        // A non-positive id hides the weapon with INVISIBLE, which keeps its space in the row.
        if(weaponResId > 0) {
            ivWeapon.setVisibility(View.VISIBLE);
            ivWeapon.setImageResource(weaponResId);
        }else {
            ivWeapon.setVisibility(View.INVISIBLE);
        }

    }

    private void setTitleData(BaseViewHolder helper, CsOutsPlayer item){
        helper.setText(R.id.tv_item_title, item.getTitle());
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CsOutsPlayer item, int position) {

        if(item == null){
            return;
        }

        // Rows of contentItemType show only the title. Every other type, including
        // defaultItemType, is bound as a player row.
        if(holder.getItemViewType() == ListItemType.contentItemType){
            setTitleData(holder, item);
        }else {
            setCommonData(holder, item);
        }
    }

}
