/*
 * Shows a popup list of barrage packs above an anchor view, lets the user pick one, and keeps at
 * most one item flagged as selected. The host fills the shared `barrages` list through
 * `setBarrages`. Each `show` call builds a fresh `PopupWindow` and `BarrageListAdapter` over that
 * same list. Taps call `onItemClick` and the cancel text calls `onCancelClick`, and both report to
 * `OnItemSelectListener`. `removeBarrage` and `selectBarrage` change the list or selection from
 * outside and refresh the adapter only once `show` has created it.
 */
package com.garneto.app1.main.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.BarrageListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕选择器
 */

public class LiveBarragePopProvider {
    private Activity activity;
    private View contentView;
    private PopupWindow popupWindow;
    private BarrageListAdapter adapter;

    /**
     * The adapter built in `show` holds this same list, so selection flags set here appear after
     * `notifyDataSetChanged`; `setBarrages` replaces the reference rather than copying into it.
     */
    private List<LivePackData> barrages = new ArrayList<>();

    /**
     * Notified of picks and cancels; may be null, and every call site checks before calling it.
     */
    private OnItemSelectListener listener;

    public LiveBarragePopProvider(Activity activity, OnItemSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The bounds check guards against a position that no longer exists after the list was
     * replaced. The listener hears the pick before the flags change, then all flags are cleared so
     * only the tapped item ends up selected. The adapter passed in by the click callback is the
     * one refreshed before the popup closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (barrages == null || barrages.size() <= position)
            return;
        LivePackData data = barrages.get(position);
        if (listener != null)
            listener.onItemSelected(data);
        clearSelection();
        data.setSelected(true);
        adapter.notifyDataSetChanged();
        dismiss();
    }


    /**
     * Clears every selection flag but does not refresh the adapter. The popup is closed before the
     * listener is told, so the listener sees it already dismissed.
     */
    private void onCancelClick(View view) {
        clearSelection();
        dismiss();
        if (listener != null)
            listener.onCancel(view);
    }

