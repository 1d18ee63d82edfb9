/*
 * Row view for a basketball match that fills the odds area after the base class has bound the
 * common parts. setViewByData forwards to setOds, which reads the type 1 and type 3 odds items of
 * the match. It writes either the detail columns or the two compact odds texts. The compact values
 * are passed with the match id to BasketBallOdsManager.compare for color codes and are then stored
 * with put. An attach-state listener, kept in detachListener, resets those colors when the row
 * leaves the window.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.utils.YPanTransformation;

/**
 * 未开赛视图
 */
public class ScoreBasketNotStartView extends ScoreBasketHostStartView {
	/**
	 * The detach listener of the last bind; a rebind of the recycled row replaces it.
	 */
	private OnAttachStateChangeListener detachListener;

	public ScoreBasketNotStartView(Context context) {
		super(context);
	}

	public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 加载布局
	 */

	private void init() {
		LayoutInflater.from(getContext()).inflate(initLayout(), this);
	}


	private void setOds(MatchScheduleListItemBean match, int matchLevel, BasketBallOdsManager odsManager) {

		// Nothing is written unless the V1 menu config is enabled, the match is non-null and the
		// match flag-6 config is on; if any of these fails, the views keep what the previous bind
		// left.
		if (!BaseConfig.isMenuEnabled(ConfigId.V1())) {
			return;
		}
		if (null == match) {
			return;
		}
		if (MatchConfig.isMatchFlag6()) {
			// A null manager is replaced by a new one local to this call, so what is put into it
			// is not shared with other binds.
			if (odsManager == null) {
				odsManager = new BasketBallOdsManager();
			}
			TextView tvType3Up = (TextView) findViewById(R.id.odsType3Up);
			TextView tvType3Down = (TextView) findViewById(R.id.odsType3Down);
			TextView tvType3UpValue = (TextView) findViewById(R.id.odsType3ValueUp);
			TextView tvType3DownValue = (TextView) findViewById(R.id.odsType3ValueDown);
			TextView tvType11Up = (TextView) findViewById(R.id.odsType1Up);
			TextView tvType11Down = (TextView) findViewById(R.id.odsType1Down);
			TextView tvType1UpValue = (TextView) findViewById(R.id.odsType1VauleUp);
			TextView tvType1DownValue = (TextView) findViewById(R.id.odsType1VauleDown);
			TextView tvType21Up = (TextView) findViewById(R.id.tvOddUp);
			TextView tvType21Down = (TextView) findViewById(R.id.tvOddDown);

			// odsManager is reassigned above, so it is not effectively final; the anonymous
			// listener needs this final copy to capture it.
			final BasketBallOdsManager finalOdsManager = odsManager;
			// The previous bind's listener is removed before the new one is added, so a recycled
			// row keeps one listener, for its current views.
			removeOnAttachStateChangeListener(detachListener);
			detachListener = new OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					Logan.i("0xmatchhPush", "onViewAttachedToWindow");
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// On detach, the manager resets the colors of the two compact odds texts.
					Logan.i("0xmatchhPush", "onViewDetachedFromWindow");
					if (finalOdsManager != null) {
						finalOdsManager.resetColor(tvType21Up);
						finalOdsManager.resetColor(tvType21Down);
					}
				}
			};
			this.addOnAttachStateChangeListener(detachListener);

			String type21Up = "";
			String type21Down = "";
			// At level 2 the detail columns are cleared first, so a match without odds shows no
			// values left over from the previous bind.
			if (matchLevel == 2) {
				tvType3Up.setText("");
				tvType3Down.setText("");
				tvType3UpValue.setText("");
				tvType3DownValue.setText("");
				tvType11Up.setText("");
				tvType11Down.setText("");
				tvType1UpValue.setText("");
				tvType1DownValue.setText("");
			}

