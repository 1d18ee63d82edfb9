/*
 * Adapter for a reorderable list of HotSchedule items with an edit mode. Positions up to
 * unEditableLimit are pinned: they are not dragged, and an item dropped onto them lands just after
 * them. In edit mode the delete icon shows on editable rows, and a touch that moves more than 200
 * ms after going down asks the drag listener to start a drag. onItemMove reorders dataList in
 * place, notifies the rows and then the move listener.
 */
package com.garneto.app1.score.ui.home.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.entity.HotSchedule;
import com.garneto.app1.baselib.widget.drag.OnDragAdapterListener;
import com.garneto.app1.score.R;

import java.util.List;

public class HotScheduleTopRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder>
        implements com.garneto.app1.baselib.widget.drag.OnItemMoveListener {

    /**
     * Read by convert and the touch listener; setEditState changes it and rebinds every row.
     */
    public boolean editState = false;
    private OnDragAdapterListener dragAdapterListener;
    private OnItemMoveListener moveListener;
    private OnClickDeleteListener deleteListener;

    /**
     * Index of the last pinned position; -1 means nothing is pinned.
     */
    private int unEditableLimit = -1;

    /**
     * Time of the last ACTION_DOWN in milliseconds, reset to 0 on up or cancel.
     */
    private long eventTime = 0;

    /**
     * The list handed to the constructor; onItemMove changes it in place.
     */
    private List<HotSchedule> dataList;

    public HotScheduleTopRcvAdapter(List<HotSchedule> hotScheduleList) {
        super(R.layout.k_sx, hotScheduleList);
        this.dataList = hotScheduleList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            // A pinned item never moves.
            if (fromPosition <= unEditableLimit) {
                return;
            }

            // A drop inside the pinned range is pushed past it: with limit 1, a move from 4 to 0
            // becomes 4 to 2.
            if (unEditableLimit >= 0 && toPosition <= unEditableLimit) {
                toPosition = unEditableLimit + 1;
            }

            // Remove then insert at the target: from 4 to 2 shifts the old items at 2 and 3 down
            // by one.
            HotSchedule fromItem = dataList.get(fromPosition);
            dataList.remove(fromPosition);
            dataList.add(toPosition, fromItem);
            notifyItemMoved(fromPosition, toPosition);
            // Both end rows are rebound with a payload so their content matches their new
            // positions.
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);

            Logan.w3("fromPosition", fromPosition);
            Logan.w3("toPosition", toPosition);
            Logan.w3("dataList", dataList);

            if (null != moveListener) {
                moveListener.itemMoveFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchedule item, int position) {
        if (item == null) {
            return;
        }

        TextView tvName = (TextView) helper.getView(R.id.tv_score_personal_hot_name);
        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_score_hot_delete);
        ImageView ivFlag = (ImageView) helper.getView(R.id.iv_score_personal_flag);

        tvName.setText(item.getName());
        // Items flagged 1 are pinned, and their name view is disabled.
        tvName.setEnabled(item.getUnEditableFlag() != 1);

        if (editState && item.getUnEditableFlag() != 1) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }

        // The position is read when the click happens, so it stays correct after rows move.
        ivDelete.setOnClickListener(v -> {
            if (null != deleteListener) {
                deleteListener.clickDelete(helper.getAdapterPosition());
            }
        });

        // Sports 2, 3 and 5 get a flag icon; any other id hides it with INVISIBLE, which keeps its
        // space.
        switch (item.getSportId()) {
            case 2:
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.drawable.n_ff);
                break;
            case 3:
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.drawable.n_ft);
                break;
            case 5:
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.drawable.n_fq);
                break;
            default:
                ivFlag.setVisibility(View.INVISIBLE);
                break;
        }

        // This always returns false, so clicks and other touch handling still reach the row.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editState) {
                    return false;
                } else {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        int pos = helper.getAdapterPosition();
                        if (pos <= unEditableLimit) {
                            return false;
                        }
                        if (null != dragAdapterListener) {
                            // A drag starts only if the move comes more than 200 ms after the
                            // down; if no down was recorded, eventTime is 0 and the check passes
                            // at once.
                            if (System.currentTimeMillis() - eventTime > 200) {
                                dragAdapterListener.onPress(helper, pos);
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        eventTime = System.currentTimeMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        eventTime = 0;
                    }
                }
                return false;
            }
        });

    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    public void setOnItemMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setOnDeleteClickListener(OnClickDeleteListener clickListener) {
        this.deleteListener = clickListener;
    }

    /**
     * Rebinds all rows so delete icons and touch behaviour follow the new state.
     */
    public void setEditState(boolean state) {
        this.editState = state;
        notifyDataSetChanged();
    }

    /**
     * Nothing is rebound here; the limit applies to later moves and touches.
     */
    public void setUnEditableLimit(int unEditableLimit) {
        this.unEditableLimit = unEditableLimit;
    }

    public interface OnItemMoveListener {
        void itemMoveFinish();
    }

    public interface OnClickDeleteListener {
        void clickDelete(int position);
    }

}
