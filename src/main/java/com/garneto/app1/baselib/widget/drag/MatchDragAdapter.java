/*
 * Binds MatchLib entries into a reorderable list with a normal mode and an edit mode. Outside edit
 * mode a long press reports onLongPress to the OnDragAdapterListener. In edit mode rows shake,
 * editable rows show a delete icon, and a touch held past 100 ms reports onPress so the listener
 * can start a drag. ItemDragHelperCallback then calls onItemMove, which reorders the backing list.
 */
package com.garneto.app1.baselib.widget.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.List;

/**
 * 赛事选择 配置界面 ：列表配置
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, DragViewHolder> implements OnItemMoveListener {

    private boolean isEditMode;
    /**
     * Holds the dp_32 dimension cast to int, used as both width and height when loading logos.
     */
    private int dp_30 = (int) AppUtils.getDimension2(R.dimen.dp_32);
    private OnDragAdapterListener dragAdapterListener;


    public MatchDragAdapter(Context context) {
        super(R.layout.i_4);
    }

    @Override
    protected void convert(DragViewHolder helper, MatchLib item, int pos) {
        if (item == null){
            return;
        }
        ImageView iv_anchor = (ImageView)helper.itemView.findViewById(R.id.iv_anchor);
        ImageView iv_delete = (ImageView)helper.itemView.findViewById(R.id.iv_delete);
        // The delete icon shows only when the item allows editing and the adapter is in edit mode;
        // INVISIBLE keeps its space so row layout does not shift.
        if (!item.getIsEdit()){
            iv_delete.setVisibility(View.INVISIBLE);
        }else {
            iv_delete.setVisibility(isEditMode?View.VISIBLE:View.INVISIBLE);
        }
        TextView tv_name = (TextView)helper.itemView.findViewById(R.id.tv_name);
        ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, item.getLogo(), iv_anchor, R.mipmap.e_b, dp_30, dp_30);
        tv_name.setText(SubStringUtil.truncate(item.getCnAlias(),5));
        // Listeners are set again on every bind. They read the holder's current position when they fire.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = helper.getAdapterPosition();
                // getAdapterPosition is negative once the holder no longer maps to an item, for
                // example after a removal; such taps are dropped.
                if (current < 0) {
                    return;
                }
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(MatchDragAdapter.this, v, current);
                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In edit mode the long press is not consumed, since dragging there starts from
                // the touch listener instead.
                if (isEditMode){
                    return false;
                }
                int current = helper.getAdapterPosition();
                if (dragAdapterListener != null && current >= 0){
                    dragAdapterListener.onLongPress(helper, current);
                }
                return true;
            }
        });
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (isEditMode){
                    final int action = MotionEventCompat.getActionMasked(ev);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // startTime is one adapter field shared by every row, so it only
                            // tracks the latest press.
                            startTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int current = helper.getAdapterPosition();
                            // Every move event after 100 ms calls onPress again, so the listener
                            // has to tolerate repeated calls within one gesture.
                            if ((System.currentTimeMillis()-startTime) > 100 && dragAdapterListener != null && current >= 0) {
                                dragAdapterListener.onPress(helper, current);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            startTime = 0;
                            break;
                    }
                }
                // Returning false leaves the event to the view, so click and long-click handling
                // still run.
                return false;
            }
        });
        // Clears a shake left from an earlier bind of this recycled view; a new one starts only
        // when the view next attaches in edit mode.
        helper.itemView.clearAnimation();
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (v != null) {
                    if (isEditMode){
                        v.startAnimation(shakeAnimation());
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        // The listener is stored as a tag keyed by R.id.iv_anchor so the previous bind's listener
        // can be removed first, leaving one attached per view.
        Object previous = helper.itemView.getTag(R.id.iv_anchor);
        if (previous instanceof View.OnAttachStateChangeListener) {
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        helper.itemView.setTag(R.id.iv_anchor, listener);
        helper.itemView.addOnAttachStateChangeListener(listener);

    }

    public static Animation shakeAnimation() {
        // 以自身中心为轴来回小幅旋转
        RotateAnimation rotateAnimation = new RotateAnimation(
                -2f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 150 ms per sweep with REVERSE mode and -1 (infinite) repeats gives a 300 ms
        // back-and-forth swing between -2 and +2 degrees that runs until cleared.
        rotateAnimation.setDuration(150);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        return rotateAnimation;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        // With no data there is nothing to rebind, so the flag is only stored.
        if (getData() != null && !getData().isEmpty()){
            notifyDataSetChanged();
        }
    }

    private long startTime;

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            List<MatchLib> mData = getData();
            // Remove then insert: for [A,B,C], moving 0 to 2 gives [B,C] and then [B,C,A]. The
            // same numbers serve as data indexes and as adapter positions.
            MatchLib bean = mData.get(fromPosition);
            mData.remove(fromPosition);
            mData.add(toPosition, bean);
            notifyItemMoved(fromPosition, toPosition);
            // Both rows are rebound with a payload after the move so their bound state refreshes;
            // an out-of-range index is caught and only printed.
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks each hot-list entry followed or not by whether its tournament id is among ids.
     */
    public void checkExpand(List<Long> ids) {
        // Only the follow flags change and nothing is redrawn, so the caller refreshes the list;
        // ids must be non-null whenever the data has entries.
        for (MatchLib lib : getData()) {
            if (lib != null) {
                lib.setFollow(ids.contains(lib.getTournamentId()));
            }
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }
}
