/*
 * Builds the list header for the hot news tab and installs it on an InfoNewsListAdapter.
 * addInfoHotHeader inflates a fresh header and fills a looping image banner, whose pages are made
 * by BannerViewHolder. It also fills a vertically flipping ticker of bullet titles and sets the
 * special-matches row's top margin depending on whether the ticker is shown. The result replaces
 * any earlier header. Banner taps go to BannerClickManager, and ticker taps go to
 * NavigateToDetailUtil.handleJump. Note that hotMatchList is accepted as a parameter but not read
 * in this code.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.banner.MZBannerView;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.hot.BulletBlocks;
import com.garneto.app1.information.ui.home.bean.hot.SpecialBlocks;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;

import java.util.List;

public class InfoHotHeaderHelper {

    /**
     * Any exception is printed and swallowed. If the failure happens before removeAllHeaderView,
     * the adapter keeps its previous header.
     */
    public static void addInfoHotHeader(InfoNewsListAdapter adapter, Context context, List<CommonBannerInfo> bannerList
            , List<BulletBlocks> bulletBlocksList, SpecialBlocks hotMatchList) {
        try{

            View header = View.inflate(context, R.layout.k_m1, null);
            showBanner(context, bannerList, header);
            boolean showBulletRun = showBulletRun(context, bulletBlocksList, header);

            // RecyclerView 顶部间距
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.findViewById(R.id.rv_special).getLayoutParams();
            lp.topMargin = (int) (showBulletRun ? context.getResources().getDimension(R.dimen.dp_m_2)
                    : context.getResources().getDimension(R.dimen.dp_4));

            // Clearing the existing headers first means repeated calls replace the header instead
            // of stacking new ones.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(header,0);
            adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void showBanner(Context context, List<CommonBannerInfo> bannerList, View header) {

        MZBannerView mBannerView =  header.findViewById(R.id.convenientBanner);
        // The indicator is styled before the visibility check, so these settings are applied even
        // when the banner ends up hidden.
        mBannerView.setIndicatorRes(R.drawable.y_l,R.drawable.d_5);
        mBannerView.setIndicatorPadding(0, DisplayUtil.dpToPx(3),0,0);
        mBannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.RIGHT,(int)context.getResources().getDimension(R.dimen.dp_12));

        // A null or empty list hides the banner and skips setting up pages and auto-play.
        if (bannerList == null || bannerList.isEmpty()) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.VISIBLE);
            // Pages advance every 5000 ms. Looping and the indicator dots are turned on only when
            // there are at least two pages, so a single banner stays still with no dots.
            mBannerView.setDelayedTime(5000);
            mBannerView.setCanLoop(bannerList.size() > 1);
            mBannerView.setIndicatorVisible(bannerList.size() > 1);

            // Each time the banner needs a holder, the creator builds a new BannerViewHolder from
            // the same list and context.
            mBannerView.setPages(bannerList, () -> createBannerHolder(bannerList,context));
            mBannerView.setPagePadding((int)context.getResources().getDimension(R.dimen.dp_6),(int)context.getResources().getDimension(R.dimen.dp_6));
            mBannerView.start();
        }
    }

    /**
     * Fills the ticker and returns true only when at least one bullet is shown, which the caller
     * uses to choose the top margin.
     */
    private static boolean showBulletRun(Context context, List<BulletBlocks> bulletBlocksList, View header) {
        boolean visible = false;

        LinearLayout rl_hot_run = header.findViewById(R.id.ll_hot_run);
        ViewFlipper vf_info_content = header.findViewById(R.id.viewflipper);
        // The flipper is cleared before the new views are added, so only this list's items appear.
        vf_info_content.removeAllViews();

        if (bulletBlocksList == null || bulletBlocksList.isEmpty()) {
            rl_hot_run.setVisibility(View.GONE);
        } else {
            rl_hot_run.setVisibility(View.VISIBLE);
            visible = true;
            vf_info_content.requestLayout();
            for(BulletBlocks bullet : bulletBlocksList){

                String title = bullet.getTitle();
                View v_info_mine = View.inflate(context,R.layout.k_ye, null);
                TextView tv_kill_push = v_info_mine.findViewById(R.id.tv_kill_push);
                // A null or empty title is shown as "----" so the ticker line never appears blank.
                tv_kill_push.setText(TextUtils.isEmpty(title) ? "----" : title);
                vf_info_content.addView(v_info_mine);

                String jumpId = bullet.getJumpId();
                int jumpType = bullet.getJumpType();
                String jumpUrl = bullet.getJumpUrl();
                int matchId = StringParser.parseInt(bullet.getJumpId());
                int sportId = StringParser.parseInt(bullet.getSportId());

                // Each ticker view captures its own bullet's jump values, so a tap routes to that
                // item.
                v_info_mine.setOnClickListener(v->
                        onBulletClick(context, jumpType, jumpId, jumpUrl, matchId, sportId,v)
                );

            }

            // Auto-flipping is enabled only with two or more items, so a single line does not
            // cycle.
            vf_info_content.setAutoStart(bulletBlocksList.size() > 1);

        }
        return visible;
    }

    /**
     * Creates one banner page view and binds a banner entry to it. The last created image and
     * title views are kept in fields and used by bindView.
     */
    static class BannerViewHolder implements MZViewHolder<CommonBannerInfo> {

        private int screenWidth;
        private int count;
        private MZBannerView.BannerPageClickListener clickListener;

        private ImageView bannerImage;
        private TextView titleTv;

        BannerViewHolder(int count, MZBannerView.BannerPageClickListener clickListener) {
            this.count = count;
            this.clickListener = clickListener;
            this.screenWidth = ScreenUtils.getAppScreenWidth();
        }

        private void onPageClick(int position, View view) {
            if (clickListener != null) {
                // The listener receives the stored banner image view, not the view passed into
                // this method, along with the bound position.
                clickListener.onPageClick(bannerImage, position);
            }
        }

        @Override
        public View createView(Context context, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.k_yn, null);
            bannerImage = view.findViewById(R.id.banner_image);
            titleTv = view.findViewById(R.id.tv_banner_title);
            return view;
        }

        @Override
        public void bindView(Context context, int position, CommonBannerInfo commonBannerInfo, View view) {

            // 赋值广告标语
            int sw = (int) (screenWidth - AppUtils.getDimension2(com.garneto.app1.baselib.R.dimen.dp_24));
            int sh = (int) (AppUtils.getDimension2(com.garneto.app1.baselib.R.dimen.dp_150));
            ImgLoadUtil.loadImageResizedWithPlaceholder(context, commonBannerInfo.getImgUrl(), bannerImage,R.drawable.e_24, sw, sh);
            titleTv.setText(commonBannerInfo.getTitle());
            // Taps on the image report this bind's position, which onBannerClick uses to look up
            // the entry.
            bannerImage.setOnClickListener(v -> onPageClick(position, v));
        }
    }

    private static MZViewHolder createBannerHolder(List<CommonBannerInfo> list,Context context) {
        // The holder is given the list size as its count, and its click callback looks up the
        // tapped entry in that same list.
        return new BannerViewHolder(list.size(), (iv, position) -> {
            onBannerClick(list,context,iv, position);
        });
    }

    private static void onBannerClick(List<CommonBannerInfo> list,Context context,View iv,int position) {
        // The position must be a valid index into the list that was passed to setPages.
        CommonBannerInfo commonBannerInfo = list.get(position);
        // The context must be an Activity; any other Context makes this cast throw.
        BannerClickManager.handleBannerClick((Activity) context, commonBannerInfo);
    }

    private static void onBulletClick(Context context, int jumpType, String jumpId, String jumpUrl, int matchId, int sportId,View view) {
        // Forwards all of the captured jump values to the shared navigation helper; the clicked
        // view is not used.
        NavigateToDetailUtil.handleJump(context, jumpType, jumpId, jumpUrl, matchId, sportId);
    }

}
