/*
 * Binds a mixed RecyclerView list for the hot-match screen, and picks one of four layouts for each
 * item by its view type: an image banner, a jump-link row, live-stream cards and match cards.
 * convert sends each bound row to a handler. The handler casts the item's data to the type that
 * row expects and fills nothing when the data is null or of another type. Live cards and match
 * cards share a two-column margin rule keyed to the item's basePos. Banner taps open either a live
 * room through LiveLauncher or a match page through startHotMatchActivity.
 */
package com.garneto.app1.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.entity.MatchLiveEntity;
import com.garneto.app1.baselib.data.live.data.entity.RecommendInfo;
import com.garneto.app1.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.garneto.app1.baselib.data.live.data.itemdata.JumpLinkItem;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.banner.MZBannerView;
import com.garneto.app1.common.widget.banner.holder.MZHolderCreator;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;

import java.util.ArrayList;
import java.util.List;

public class HotMatchItemQuickAdapter extends BaseMultiItemQuickAdapter<HotMatchDataItem, BaseViewHolder> {
    /**
     * These view-type keys are registered in the constructor, and convert has a case for each one.
     * A row with any other type value falls through the switch and is left unbound.
     */
    private static final int TYPE_BANNER = 0x1;

    private static final int TYPE_LINK = 0x2;

    private static final int TYPE_LIVE = 0x3;
    private static final int TYPE_HOT_MATCH = 0x4;

    /**
     * Holds the context passed to the constructor. Only getContext, and through it
     * startHotMatchActivity, reads it; the card and banner handlers use the base adapter's
     * mContext.
     */
    private Context context;

    public HotMatchItemQuickAdapter(Context context, List<HotMatchDataItem> data) {
        super(data);
        this.context = context;
        // Each type is mapped to its layout here, so every view id a handler looks up must exist
        // in the layout matched to that handler's type.
        addItemType(TYPE_BANNER, R.layout.item_hot_match_banner);
        addItemType(TYPE_LINK, R.layout.item_hot_match_jump_link);
        addItemType(TYPE_LIVE, R.layout.item_hot_match_live);
        addItemType(TYPE_HOT_MATCH, R.layout.item_hot_match);
    }

