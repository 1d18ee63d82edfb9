/*
 * Renders a mixed list of saved items: news articles, community posts and short-video tiles. News
 * and post entries can also be date header rows of type 0. The item type picks the layout in the
 * constructor, while convert picks the binding by the item's class. So a header shows a date line,
 * and other rows fill in a title, counters, media and click routes. Star-icon taps go to the
 * cancelListenter callback with the item id and type, and title or thumbnail taps open detail
 * screens through the router. Video tiles share itemWidth, which is derived once from the screen
 * width, to size their thumbnails.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.multiview.ImageInfo;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.user.R;
import com.garneto.app1.user.entity.CollectionNewsList;
import com.garneto.app1.user.entity.CommunityPostList;
import com.garneto.app1.user.entity.ObriBexList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function2;

// 收藏 适配器
public class CollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives the tapped item's id and its item type when the star icon is clicked; while it is
     * null, those taps do nothing.
     */
    public Function2<String, Integer, Integer> cancelListenter;
    /**
     * pageNum and pageSize are passed as strings to the video detail screen when a video tile is
     * tapped.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public CollectionAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        // Type 0 is the date header row.
        addItemType(0, R.layout.k_hn);

        // Types 1 and 4 share layout k_hz, and types 2 and 5 share k_h2. They differ in binding
        // only because 4 and 5 hide the star icon.
        addItemType(1, R.layout.k_hz);
        addItemType(2, R.layout.k_h2);
        addItemType(3, R.layout.k_ht);

        addItemType(4, R.layout.k_hz);
        addItemType(5, R.layout.k_h2);

        // Types 11 and 12 get layouts but no binding, because convert returns early for them.
        addItemType(11, R.layout.k_h1);
        addItemType(12, R.layout.k_hx);

        // Tile width is half the screen width minus the dp_17 dimension; with a 1080px screen and
        // a 51px dimension it is 540 - 51 = 489.
        itemWidth = (int) (ScreenUtils.getScreenWidth(activity) * 1f / 2f - activity.getResources().getDimension(R.dimen.dp_17));
    }

    /**
     * Returns the date followed by " / " and either 今天 or a weekday name; a null date is treated
     * as an empty string.
     */
    private String getCreateDate(String createdDate) {
        String dayForWeek = "";
        createdDate = createdDate == null ? "" : createdDate;
        // Today is checked first, so the weekday lookup runs only for other dates.
        if (isNow(createdDate)) {
            return createdDate + " / " + "今天";
        }
        // An unparseable date, including the empty string, throws inside dayForWeek and is caught
        // here, leaving the weekday part empty.
        try {
            switch (dayForWeek(createdDate)) {
                case 1:
                    dayForWeek = "星期一";
                    break;
                case 2:
                    dayForWeek = "星期二";
                    break;
                case 3:
                    dayForWeek = "星期三";
                    break;
                case 4:
                    dayForWeek = "星期四";
                    break;
                case 5:
                    dayForWeek = "星期五";
                    break;
                case 6:
                    dayForWeek = "星期六";
                    break;
                case 7:
                    dayForWeek = "星期日";
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no weekday matched, the result ends in " / " with nothing after it.
        return createdDate + " / " + dayForWeek;
    }

    /**
     * Pool of placeholder drawables for video thumbnails while the cover loads.
     */
    private final int[] thumbs = new int[]{
            R.drawable.a_f,
            R.drawable.a_2,
            R.drawable.a_o,
            R.drawable.a_q,
            R.drawable.a_t
    };

    /**
     * Picks one of the five drawables uniformly at random; the fallback return is reached only if
     * the pick throws.
     */
    private int getRandomThumbs() {
        try {
            int i = new Random().nextInt(thumbs.length);
            return thumbs[i];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return com.garneto.app1.baselib.R.drawable.a_o;
    }

    /**
     * True only on an exact string match with today's date in yyyy-MM-dd for the device's default
     * time zone; a value with a time part or without zero padding never counts as today.
     */
    private boolean isNow(String time) {
        boolean flag = false;
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        if (time == null) time = "";
        if (time.equals(df.format(dt))) {
            flag = true;
        }
        return flag;
    }

    /**
     * Converts Calendar's numbering, where Sunday is 1 and Saturday is 7, into Monday = 1 through
     * Sunday = 7. Sunday maps to 7, Monday (2) to 1 and Saturday (7) to 6. An unparseable string
     * throws ParseException to the caller.
     */
    public int dayForWeek(String pTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * Set in the constructor and used for both thumbnail height scaling and the resize of the
     * cover image.
     */
    private int itemWidth;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Types 11 and 12 have static layouts with nothing to bind.
        if (item.getItemType() == 11 || item.getItemType() == 12) {
            return;
        }
        if (item instanceof CollectionNewsList) {
            CollectionNewsList news = (CollectionNewsList) item;
            // A news header shows the footprint date when one is present, falling back to the
            // created date.
            if (item.getItemType() == 0) {
                if (!TextUtils.isEmpty(news.getFootprintDate())) {
                    ((TextView) helper.getView(R.id.tv_colloction_datetime)).setText(getCreateDate(news.getFootprintDate()));
                } else {
                    ((TextView) helper.getView(R.id.tv_colloction_datetime)).setText(getCreateDate(news.getCreatedDate()));
                }
                return;
            }
            ((TextView) helper.getView(R.id.tv_colloction_title)).setText(news.getTitle());
            // A new listener is set on every bind, so a recycled row reports the item it currently
            // shows.
            helper.getView(R.id.sb_hisfrStarIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListenter != null)
                        cancelListenter.invoke(news.getId(), item.getItemType());
                }
            });
            // Since the view type equals the item type, a holder that hid the star for type 4 or 5
            // is not reused for types 1 or 2.
            if (item.getItemType() == 4 || item.getItemType() == 5) {
                helper.getView(R.id.sb_hisfrStarIv).setVisibility(View.GONE);
            }
            ((TextView) helper.getView(R.id.tv_colloction_num)).setText("" + news.getCommentCount());
            // The cover picture is preferred; imgUrl is used only when the cover is empty.
            if (TextUtils.isEmpty(news.getCoverPicture()))
                ImgLoadUtil.loadImageNoTransition(mContext, news.getImgUrl(), (ImageView) helper.getView(R.id.iv_colloction_img));
            else
                ImgLoadUtil.loadImageNoTransition(mContext, news.getCoverPicture(), (ImageView) helper.getView(R.id.iv_colloction_img));
            // Opens the news detail screen with the news id and fixed NEWS_TYPE and IS_REVIEW
            // values.
            helper.getView(R.id.tv_colloction_title).setOnClickListener(v -> {

                //点击文章标题之后
                ARouter.getInstance().build("/INFORMATION/NewsTextDetailActivity")
                        .withString("NEWS_ID", news.getId())
                        .withBoolean("NEWS_TYPE", true)
                        .withString("IS_REVIEW",
                                "2")
                        .navigation(mContext);
            });

        }
        if (item instanceof CommunityPostList) {
            CommunityPostList post = (CommunityPostList) item;
            // A post header always uses the created date; posts have no footprint date.
            if (item.getItemType() == 0) {
                ((TextView) helper.getView(R.id.tv_colloction_datetime)).setText(getCreateDate(post.getCreatedDate()));
                return;
            }

            // For posts, the shared image slot shows the author's head image rather than a cover.
            ImgLoadUtil.loadImageNoTransition(mContext, post.getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_colloction_img));
            ((TextView) helper.getView(R.id.tv_colloction_title)).setText(post.getContent());
            helper.getView(R.id.sb_hisfrStarIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListenter != null)
                        cancelListenter.invoke(post.getId(), item.getItemType());
                }
            });
            if (item.getItemType() == 4 || item.getItemType() == 5) {
                helper.getView(R.id.sb_hisfrStarIv).setVisibility(View.GONE);
            }
            ((TextView) helper.getView(R.id.name)).setText("" + post.getNickname());
            ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtil.formatDisplayTime(post.getCreatedDate()));
            ((TextView) helper.getView(R.id.tv_colloction_num)).setText("" + post.getSonNum());
            ((TextView) helper.getView(R.id.tv_dianzhan_num)).setText("" + post.getLikeCount());

            // These three views are looked up for post rows only, so the post layouts must contain
            // them.
            CardView cardVideo = (CardView) helper.getView(R.id.cardVideo);
            NewsPrepareView prepareView = (NewsPrepareView) helper.getView(R.id.newsPrepareView);
            NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGridView);
            // A video URL takes precedence over images: the video card shows with a 5dp top margin
            // and the image grid is hidden.
            if (!TextUtils.isEmpty(post.videoUrl)) {
                ImageView thumb = prepareView.findViewById(com.garneto.app1.baselib.R.id.thumb);
                prepareView.setThumbURL(post.getImgUrl());
                // Gives the prepare view a loader so that any thumbnail it loads later gets the
                // same placeholder as the direct load below.
                prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                    @Override
                    public void onLoadThumb(ImageView thumb, String thumbUrl) {
                        ImgLoadUtil.loadImageWithPlaceholderE24(mContext, thumbUrl, thumb);
                    }
                });
                ImgLoadUtil.loadImageWithPlaceholderE24(mContext, post.getImgUrl(), thumb);
                setViewVisibliltyWithMargin(cardVideo, View.VISIBLE, (int) mContext.getResources().getDimension(R.dimen.dp_5));
                setViewVisibliltyWithMargin(nineGridView, View.GONE, 0);
            } else {
                // Each image URL becomes an ImageInfo with only its thumbnail URL set.
                if (post.getPostImgLists() != null && !post.getPostImgLists().isEmpty()) {
                    List<ImageInfo> imageInfos = new ArrayList<>();
                    for (int i = 0; i < post.getPostImgLists().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.thumbnailUrl = post.getPostImgLists().get(i);
                        imageInfos.add(info);
                    }
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));
                    setViewVisibliltyWithMargin(cardVideo, View.GONE, 0);
                    setViewVisibliltyWithMargin(nineGridView, View.VISIBLE, (int) mContext.getResources().getDimension(R.dimen.dp_5));
                } else {
                    // With no video and no images, both media views are hidden.
                    setViewVisibliltyWithMargin(nineGridView, View.GONE, 0);
                    setViewVisibliltyWithMargin(cardVideo, View.GONE, 0);
                }
            }


            // Post titles open the topic detail screen keyed by the post id.
            helper.getView(R.id.tv_colloction_title).setOnClickListener(v -> {
                ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", post.getId())
                        .navigation(mContext);
            });

        }
        // Video tiles are bound whatever their item type, with no header case.
        if (item instanceof ObriBexList) {
            ObriBexList video = (ObriBexList) item;

            ImageView thumb = helper.getView(R.id.iv_thumb);
            ViewGroup.LayoutParams layoutParams = thumb.getLayoutParams();
            int realW = video.getWidth();
            int realH = video.getHigh();
            // Height keeps the video's aspect ratio at itemWidth: 720x1280 gives 1280/720*489 ≈
            // 869.3, truncated to 869. A zero or negative size falls back to the dp_217 dimension.
            if (realW > 0 && realH > 0) {
                layoutParams.height = (int) (realH * 1f / realW * itemWidth);
            } else {
                layoutParams.height = (int) helper.itemView.getResources().getDimension(R.dimen.dp_217);
            }
            thumb.setLayoutParams(layoutParams);
            String title = video.getTitle();
            helper.setText(R.id.tv_title, title);
            helper.setText(R.id.tv_dianzan_num,
                    NumberFormat.formatCount(StringParser.parseNumber(video.getLikeCount())));
            helper.setText(R.id.tv_browse_num,
                    NumberFormat.formatCount(StringParser.parseNumber(video.getPageViews())));

            // The cover is requested at exactly the tile size computed above, with a random
            // placeholder.
            ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, video.getCoverPicture(), thumb,
                    getRandomThumbs(), itemWidth, layoutParams.height);
            // All values in the params map are strings, and the map is passed as one Serializable
            // extra.
            thumb.setOnClickListener(v -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("frome", "2");
                params.put("authorId", video.getUserId());
                params.put("type", "3");
                params.put("pageNum", 1 * pageNum + "");
                params.put("pageSize", pageSize + "");
                params.put("isEnableLoadMore", "true");
                params.put("isReset", "false");
                // position is the adapter position captured when this row was bound.
                params.put("position", position + "");
                ARouter.getInstance().build("/INFORMATION/UserVedioDetail")
                        .withSerializable("params", params)
                        .navigation(mContext);
            });

        }

    }


    /**
     * Despite the parameter name, the value is applied as the top margin.
     */
    private void setViewVisibliltyWithMargin(View view, int visibility, int bottomMargin) {
        view.setVisibility(visibility);
        try {
            // The cast only succeeds when the parent is a LinearLayout; otherwise the exception is
            // printed and only the visibility change takes effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = bottomMargin;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