    /**
     * Turns a popup or anchor size into a measure spec. `WRAP_CONTENT` maps to `UNSPECIFIED`, so
     * the content measures at its natural size. Any real size, such as the 96dp popup width in
     * pixels, is measured `EXACTLY`.
     */
    private int makeMeasureSpec(int value) {
        int mode = value == WindowManager.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), mode);
    }

    /**
     * Returns the id of the first entry whose id equals `articleId`, otherwise the first entry's
     * id. For example, ids [a, b] with "c" requested return "a". An empty list, or a null
     * `articleId` (which throws inside the try), returns "".
     */
    public String findArticleId(String articleId) {
        if (barrages == null || barrages.isEmpty())
            return "";
        LivePackData selectedItem = null;
        try {
            int size = barrages.size();
            for (int i = 0; i < size; i++) {
                LivePackData barrage = barrages.get(i);
                if (barrage == null) {
                    continue;
                }
                if (articleId.equals(barrage.getArticleId())) {
                    selectedItem = barrage;
                    break;
                }
            }
            if (selectedItem == null) {
                selectedItem = barrages.get(0);
            }
            if (selectedItem != null) {
                return selectedItem.getArticleId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Safe to call at any time; it does nothing before the first `show` or when the popup is
     * already closed.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Consumes one unit of the first entry matching `articleId`. With count 3 the entry stays with
     * count 2 and is unselected; with count 1 the entry is removed from the list. With no match
     * the list is unchanged but still re-published.
     */
    public void removeBarrage(String articleId) {
        if (barrages == null || barrages.isEmpty())
            return;
        try {
            LivePackData selectedItem = null;
            List<LivePackData> selectedItemList = new ArrayList<>();

            for (LivePackData item : barrages) {
                if (item.getArticleId().equals(articleId)) {
                    if (item.getCount() > 1) {
                        //如果还有不止一个，不删除，减一
                        item.setSelected(false);
                        item.setCount(item.getCount() - 1);
                        selectedItem = null;
                    } else {
                        selectedItem = item;
                    }
                    break;
                }
            }
            if (selectedItem != null) {
                barrages.remove(selectedItem);
            }

            // The surviving entries are copied into a new list, so both this field and the adapter
            // (through `setNewData`) switch to a fresh list instance.
            selectedItemList.addAll(barrages);
            setBarrages(selectedItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the loop threw, so the list on screen is refreshed either way.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Only resets the flags; callers must notify the adapter themselves to redraw.
     */
    public void clearSelection() {

        if (barrages == null || barrages.isEmpty())
            return;
        for (LivePackData item : barrages) {
            item.setSelected(false);
        }
    }

    /**
     * The code-driven version of a tap: the listener is notified, the match is flagged, the
     * adapter refreshes and the popup closes. If nothing matches, the earlier `clearSelection`
     * still leaves every item unselected, with no refresh.
     */
    public void selectBarrage(String articleId) {
        if (barrages == null || barrages.isEmpty())
            return;

        try {

            clearSelection();
            LivePackData selectedItem = null;
            int size = barrages.size();
            for (int i = 0; i < size; i++) {
                LivePackData barrage = barrages.get(i);
                if (barrage == null) {
                    continue;
                }
                if (articleId.equals(barrage.getArticleId())) {
                    selectedItem = barrage;
                    break;
                }
            }
            if (selectedItem != null) {
                if (listener != null) {
                    listener.onItemSelected(selectedItem);
                }
                // Clearing again after the callback means only `selectedItem` ends up flagged,
                // whatever flags were touched during the callback.
                clearSelection();
                selectedItem.setSelected(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the caller's list by reference and, if `show` already made an adapter, hands it the
     * same list.
     */
    public void setBarrages(List<LivePackData> barrages) {
        if (this.barrages == null)
            this.barrages = new ArrayList<>();

        this.barrages = barrages;

        if (adapter != null) {
            adapter.setNewData(barrages);
        }
    }


    /**
     * Each call rebuilds the popup: 96dp wide, wrap-content height, transparent background. It is
     * not focusable but does react to outside touches. With an empty list only a toast is shown
     * and no popup appears.
     */
    public void show(View anchor) {
        if (activity != null) {
            popupWindow = new PopupWindow(activity);
            contentView = LayoutInflater.from(activity).inflate(R.layout.j_x, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

            // Example: at density 2, the height is 5 × 88px + 40px = 480px, so the list scrolls
            // past five rows.
            if (barrages.size() > 4) {//超过4个时固定高度：5个条目的高度加上头部
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = 5 * (int) (activity.getResources().getDimension(R.dimen.dp_44)) + (int) activity.getResources().getDimension(R.dimen.dp_20);
                recyclerView.setLayoutParams(layoutParams);
            }

            TextView tvCancel = contentView.findViewById(R.id.tvCancel);

            popupWindow.setContentView(contentView);
            popupWindow.setWidth((int) activity.getResources().getDimension(R.dimen.dp_96));
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            if (barrages == null || barrages.isEmpty()) {
                ToastUtils.showToast("暂时还没有炫彩弹幕哦，去开宝箱领取吧~");
                return;
            }

            // The adapter created here is the one that `setBarrages`, `removeBarrage` and
            // `selectBarrage` later refresh.
            recyclerView.setAdapter(adapter = new BarrageListAdapter(barrages));
            adapter.setOnItemClickListener(this::onItemClick);
            tvCancel.setOnClickListener(this::onCancelClick);

        }

        // When `activity` is null, the popup and content from an earlier `show` are reused, if
        // there were any.
        if (contentView != null) {
            if (popupWindow != null) {
                final View contentView = this.contentView;

                // The content is measured before showing because its height is needed to lift the
                // popup above the anchor.
                contentView.measure(makeMeasureSpec(popupWindow.getWidth()),
                        makeMeasureSpec(popupWindow.getHeight()));


                int measuredHeight = popupWindow.getContentView().getMeasuredHeight();
                anchor.measure(makeMeasureSpec(anchor.getWidth()), makeMeasureSpec(anchor.getHeight()));
                int height = anchor.getMeasuredHeight();


                int[] location = new int[2];
                anchor.getLocationOnScreen(location);


                // `showAsDropDown` normally places the popup below the anchor. Shifting it up by
                // content height plus anchor height plus 6dp puts it above the anchor with a 6dp
                // gap, aligned right. Example: 300px content, 100px anchor and 12px gap give an
                // offset of -412.
                PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, -(measuredHeight + height + (int) activity.getResources().getDimension(R.dimen.dp_6)), Gravity.RIGHT);
            }
        }
    }


    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(LivePackData data);

        void onCancel(View view);
    }
}