    /**
     * Turns the item's list of RecommendInfo into banner pages, one image URL per entry, kept in
     * the same order. A null, non-list or empty list leaves the banner untouched.
     */
    private void handlerBanner(BaseViewHolder helper, HotMatchDataItem item, final int pos) {
        if (item.getData() != null && item.getData() instanceof List) {

            final List<RecommendInfo> banners = (List<RecommendInfo>) item.getData();
            if (banners.size() > 0) {
                List<String> images = new ArrayList<>();
                for (RecommendInfo recommendInfo : banners) {
                    images.add(recommendInfo.getAppImage());
                }

                MZBannerView convenientBanner = helper.getView(R.id.convenientBanner);
                convenientBanner.setIndicatorRes(R.drawable.banner_indicator_unselected, R.drawable.banner_indicator_selected);
                // A single image turns looping off so that one page does not cycle onto itself.
                // Two or more pages loop.
                if (images.size() == 1) {
                    convenientBanner.setCanLoop(false);
                } else {
                    convenientBanner.setCanLoop(true);
                }

                convenientBanner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int pos) {
                                // The page index is checked against the captured list before use.
                                // Type 1 opens the anchor's live room, and the cast requires
                                // mContext to be an Activity. Type 2 opens the match page with its
                                // id and match type. Any other type does nothing.
                                if (pos < banners.size()) {
                                    RecommendInfo recommendInfo = banners.get(pos);
                                    if (recommendInfo.getType() == 1) {
                                        LiveParams liveParams = new LiveParams(recommendInfo.getAnchorId());
                                        LiveLauncher.startLive((Activity) mContext, liveParams);
                                    } else if (recommendInfo.getType() == 2) {
                                        startHotMatchActivity(recommendInfo.getMatchId(), recommendInfo.getMatchType());
                                    }
                                }
                            }
                        });
                    }
                });
                // Called after setPages so the banner runs with the pages just set.
                convenientBanner.start();
            }
        }
    }

    /**
     * Builds one banner page. createView must run before onBind, because onBind uses the ImageView
     * that createView stores. A tap forwards the page position to the listener passed in.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView bannerImage;
        private MZBannerView.BannerPageClickListener clickListener;

        public BannerViewHolder(MZBannerView.BannerPageClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public View createView(Context context, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, String data, View v) {
            // Loads the page URL with the banner placeholder. It then sets a click that reports
            // this page's position, which the adapter maps back into its RecommendInfo list.
            ImgLoadUtil.loadImageWithPlaceholder(context, data, bannerImage, R.mipmap.ic_banner_placeholder);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        clickListener.onPageClick(bannerImage, position);
                    }
                }
            });
        }
    }

    /**
     * 跳转
     */
    private void handlerJumpLink(BaseViewHolder helper, HotMatchDataItem item) {
        // Fills the icon and the left and right text from the JumpLinkItem. The item's own click
        // listener is attached to the right-hand text only.
        if (item.getData() != null && item.getData() != null && item.getData() instanceof JumpLinkItem) {
            JumpLinkItem jumpLinkItem = (JumpLinkItem) item.getData();
            helper.setImageResource(R.id.leftIcon, jumpLinkItem.getResId());
            helper.setText(R.id.leftText, jumpLinkItem.getLeftText());
            helper.setText(R.id.rightText, jumpLinkItem.getRightText());
            helper.setOnClickListener(R.id.rightText, jumpLinkItem.getOnClickListener());
        }
    }

    private void handlerMatchLiveData(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        // The margins are set before the data check, so every live card gets column margins even
        // when its data is missing.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.<RelativeLayout>getView(R.id.itemLayout).getLayoutParams();
        int basePos = item.getBasePos();
        // The row at basePos always gets left-column margins (12dp left, 6dp right), and the rows
        // after it alternate. For basePos 3 (odd), pos 3 gives (3+1-3)%2 = 1, which equals 1, so
        // it takes the left column; pos 4 gives 0, so it takes the right column (6dp left, 12dp
        // right). For basePos 2, pos 2 gives 0, which equals 0, so it takes the left column.
        boolean leftRight = (basePos % 2 == 0) ? true : false;
        if ((pos + (leftRight ? 0 : 1) - basePos) % 2 == (leftRight ? 0 : 1)) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(12.0F);
            layoutParams.rightMargin = DisplayUtil.dpToPx(6.0F);
        } else {
            layoutParams.leftMargin = DisplayUtil.dpToPx(6.0F);
            layoutParams.rightMargin = DisplayUtil.dpToPx(12.0F);
        }

        if (item.getData() != null && item.getData() instanceof MatchLiveEntity) {
            MatchLiveEntity matchLiveEntity = (MatchLiveEntity) item.getData();

            // Fills the live image, the anchor avatar, the title, the nickname and the view count
            // from the MatchLiveEntity.
            ImgLoadUtil.loadImageWithPlaceholder(mContext, matchLiveEntity.getLiveImage(), (ImageView) helper.getView(R.id.iv_match_image), R.mipmap.ic_match_placeholder);
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, matchLiveEntity.getLiveHeadImage(), (ImageView) helper.getView(R.id.iv_anchor));
            helper.setText(R.id.tv_desc, matchLiveEntity.getLiveTitle());
            helper.setText(R.id.tv_anchor_name, matchLiveEntity.getNickname());
            helper.setText(R.id.tv_scan_count, matchLiveEntity.getScanCount());
        }
    }

    /**
     * Returns the context given at construction, which startHotMatchActivity uses for routing.
     */
    public Context getContext(){
        return context;
    }

    /**
     * 启动赛事页
     */
    public void startHotMatchActivity(long eventId, int matchType) {
        // The long event id is narrowed to int for the router call.
        RouterIntent.openMatchActivity(getContext(), (int) eventId, matchType);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        // Dispatches on the holder's view type. pos is passed on because the card handlers need it
        // for the column-margin rule.
        switch (helper.getItemViewType()) {
            case TYPE_BANNER:
                handlerBanner(helper, item, pos);
                break;
            case TYPE_LINK:
                handlerJumpLink(helper, item);
                break;
            case TYPE_LIVE:
                handlerMatchLiveData(helper, item, pos);
                break;
            case TYPE_HOT_MATCH:
                handlerHotMatchData(helper, item, pos);
                break;
        }
    }

    /**
     * 热门赛事
     */
    private void handlerHotMatchData(BaseViewHolder helper, HotMatchDataItem item, int pos) {
        // Uses the same two-column margin rule as the live cards, so match cards alternate columns
        // starting from their own basePos.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.<RelativeLayout>getView(R.id.itemLayout).getLayoutParams();
        int basePos = item.getBasePos();
        boolean leftRight = (basePos % 2 == 0) ? true : false;
        if ((pos + (leftRight ? 0 : 1) - basePos) % 2 == (leftRight ? 0 : 1)) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(12.0F);
            layoutParams.rightMargin = DisplayUtil.dpToPx(6.0F);
        } else {
            layoutParams.leftMargin = DisplayUtil.dpToPx(6.0F);
            layoutParams.rightMargin = DisplayUtil.dpToPx(12.0F);
        }

        // A match card shows the thumbnail and a title such as "A vs B" built from the host and
        // guest team names. No click handling is set here.
        if (item.getData() != null && item.getData() instanceof HotMatchEntity) {

            HotMatchEntity matchLiveEntity = (HotMatchEntity) item.getData();
            ImgLoadUtil.loadImageWithPlaceholder(mContext, matchLiveEntity.getThumbVid(), (ImageView) helper.getView(R.id.iv_match_image), R.mipmap.ic_match_placeholder);
            String strDesc = matchLiveEntity.getHostTeamName() + " vs " + matchLiveEntity.getGuestTeamName();
            helper.setText(R.id.tv_desc, strDesc);

        }
    }
}
