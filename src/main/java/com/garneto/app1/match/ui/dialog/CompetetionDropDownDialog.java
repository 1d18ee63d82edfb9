/*
 * Shows a drop-down list of strings in a partial-shadow popup, highlights the row at
 * selectedIndex, and reports taps through an OnSelectListener. initContentView builds the
 * RecyclerView and adapter, so setDataWithSelection works only after the content view exists. A
 * tap updates selectedIndex, passes the position and text to the listener, may dismiss the popup,
 * and then redraws the rows so the highlight moves.
 */
package com.garneto.app1.match.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.xpopup.impl.PartShadowPopupView;
import com.garneto.app1.common.widget.xpopup.interfaces.OnSelectListener;
import com.garneto.app1.match.R;

import java.util.ArrayList;
import java.util.List;

public class CompetetionDropDownDialog extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private EasyAdapter<String> adapter;
    private OnSelectListener selectListener;
    /**
     * Position of the highlighted row, compared with each bound position in the adapter; it starts
     * at the first row.
     */
    private int selectedIndex = 0;

    public CompetetionDropDownDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the adapter's rows and scrolls so the selected row is visible, then returns this
     * for chaining. adapter and recyclerView are assigned in initContentView, so this must be
     * called after that has run.
     */
    public CompetetionDropDownDialog setDataWithSelection(List<String> data, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        adapter.setData(data);
        recyclerView.scrollToPosition(selectedIndex);
        return this;
    }

    public CompetetionDropDownDialog setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without the shadow background, the popup gets a solid background and no elevation: the
        // configured drawable if there is one, otherwise white.
        if (!popupInfo.hasShadowBg) {
            if (getPopupBackground() == null) {
                popupView.setBackgroundColor(Color.WHITE);
            } else {
                popupView.setBackgroundDrawable(getPopupBackground());
            }
            popupView.setElevation(0);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.r_z, parent, false);
        return view;
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        recyclerView = contentView.findViewById(R.id.rv_item_contents);
        adapter = new EasyAdapter<String>(new ArrayList<>(), R.layout.x_l) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String s, int position) {
                TextView item_content = holder.getView(R.id.tv_content);
                item_content.setText(s);
                // The selected row uses the fixed accent color; the other rows use the skin-aware
                // color, so they follow the active theme.
                if (selectedIndex == position) {
                    item_content.setTextColor(AppUtils.getColorRes(R.color.color_67B6FF));
                } else {
                    item_content.setTextColor(SkinCompatResources.getInstance().getColor(R.color.skin_505B71_CCFFFFFF));
                }
                // The divider is hidden only under the last row.
                holder.getView(R.id.line).setVisibility(position == getData().size() - 1? View.GONE : View.VISIBLE);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The index is stored before notifyDataSetChanged below, so the redraw highlights
                // the tapped row.
                selectedIndex = position;
                if (selectListener != null)
                    selectListener.onSelect(position, adapter.getData().get(position));
                if (popupInfo.autoDismiss) dismiss();

                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
