/*
 * Lays out a horizontally scrolling list of hot anchors under a title and, for some anchor types,
 * a two-column grid of rookie anchors with its own header and more button. The type given to the
 * first constructor decides in initView whether the rookie grid and its adapter are built; the XML
 * constructors leave type null, so they hide it. Callers then push data with setHotGroup and
 * updateRookieList and attach click listeners; the rookie methods skip the adapter when it was
 * never created.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotGroup;
import com.garneto.app1.baselib.data.live.data.entity.TitleInfo;
import com.garneto.app1.baselib.utils.utils.AnchorTitleBuilder;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter;
import com.garneto.app1.main.ui.adapter.AnchorHotAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotLayout extends FrameLayout {
    private String type;
    private View titleLayout;
    private View contentLayout;
    private TextView hotName;
    private TextView titleName;
    private View titleIcon;
    private RecyclerView recyclerView;
    private ImageView rookieIcon;
    private View rookieTitleLayout;
    private TextView rookieTitleName;
    private TextView moreButton;
    private RecyclerView rookieRecyclerView;

    private AnchorHotAdapter hotAdapter;
    private AnchorsAdapter rookieAdapter;

    public AnchorHotLayout(@NonNull Context context, String type) {
        super(context);
        // type must be set before initView, which branches on it.
        this.type=type;
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.f_o, this, true);
        contentLayout = findViewById(R.id.layout_content);
        recyclerView = findViewById(R.id.recyclerView);

        titleLayout = findViewById(R.id.layout_title);
        hotName = findViewById(R.id.tv_hot_name);
        ImageView hotIcon = findViewById(R.id.iv_icon2);
        titleName = titleLayout.findViewById(R.id.tv_name);
        titleIcon = titleLayout.findViewById(R.id.iv_icon);

        rookieTitleLayout = findViewById(R.id.layout_title_rookie);
        rookieRecyclerView = findViewById(R.id.recyclerView_rookie);
        rookieIcon = rookieTitleLayout.findViewById(R.id.iv_icon);

        rookieTitleName = rookieTitleLayout.findViewById(R.id.tv_name);
        moreButton = rookieTitleLayout.findViewById(R.id.tv_more);
        moreButton.setVisibility(View.VISIBLE);
        rookieTitleName.setText("新秀主播");
        // The rookie header icon comes from AnchorTitleBuilder for type "14", the same type
        // hideRookieSection labels 新秀主播; resource 0 clears the icon's background.
        rookieIcon.setImageResource(AnchorTitleBuilder.getTypeIconRes("14"));
        rookieIcon.setBackgroundResource(0);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        hotAdapter = new AnchorHotAdapter(getContext());
        recyclerView.setAdapter(hotAdapter);

        // Only types "1", "2" and "7" get the rookie grid; for any other type rookieAdapter stays
        // null.
        if("1".equals(type) || "2".equals(type) || "7".equals(type)){
            rookieRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            rookieAdapter = new AnchorsAdapter(new ArrayList<>());
            rookieRecyclerView.setAdapter(rookieAdapter);
        }else{
            hideRookieSection();
        }
    }

    /**
     * moreButton is hidden again because initView made it visible. For type "14" the hot section
     * itself is relabelled as the rookie list.
     */
    private void hideRookieSection(){
        rookieTitleLayout.setVisibility(GONE);
        rookieRecyclerView.setVisibility(GONE);
        moreButton.setVisibility(GONE);

        if("14".equals(type)){
            hotName.setText("新秀主播");
        }
    }

    public void setHotGroup(AnchorHotGroup hotGroup) {
        // A null group, null list or empty list hides the whole content area and leaves the
        // adapter's old data in place.
        if(hotGroup == null || hotGroup.getHots() == null || hotGroup.getHots().isEmpty()){
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // Without title info the previous icon and name stay.
        if (null != hotGroup.getTitleInfo()) {
            TitleInfo info = hotGroup.getTitleInfo();
            titleIcon.setBackgroundResource(info.getResId());
            titleName.setText(info.getName());
        }
        hotAdapter.setNewData(hotGroup.getHots());
    }

    public void updateRookieList(List<AnchorInfo> rookies){
        // Only the rookie title row is toggled here; the grid's own visibility is not changed.
        // Without an adapter the title is hidden even when rookies are given.
        if(rookies != null && !rookies.isEmpty() && rookieAdapter != null){
            rookieTitleLayout.setVisibility(VISIBLE);
            rookieAdapter.setNewData(rookies);
        }else{
            rookieTitleLayout.setVisibility(GONE);
            if(rookieAdapter != null) rookieAdapter.setNewData(null);
        }
    }

    /**
     * Passing null here removes the more button's click listener, unlike the item setters below,
     * which ignore null.
     */
    public void setMoreOnClickListener(OnClickListener listener){
        if(moreButton != null)
            moreButton.setOnClickListener(listener);
    }
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        if(listener != null && hotAdapter != null){
            hotAdapter.setOnItemClickListener(listener);
        }
    }
    public void setRookieOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener){
        if(listener != null && rookieAdapter != null){
            rookieAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * Hides only the hot section's title row; the rookie header is separate.
     */
    public void setTitleLayoutVisible(boolean visible){
        this.titleLayout.setVisibility(visible ? VISIBLE : GONE);
    }
}
