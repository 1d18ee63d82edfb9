/*
 * Shows one match row: it inflates a fixed layout, fills it from a MatchItemBean in
 * setMatchItemDetail and reports taps through two optional callbacks. The constructor creates the
 * lifecycle registry and then wires the child views, so setMatchItemDetail can be called as soon
 * as the view exists. Text fields go through nullToEmpty, while optional pieces (right time,
 * arrow, status label) are shown or removed with GONE. Its lifecycle moves only when the host
 * calls onCreate, onStart or onKillApp.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.material.model.entity.MatchItemBean;
import com.garneto.app1.material.util.NullJudgeUtil;

import org.jetbrains.annotations.NotNull;

public class MatchItemView extends RelativeLayout implements LifecycleOwner {

    /**
     * Invoked when the small right-hand view is tapped, through the OnMultiClickListener wrapper.
     */
    public interface OnClickOpenListener {
        void onClick();
    }

    /**
     * Invoked when the whole row root is tapped.
     */
    public interface OnJumpClickListener {
        void onClick();
    }

    /**
     * Returned by getLifecycle; it changes state only through onCreate, onStart and onKillApp.
     */
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Kept for resource lookups and image loading in setMatchItemDetail.
     */
    private Context context;

    //视图
    private View rootView;//整个布局的视图
    private TextView tvLeftTime;
    private TextView tvMatchName;
    private TextView tvHostName;
    private TextView tvGuestName;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    private TextView tvVS;
    private View ivRightSmall;
    private TextView tvRightTime;

    private TextView tvReadTime;

    //回调
    private OnClickOpenListener mOnClickOpenListener;
    private OnJumpClickListener mOnJumpClickListener;

    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        lifecycleRegistry = new LifecycleRegistry(this);

        initViews();
    }

    /**
     * removeAllViews first, so a repeated call replaces the inflated row instead of stacking a
     * second copy.
     */
    private void initViews() {
        //重置
        removeAllViews();

        //初始化view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.g_s, this, false);
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root and findViewById below searches inside it.
        this.addView(view);
        rootView = view.findViewById(R.id.rl_head_info_detail_root_view);
        tvLeftTime = view.findViewById(R.id.tv_mtl_left_time);
        tvRightTime = view.findViewById(R.id.tv_mtl_right_time);
        tvMatchName = view.findViewById(R.id.tv_mtl_center_match_name);
        tvHostName = view.findViewById(R.id.tv_mtl_host_name);
        tvGuestName = view.findViewById(R.id.tv_mtl_guest_name);
        ivHostLogo = view.findViewById(R.id.iv_mtl_host_logo);
        ivGuestLogo = view.findViewById(R.id.iv_mtl_guest_logo);
        tvVS = view.findViewById(R.id.tv_mtl_vs);

        tvReadTime = view.findViewById(R.id.tv_ready_time);

        ivRightSmall = view.findViewById(R.id.iv_right_small);
        // The callback is checked for null at click time, so a listener set after construction is
        // still picked up and an unset one is ignored.
        ivRightSmall.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnClickOpenListener != null) {
                    mOnClickOpenListener.onClick();
                }
            }
        });

        rootView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnJumpClickListener != null) {
                    mOnJumpClickListener.onClick();
                }
            }
        });
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void onCreate() {
        // markState sets the state directly; observers of getLifecycle see it only when the host
        // calls these methods in order.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    /**
     * 杀死
     */
    public void onKillApp() {
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    /**
     * 显示
     */
    public void onStart() {
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    /**
     * data must be non-null; texts fall back to empty strings, and the right time is removed from
     * layout when null or empty.
     */
    public void setMatchItemDetail(@NotNull MatchItemBean data) {
        //设置时间相关
        tvLeftTime.setText(NullJudgeUtil.nullToEmpty(data.getLeftTime()));
        String rightTime = data.getRightTime();
        if (!TextUtils.isEmpty(rightTime)) {
            tvRightTime.setVisibility(View.VISIBLE);
            tvRightTime.setText(rightTime);
        } else {
            tvRightTime.setVisibility(View.GONE);
        }

        //获取比赛item数据并显示
        tvMatchName.setText(NullJudgeUtil.nullToEmpty(data.getMatchName()));
        tvHostName.setText(NullJudgeUtil.nullToEmpty(data.getHostTeamName()));
        tvGuestName.setText(NullJudgeUtil.nullToEmpty(data.getGuestTeamName()));
        // Logo URLs are passed as they are, without the null-to-empty step used for the texts.
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, data.getHostTeamLogoUrl(), ivHostLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, data.getGuestTeamLogoUrl(), ivGuestLogo);
        String hostScore = data.getHostScore();
        String guestScore = data.getGuestScore();

        // The score replaces "VS" only when both scores are non-empty and the match is finished,
        // e.g. "2" and "1" give "2-1" in color_f76e00; any other case shows "VS" in color_1e1e1e.
        if (!TextUtils.isEmpty(hostScore) && !TextUtils.isEmpty(guestScore)) {
            if (data.isFinishMatch()) {
                tvVS.setText(hostScore + "-" + guestScore);
                tvVS.setTextColor(context.getResources().getColor(R.color.color_f76e00));
            } else {
                tvVS.setText("VS");
                tvVS.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
            }
        } else {
            tvVS.setText("VS");
            tvVS.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
        }

        // The cast needs tvRightTime's parent to be a RelativeLayout; the margin is changed on the
        // existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvRightTime.getLayoutParams();
        //设置箭头是否显示
        boolean showRightSmall = data.isShowRightSmall();
        // The right margin is 45dp when the arrow shows or the row is a detail row, and 8dp only
        // when both flags are false.
        if (showRightSmall) {
            ivRightSmall.setVisibility(VISIBLE);

            layoutParams.rightMargin = DensityUtil.dp2px(45f);
        } else {
            ivRightSmall.setVisibility(GONE);

            boolean detail = data.isDetail();
            if (detail) {
                layoutParams.rightMargin = DensityUtil.dp2px(45f);
            } else {
                layoutParams.rightMargin = DensityUtil.dp2px(8f);
            }
        }

        // The background depends only on isDetail, not on whether the arrow is shown.
        boolean detail = data.isDetail();
        if (detail) {
            tvRightTime.setBackgroundResource(R.drawable.z_t);
        } else {
            tvRightTime.setBackgroundResource(R.drawable.z_2);
        }


        int state = data.getState();
        // Only states 2 and 3 show the status label; every other value hides it.
        if (2 == state || 3 == state) {
            tvReadTime.setVisibility(VISIBLE);
            setReadTimeText(state);
        } else {
            tvReadTime.setVisibility(GONE);
        }
    }

    /**
     * 设置准时时间文字
     */
    private void setReadTimeText(int state) {
        if (tvReadTime == null) {
            return;
        }
        // State 2 uses string o_w in color_ff6b00 and state 3 uses o_y in color_999999; other
        // values leave the label as it was.
        if (2 == state) {
            tvReadTime.setText(context.getResources().getString(R.string.o_w));
            tvReadTime.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
        } else if (3 == state) {
            tvReadTime.setText(context.getResources().getString(R.string.o_y));
            tvReadTime.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    public void setOnClickOpenListener(OnClickOpenListener listener) {
        // Replaces any earlier listener; passing null makes taps on the arrow do nothing.
        mOnClickOpenListener = listener;
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        // Replaces any earlier listener; passing null makes row taps do nothing.
        mOnJumpClickListener = listener;
    }

}
