/*
 * Base row view for a basketball match list item. Each constructor inflates the subclass's layout
 * into this view. bindData fills the shared parts of the row from one MatchScheduleListItemBean in
 * a fixed order: match-round label, follow star, team names and ranks, then the live-mode and
 * anchor icons. It then hands the same arguments to the subclass's setViewByData. Views are found
 * partly with findViewById on this layout and partly through the adapter's BaseViewHolder, so the
 * holder must belong to the row that contains this view.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.DpUtil;

/**
 * 篮球比分条目视图基类
 */
public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {
	public ScoreBasketHostStartView(Context context) {
		super(context);
		init();
	}

	public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * 加载布局
	 */
	private void init() {
		// initLayout() runs from the constructor, before a subclass's own field initializers, so
		// an implementation must return a fixed layout id and not read instance fields; the layout
		// is attached with this view as its parent.
		LayoutInflater.from(getContext()).inflate(initLayout(), this);
	}

	/**
	 * 直播模式图标与主播视图
	 *
	 * @param basketballMatch
	 * @param holder
	 */
	private void setAnchorView(MatchScheduleListItemBean basketballMatch, BaseViewHolder holder) {
		//篮球直播模式图标
		ImageView modeIv = (ImageView) findViewById(R.id.hisfrLvModeIv);
		// The video-live icon is shown only while status is below 3; otherwise animation live is
		// checked, and a match with neither gets the e_0e drawable.
		if (basketballMatch.isHasVideoLive() && basketballMatch.getStatus() < 3) {
			//视频直播
			modeIv.setImageResource(R.mipmap.s_1);
		} else if (basketballMatch.isHasAnimLive()) {
			//动画直播
			if (MatchBasketballConfig.isBasketballFlag3()) {
				// With animation live, the s_z icon depends on the basketball config flag; with
				// the flag off, the same default drawable as the no-live case is used.
				modeIv.setImageResource(R.mipmap.s_z);
			} else {
				modeIv.setImageResource(R.drawable.e_0e);
			}
		} else {
			modeIv.setImageResource(R.drawable.e_0e);
		}
		// The anchor part is gated by the football config flag, not a basketball one; with it off,
		// the anchor view and the mode icon's visibility are left as they were.
		if (MatchFootballConfig.isFootballFlag3()) {
			//主播图标
			ScoreAnchorView anchorView = (ScoreAnchorView) findViewById(R.id.anchor_view);
			String anchorImg = basketballMatch.getAnchorImg();
			// An anchor needs both a positive hasAnchor count and a non-empty image; INVISIBLE
			// rather than GONE keeps its space so the row does not shift.
			boolean showAnchor = basketballMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
			anchorView.setVisibility(showAnchor ? View.VISIBLE : View.INVISIBLE);
			if (showAnchor) {
				anchorView.setAnchor(anchorImg);
			}
			// For status 2 the anchor animation is stopped.
			if (2 == basketballMatch.getStatus()) {
				anchorView.stopAnimation(true);
			}
			if (showAnchor) {
				// 有主播直播 就不显示动态直播图片
				holder.getView(R.id.hisfrLvModeIv).setVisibility(View.INVISIBLE);
			} else {
				holder.getView(R.id.hisfrLvModeIv).setVisibility(View.VISIBLE);
			}
			// The listener is replaced on every bind, so a click always opens the match that is
			// bound now.
			anchorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RouterIntent.openMatchActivityWithTab(ScoreBasketHostStartView.this.getContext(), basketballMatch.matchId, 2, "直播");
				}
			});
		}
	}

	/**
	 * 加入收藏视图绘制
	 *
	 * @param matchBasketballItem
	 * @param holder
	 * @param matchLanguage
	 */
	private void setFollowView(MatchScheduleListItemBean matchBasketballItem, BaseViewHolder holder, int matchLanguage) {
		//赛程收藏按钮
		ShineButton shineButton = findViewById(R.id.hisfrStarIv);
		// The star is checked only when focus equals 1; any other value, including 0, shows it
		// unchecked.
		shineButton.setChecked(matchBasketballItem.focus==1);
		// For matchLanguage 3 the star is hidden and its click handler is cleared. Otherwise it is
		// registered as a child click, so the adapter's item-child click callback receives the
		// tap.
		if (matchLanguage != 3){
			holder.setVisible(R.id.hisfrStarIv,true);
			holder.addOnClickListener(R.id.hisfrStarIv);
		}else {
			holder.setVisible(R.id.hisfrStarIv,false);
			holder.setOnClickListener(R.id.hisfrStarIv,null);
		}

	}
	private void setJcView(MatchScheduleListItemBean matchBasketballItem){
		String jcRound = matchBasketballItem.getJcRound();
		TextView tvjc = (TextView) findViewById(R.id.tv_jc);
		// tv_jc may be absent from a subclass layout, in which case the round label is skipped.
		if (null==tvjc){
			return;
		}
		// A null or empty round clears the text and uses GONE, so the label takes no space.
		if (!TextUtils.isEmpty(jcRound)){
			tvjc.setText(jcRound);
			tvjc.setVisibility(VISIBLE);
		}else {
			tvjc.setText("");
			tvjc.setVisibility(GONE);
		}

	}

	/**
	 * 客队名称与主队名称绘制
	 *
	 * @param matchBasketballItem
	 * @param holder
	 * @param matchLanguage
	 */
	private void setTeamName(MatchScheduleListItemBean matchBasketballItem, BaseViewHolder holder, int matchLanguage) {
		// Only language 3 sets the 12dp left margin, and only when the name block sits in a
		// RelativeLayout; other languages leave the margin as it is.
		if (matchLanguage == 3) {
			LinearLayout ll_team_name_layout = (LinearLayout) findViewById(R.id.llTeamNameLayout);
			if (ll_team_name_layout != null && ll_team_name_layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_team_name_layout.getLayoutParams();
				params.leftMargin = DpUtil.dpToPx(12f);
			}
		}
		TextView tvGradRight = (TextView) findViewById(R.id.tvAwayRank);
		TextView tvGradLeft = (TextView) findViewById(R.id.tvHomeRank);
		// Ranks appear only when the stored preference is true; it defaults to false. The left
		// view gets the guest rank and the right view the host rank, each in brackets, so rank "5"
		// becomes "[5]". An empty rank clears the text but keeps the view visible.
		if (SpUtil.getBoolean("b_matchRankShow_basket", false)) {
			ViewUtils.INSTANCE.setVisible(tvGradLeft, true);
			ViewUtils.INSTANCE.setVisible(tvGradRight, true);
			if (!TextUtils.isEmpty(matchBasketballItem.guestTeamRank)) {
				tvGradLeft.setText("[" + matchBasketballItem.guestTeamRank + "]");
			} else {
				tvGradLeft.setText("");
			}
			if (!TextUtils.isEmpty(matchBasketballItem.hostTeamRank)) {
				tvGradRight.setText("[" + matchBasketballItem.hostTeamRank + "]");
			} else {
				tvGradRight.setText("");
			}
		} else {
			ViewUtils.INSTANCE.setVisible(tvGradLeft, false);
			ViewUtils.INSTANCE.setVisible(tvGradRight, false);
		}
		TextView homeTeamContentTv = findViewById(R.id.hisfrMatchTeamLeftTv);
		// The full name is preferred, and the short name is used when the full one is null or
		// empty; Utils.getName then picks the variant for the language setting.
		String hostTeamNameFull = TextUtils.isEmpty(matchBasketballItem.hostTeamFullName) ? matchBasketballItem.hostTeamName : matchBasketballItem.hostTeamFullName;
		String hostTeamNameContent = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), hostTeamNameFull,
				matchBasketballItem.tcHostTeamName, matchBasketballItem.enHostTeamName, 1, matchLanguage);
		// The host name goes to the left text with the ivBtbAwayGradient image, and the guest name
		// to the right text with ivBtbHomeGradient.
		ImageView ivHomeTeamGradient = (ImageView) holder.getView(R.id.ivBtbAwayGradient);
		showTeamName(hostTeamNameContent, homeTeamContentTv, ivHomeTeamGradient);
		TextView tvHomeTeamName =  holder.getView(R.id.hisfrMatchTeamRightTv);
		//客队名称
		String guestTeamNameFull = TextUtils.isEmpty(matchBasketballItem.guestTeamFullName) ? matchBasketballItem.guestTeamName : matchBasketballItem.guestTeamFullName;
		String guestTeamNameContent = Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), guestTeamNameFull,
				matchBasketballItem.tcGuestTeamName, matchBasketballItem.enGuestTeamName, 1, matchLanguage);
		ImageView ivAwayTeamGradient = (ImageView) holder.getView(R.id.ivBtbHomeGradient);
		showTeamName(guestTeamNameContent, tvHomeTeamName, ivAwayTeamGradient);
	}

	/**
	 * 显示队名
	 *
	 * @param nameContent 名称
	 * @param textView    队名
	 * @param imageView   渐变背景
	 */
	private void showTeamName(String nameContent, TextView textView, ImageView imageView) {
		try {
			textView.setText(nameContent);
			// The gradient overlay shows only for names longer than six characters: a
			// seven-character name shows it, while a six-character or empty name hides it.
			if (!TextUtils.isEmpty(nameContent) && nameContent.length() > 6) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			// If anything in the try block throws, the text is set once more and the exception is
			// not rethrown.
			textView.setText(nameContent);
		}
	}

	public void bindData(MatchScheduleListItemBean match, BaseViewHolder holder, int matchLanguage, int matchLevel, BasketBallOdsManager odsManager) {
		// The shared parts are bound first and setViewByData last, so a subclass sees the common
		// views already filled and can change them.
		setJcView(match);
		setFollowView(match, holder, matchLanguage);
		setTeamName(match, holder, matchLanguage);
		setAnchorView(match, holder);
		setViewByData(match, holder, matchLanguage, matchLevel, odsManager);
	}

	/**
	 * Receives the same arguments as bindData; a subclass fills the part of the row that depends
	 * on the match's state.
	 */
	protected abstract void setViewByData(MatchScheduleListItemBean match, BaseViewHolder holder, int matchLanguage, int matchLevel, BasketBallOdsManager odsManager);

	/**
	 * Returns the layout resource the constructors inflate; it is package-private, so subclasses
	 * must be in this package.
	 */
	abstract int initLayout();

}