			int status = match.getStatus();
			// The type 1 item decides the branch. With no item, both compact texts stay empty and
			// fall through to the coloring below.
			MatchOdsItemBean odsItem21 = getOdsItemByType(match.getOds(), 1, status);
			if (odsItem21 != null) {
				// An active flag of "0" puts the marker "封" in both compact texts, which are
				// colored black below.
				if ("0".equals(odsItem21.getActive())) {
					type21Up = "封";
					type21Down = "封";
				} else {
					// For statuses 2 to 4, only level 1 writes the compact texts; other levels
					// return without touching them. The bool value picks the side: true puts the
					// value in the upper text and false in the lower. Status 2 uses getOvalue, and
					// statuses 3 and 4 use ovalue0Slash.
					if (status == 2 || status == 3 || status == 4) {
						if (matchLevel == 1) {
							if (YPanTransformation.getBasdketBallBoolValue(odsItem21.getOvalue())) {
								type21Up = status == 2 ? odsItem21.getOvalue() : odsItem21.ovalue0Slash;
								type21Down = "";
							} else {
								type21Up = "";
								type21Down = status == 2 ? odsItem21.getOvalue() : odsItem21.ovalue0Slash;
							}
						} else {
							return;
						}
					} else {
						// Every other status returns after this block, so the compact texts are
						// set only for statuses 2 to 4, a closed item or a missing item. Only
						// status 1 at level 2 fills the detail columns: the type 1 value goes on
						// the upper or lower side by the same rule with its two values, and the
						// type 3 item is prefixed with 大 and 小 when present.
						if (status == 1 && matchLevel == 2) {
							if (YPanTransformation.getBasdketBallBoolValue(odsItem21.getOvalue())) {
								tvType11Up.setText(YPanTransformation.getBasdketBallValue(odsItem21.getOvalue()));
								tvType11Down.setText("");
							} else {
								tvType11Up.setText("");
								tvType11Down.setText(YPanTransformation.getBasdketBallValue(odsItem21.getOvalue()));
							}
							tvType1UpValue.setText(odsItem21.getValueForType1());
							tvType1DownValue.setText(odsItem21.getValueForType2());
							MatchOdsItemBean odsItem31 = getOdsItemByType(match.getOds(), 3, status);
							if (odsItem31 != null) {
								tvType3Up.setText("大" + odsItem31.getOvalue());
								tvType3Down.setText("小" + odsItem31.getOvalue());
								tvType3UpValue.setText(odsItem31.getValueForType1());
								tvType3DownValue.setText(odsItem31.getValueForType2());
							}
						}
						return;
					}

				}

			}
			if (tvType21Up != null && tvType21Down != null) {
				// The "封" marker is black, and any other value, including an empty one, gets
				// color_fe9100 before the manager applies its own color.
				if ("封".equals(type21Up)) {
					tvType21Up.setTextColor(AppUtils.getColorRes(R.color.black));
				} else {
					tvType21Up.setTextColor(AppUtils.getColorRes(R.color.color_fe9100));
				}
				if ("封".equals(type21Down)) {
					tvType21Down.setTextColor(AppUtils.getColorRes(R.color.black));
				} else {
					tvType21Down.setTextColor(AppUtils.getColorRes(R.color.color_fe9100));
				}
				tvType21Up.setText(YPanTransformation.getBasdketBallValue(type21Up));
				tvType21Down.setText(YPanTransformation.getBasdketBallValue(type21Down));
				// compare runs before put, so it sees the values stored by an earlier bind of this
				// match, not the ones just computed. Index 0 colors the upper text and index 2 the
				// lower; index 1 belongs to the fixed middle value "0" and is only logged.
				int[] args = odsManager.compare(match.getMatchId(), 1, type21Up, "0", type21Down);
				odsManager.changeColor(tvType21Up, args[0]);
				odsManager.changeColor(tvType21Down, args[2]);
				Logan.i("0xmatchhPush", "/gName=" + DefaultV.defaultIfNullEmpty(match.getGuestTeamName()) + "/hName=" + DefaultV.defaultIfNullEmpty(match.getHostTeamName()) +
						"/color1=" + args[0] + "/color2=" + args[1] + "/color3=" + args[2]);
				odsManager.put(match.getMatchId(), 1, type21Up, "0", type21Down);
			}
		}
	}


	/**
	 * 根据类型获取对应的odsItem
	 *
	 * @param ods
	 * @param type  (1,2,3)
	 * @param state
	 * @return
	 */
	private MatchOdsItemBean getOdsItemByType(MatchOdsBean ods, int type, int state) {
		// Status 2 takes only the 12x item with no fallback, so a missing one gives null; other
		// statuses prefer it and fall back to the plain item. Types 1, 2 and 3 map to _121/_1,
		// _128/_2 and _122/_3, and any other type returns null.
		if (ods == null) {
			return null;
		} else {
			if (type == 1) {
				if (state == 2) {
					return ods.get_121();
				} else {
					return ods.get_121() != null ? ods.get_121() : ods.get_1();
				}
			} else if (type == 2) {
				if (state == 2) {
					return ods.get_128();
				} else {
					return ods.get_128() != null ? ods.get_128() : ods.get_2();
				}
			} else if (type == 3) {
				if (state == 2) {
					return ods.get_122();
				} else {
					return ods.get_122() != null ? ods.get_122() : ods.get_3();
				}
			} else {
				return null;
			}
		}
	}

	@Override
	int initLayout() {
		return R.layout.k_da;
	}

	@Override
	protected void setViewByData(MatchScheduleListItemBean match, BaseViewHolder holder, int matchLanguage, int matchLevel, BasketBallOdsManager odsManager) {
		// The odds are bound after the base bindData has filled the common views.
		setOds(match, matchLevel, odsManager);
	}
}
