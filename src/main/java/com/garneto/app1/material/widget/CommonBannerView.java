/*
 * Wraps an inflated MZBannerView in a FrameLayout and feeds it a list of BannerInfo items, with
 * one BannerViewHolder per page. The setters for delay, margin, transformer, indicator drawables
 * and type only store values. They take effect at the next setData call, which applies them all
 * and starts the banner. currentType picks the page layout. Type 1 shows a resized image. Type 2
 * shows either a lucky-box page with count and open labels or a small image. The holder reads the
 * outer list and currentType, so both must be set before pages are built.
 */
package com.garneto.app1.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.banner.MZBannerView;
import com.garneto.app1.common.widget.banner.holder.MZHolderCreator;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;
import com.garneto.app1.common.widget.banner.transformer.ScaleInTransformer;
import com.garneto.app1.material.entity.BannerInfo;

import java.util.List;

public class CommonBannerView<T extends BannerInfo> extends FrameLayout implements SkinCompatSupportable {

    /**
     * Assigned by initView from every constructor and added as this frame's child.
     */
    private MZBannerView bannerView;
    private List<T> data;
    private OnItemClickListener<T> listener;
    /**
     * Default auto-scroll delay handed to the banner in setData. Call setDelayTime before setData
     * for a different value to apply.
     */
    private int delayTime = 5000;

    /**
     * These field initializers call getContext(). That works because the View constructor has
     * stored the context before subclass initializers run.
     */
    private ViewPager.PageTransformer pageTransformer =
            new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(R.dimen.dp_5));

    /**
     * Indicator drawables. Setting either one to -1 through its setter skips all indicator setup
     * in setData.
     */
    private int unSelectRes = R.drawable.d_a;
    private int selectRes = R.drawable.d_5;

    /**
     * Page margin for both sides, converted from a dimension resource to pixels and truncated to
     * int.
     */
    private int leftRightMargin = (int) getContext().getResources().getDimension(R.dimen.dp_6);

    //1:图片，多个图片，2：盲盒，多两个控件
    private int currentType = 1;

    /**
     * Receives the tapped item and its index in the list passed to setData.
     */
    public interface OnItemClickListener<K> {
        void onItemClick(K t, int position);
    }

    public CommonBannerView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * With attachToRoot false, inflate returns the banner itself, so it can be cast and then added
     * explicitly with layout params generated from this frame.
     */
    private void initView(Context context){
        bannerView = (MZBannerView) LayoutInflater
                .from(context)
                .inflate(R.layout.k_n, this, false);

        addView(bannerView);
    }

    /**
     * A null listener is ignored.
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener){
        if (listener != null){
            if (bannerView != null){
                bannerView.addPageChangeListener(listener);
            }
        }
    }

    public MZBannerView getBannerView() {
        return bannerView;
    }

    /**
     * setData later overwrites this with data.size() > 1.
     */
    public void setBannerCanLoop(boolean canLoop){
        if (bannerView != null){
            bannerView.setCanLoop(canLoop);
        }
    }

    /**
     * Must be called before setData, because holders read it when pages are created and bound.
     * BannerViewHolder handles only the values 1 and 2.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * A null or empty list returns early and leaves the previous pages in place. Any exception
     * thrown during setup is printed, and the remaining steps are skipped.
     */
    public void setData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        this.data = data;
        try {
            // The click callback uses the list captured here but reads the listener field at click
            // time, so setListener may also be called after setData.
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    try {
                        if (listener != null) {
                            listener.onItemClick(data.get(position), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            bannerView.setDelayedTime(delayTime);
            // Looping and indicators are enabled only for more than one item. For example, 3 items
            // loop and show dots, while 1 item stays still with no dots.
            bannerView.setCanLoop(data.size() > 1);

            if (unSelectRes != -1 && selectRes != -1){
                bannerView.setIndicatorRes(unSelectRes, selectRes);
                bannerView.setIndicatorVisible(data.size() > 1);

                // Bottom padding is minus 4dp, converted to pixels.
                bannerView.setIndicatorPadding(0,0,0, -DisplayUtil.dpToPx(4.0f));
            }

            bannerView.setPages(data, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // The same margin is applied on the left and the right.
            bannerView.setPageMargin(leftRightMargin, leftRightMargin);
            if (pageTransformer != null){
                bannerView.setViewPagerTransformer(pageTransformer);
            }
            // Started last, once pages, margin and transformer are all in place.
            bannerView.start();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setLeftRightMargin(int leftRightMargin) {
        this.leftRightMargin = leftRightMargin;
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
    }

    /**
     * Required by SkinCompatSupportable. Nothing in this view reacts to a skin change.
     */
    @Override
    public void applySkin() {

    }

    /**
     * The view fields keep whatever the last createView call found. onBind uses them, so it relies
     * on being called for the same page right after createView.
     */
    public class BannerViewHolder implements MZViewHolder<T> {

        private ImageView imageView;
        private TextView countText;
        private TextView openText;

        public BannerViewHolder() {
        }

        @Override
        public View createView(Context context, int position) {
            View view = null;
            if (currentType == 1){
                view = LayoutInflater.from(context).inflate(R.layout.i_1, bannerView, false);
            } else if (currentType == 2){
                // Type 2 casts to CommonBannerInfo, so the list must hold that type. A non-null
                // lucky box group selects the box layout and its count and open labels.
                if (((CommonBannerInfo) data.get(position)).getLuckyBoxGroup() != null){
                    view = LayoutInflater.from(context).inflate(R.layout.n_6, bannerView, false);
                    countText = view.findViewById(R.id.tv_box_count);
                    openText = view.findViewById(R.id.tv_box_open);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.i_f, bannerView, false);
                }
            }

            // Every layout used above must contain an ImageView with id iv.
            imageView = view.findViewById(R.id.iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, T data, View view) {

            if (data == null) {
                return;
            }

            if (currentType == 1){
                // A default resource id of 0 means unset, so the shared fallback placeholder is
                // used.
                int resId = data.getDefaultResId() == 0 ? R.drawable.e_24 : data.getDefaultResId();
                // The target size is screen width minus 24dp by 150dp. For example, a 1080px
                // screen at density 3 gives 1008 by 450.
                ImgLoadUtil.loadImageResizedWithPlaceholder(
                        context,
                        data.getImgUrl(),
                        imageView,
                        resId,
                        (int) (ScreenUtils.getAppScreenWidth() - AppUtils.getDimension2(R.dimen.dp_24)),
                        (int) AppUtils.getDimension2(R.dimen.dp_150)
                );
            } else if (currentType == 2){

                // Looks up the outer list by position instead of using the bound item, so position
                // must index that list.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo) CommonBannerView.this.data.get(position)).getLuckyBoxGroup();

                if (luckyBoxGroup != null){
                    countText.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
                    // A count of 0 hides the badge but keeps its space, because INVISIBLE is used
                    // rather than GONE.
                    if (luckyBoxGroup.getEnableCount() == 0){
                        countText.setVisibility(View.INVISIBLE);
                    } else {
                        countText.setVisibility(View.VISIBLE);
                    }

                    imageView.setImageResource(R.drawable.k_im);
                    openText.setVisibility(View.VISIBLE);
                } else {
                    // Pages without a lucky box load a 52dp square image with a placeholder.
                    ImgLoadUtil.loadImageResizedWithPlaceholder(
                            context,
                            data.getImgUrl(),
                            imageView,
                            R.drawable.e_2b,
                            (int) AppUtils.getDimension2(R.dimen.dp_52),
                            (int) AppUtils.getDimension2(R.dimen.dp_52)
                    );
                }
            }
        }
    }
}
