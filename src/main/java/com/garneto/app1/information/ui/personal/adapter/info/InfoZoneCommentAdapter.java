/*
 * Binds a user's information comments into list rows: each row shows an avatar, name, time, reply
 * text, a bubble with the original title, a like count and, depending on getMediaType, an image
 * grid or a video thumbnail. convert drives the binding, calls setLines and then handleImgs or
 * handleVideo, and wires taps to gotoCommentPosition, gotoInfoDetail or gotoVideoPlayer. Image
 * taps are forwarded to the listener set through setOnElementClickListener. Like taps are
 * registered as child clicks on lyPraise, and changedLike later redraws the icon and count of one
 * row from its bean.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.detail.CommentImgQuickAdapter;
import com.garneto.app1.information.ui.detail.InforCommentActivity;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.bean.info.InfoCommentBean;
import com.garneto.app1.information.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论 适配器
 **/
public class InfoZoneCommentAdapter extends BaseQuickAdapter<InfoCommentBean, BaseViewHolder> {
    /**
     * Values returned by getMediaType that choose which media block convert shows.
     */
    public static final int ITEMTYPE_NO_MEDIA = 0;
    public static final int ITEMTYPE_IMGS = 1;
    public static final int ITEMTYPE_VIDEO = 2;
    /**
     * Receives image grid taps; while it is null those taps are ignored.
     */
    private OnElementClickListener mOnElementClickListener;

    private Context context;
    private String author;
    /**
     * Fallback avatar URL, shared by all rows and rewritten in convert.
     */
    private String headUrl;

    public InfoZoneCommentAdapter(@Nullable List<InfoCommentBean> data, Context context) {
        super(R.layout.k_mv, data);
        this.context = context;
    }

    public InfoZoneCommentAdapter(@Nullable List<InfoCommentBean> data, Context context, String author) {
        super(R.layout.k_mv, data);
        this.context = context;
        this.author = author;
    }

    public InfoZoneCommentAdapter(@Nullable List<InfoCommentBean> data, Context context, String author, String headUrl) {
        super(R.layout.k_mv, data);
        this.context = context;
        this.author = author;
        this.headUrl = headUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InfoCommentBean item,int pos) {

        // Prefers the item's own avatar; otherwise keeps the current field value, and stores the
        // choice back in the field, so a later item without an avatar reuses the last URL stored
        // here.
        headUrl = TextUtils.isEmpty(item.getHeadImgUrl())?headUrl:item.getHeadImgUrl();

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext,headUrl, (ImageView) helper.getView(R.id.ivUserHeader));

        helper.setText(R.id.tvUserName, item.getNickName());
        ((TimerTextView) helper.getView(R.id.tvUserDesc)).setText(TimeUtil.formatTime(item.getCreatedDate()));
        helper.setText(R.id.tvContent, item.getMeReply());
        TextView bubble = helper.getView(R.id.tvOriginal);
        // The title is only set when present; with an empty title the bubble below is made
        // INVISIBLE, so it still keeps its space in the row.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvOriginal, item.getTitle());
        }
        // Run on every bind because a recycled view may still carry the one-line limit from an
        // earlier row.
        setLines(bubble);
         // setGone with true shows the reply text; false removes it so an empty reply takes no
         // space.
         if(TextUtils.isEmpty(item.getMeReply())){
             helper.setGone(R.id.tvContent,false);
         }else {
             helper.setGone(R.id.tvContent,true);
         }
        if(TextUtils.isEmpty(item.getTitle())) {
            helper.getView(R.id.bubbleLayout).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.bubbleLayout).setVisibility(View.VISIBLE);
        }
        // The label depends on the bean's own mediaType being 1 or not, not on getMediaType.
        helper.setText(R.id.tv_img,item.getMediaType() == 1 ?context.getString(R.string.c_8):context.getString(R.string.c_d));
        helper.setText(R.id.tvLikeCount, CommondUtil.formatCountCompact(item.getLikeCount(), context));
        // Like taps are not handled here but reported through the adapter's child click callback.
        helper.addOnClickListener(R.id.lyPraise);
        helper.getView(R.id.iv_praise_icon).setSelected(item.isIsLike());
        helper.getView(R.id.ivUserHeader).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view1) {
                TextUtils.isEmpty(item.getUserId());
            }
        });
        // Tapping the reply text or the time opens the comment screen; tapping the bubble opens
        // the original article or topic.
        helper.getView(R.id.tvContent).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                gotoCommentPosition(item);
            }
        });

        helper.getView(R.id.tvUserDesc).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                gotoCommentPosition(item);
            }
        });
        helper.getView(R.id.bubbleLayout).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                gotoInfoDetail(item);
            }
        });

        // Decided by which URL fields are filled, independent of item.getMediaType used for the
        // label and in gotoInfoDetail.
        int contentType = getMediaType(item);

        if (contentType == ITEMTYPE_VIDEO) {
            handleVideo(helper, item);
        }else if(contentType == ITEMTYPE_IMGS){
            handleImgs(helper,item);
        }else{
            // 默认
            helper.getView(R.id.singleCommit_frameLayout).setVisibility(View.GONE);
        }

        // The first row gets no top margin and every later row 5dp, so the gap only appears
        // between rows.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if(pos == 0){
            layoutParams.topMargin = 0;
        }else {
            layoutParams.topMargin = DisplayUtil.dpToPx(5.0F);
        }

        // The divider, when the layout has one, is hidden for every row of this list.
        View view = helper.getView(R.id.line);
        if(view != null)
        view.setVisibility(View.GONE);
    }

    /**
     * Clears any earlier limit, waits for layout so the real line count is known, then collapses
     * text of more than two lines to one ellipsized line. For example a title wrapping to 3 lines
     * shows 1 line ending in an ellipsis, while a 2-line title stays whole. The listener removes
     * itself after its first call, so it runs once per bind.
     */
    private void setLines(TextView textView) {
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//回调此方法时一定能获取到textView行数
                if (textView.getLineCount() > 2) {
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 设置图片
     *
     * @param helper
     */
    private void handleImgs(BaseViewHolder helper,InfoCommentBean item) {
        // 处理图片布局
        ((ViewGroup)helper.getView(R.id.singleCommit_frameLayout)).setVisibility(View.VISIBLE);
        helper.getView(R.id.singleCommit_frameLayout).setVisibility(View.VISIBLE);
        // 隐藏视频布局
        helper.getView(R.id.layout_video).setVisibility(View.GONE);
        // Shows the image grid and hides the video block, the reverse of handleVideo.
        helper.getView(R.id.recycle_imgs).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = helper.getView(R.id.recycle_imgs);
        // A new image adapter is made on each bind and sized by autoFit from the URLs of
        // getImgList.
        CommentImgQuickAdapter commentImgQuickAdapter = new CommentImgQuickAdapter();
        recyclerView.setAdapter(commentImgQuickAdapter);
        commentImgQuickAdapter.autoFit(recyclerView,getImgList(item));
        commentImgQuickAdapter.setOnItemClickListener(onItemImgsClickListener);
    }

    /**
     * Collects the single image URLs in order 1, 2, 3, skipping empty ones; the getImgUrl list is
     * used only when none of the three is set. For example, only imgUrl2 set gives one entry, and
     * all three empty with a list of two gives those two.
     */
    public List<String> getImgList(InfoCommentBean commentBean){
        List<String> imgUrlList = new ArrayList<>();
        String imgUrl1 = commentBean.getImgUrl1();
        if(!TextUtils.isEmpty(imgUrl1)){
            imgUrlList.add(imgUrl1);
        }

        String imgUrl2 = commentBean.getImgUrl2();
        if(!TextUtils.isEmpty(imgUrl2)){
            imgUrlList.add(imgUrl2);
        }

        String imgUrl3 = commentBean.getImgUrl3();
        if(!TextUtils.isEmpty(imgUrl3)){
            imgUrlList.add(imgUrl3);
        }
        if (imgUrlList.size() == 0 && commentBean.getImgUrl() != null && commentBean.getImgUrl().size() > 0){
            imgUrlList.addAll(commentBean.getImgUrl());
        }
        return imgUrlList;
    }

    /**
     * Passes the tapped URL, the constant 1, its index and the whole URL list, so the listener can
     * open the set at the tapped image.
     */
    private BaseQuickAdapter.OnItemClickListener onItemImgsClickListener = (bhelper, view, position) ->  {
        if (mOnElementClickListener != null) {
            mOnElementClickListener.onElementClick((String) bhelper.getItem(position), 1, position, bhelper.getData());
        }
    };


    /**
     * 设置视频
     *
     * @param helper
     */
    private void handleVideo(BaseViewHolder helper, final InfoCommentBean comment) {
        // 处理视频布局
        ((ViewGroup)helper.getView(R.id.singleCommit_frameLayout)).setVisibility(View.VISIBLE);
        helper.getView(R.id.singleCommit_frameLayout).setVisibility(View.VISIBLE);
        helper.getView(R.id.layout_video).setVisibility(View.VISIBLE);
        // 设置图片不可见
        helper.getView(R.id.recycle_imgs).setVisibility(View.GONE);
        // The thumbnail is loaded from the video URL itself; getVideoCoverUrl is only passed on to
        // the player.
        ImageView imageView = helper.getView(R.id.iv_video_thumb);
        if(!TextUtils.isEmpty(comment.getVideoUrl())) {
            ImgLoadUtil.loadImage(context, comment.getVideoUrl(), imageView);
        }
        if(imageView != null){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only navigates when a video URL exists.
                    if(comment != null && !TextUtils.isEmpty(comment.getVideoUrl())) {
                        // 视频播放
                        gotoVideoPlayer(comment);
                    }
                }
            });

        }
    }

    public void setOnElementClickListener(OnElementClickListener onElementClickListener) {
        mOnElementClickListener = onElementClickListener;
    }

    /**
     * 刷新点赞
     * @param field
     * @param view
     */
    public void changedLike(InfoCommentBean field, View view) {
        // Reads the bean's current like state and count, so the row shows whatever the bean holds
        // at call time; the animation plays only when the state is liked, not on unlike.
        View likeIcon = view.findViewById(R.id.iv_praise_icon);
        if (likeIcon != null){
            //點贊圖標
            likeIcon.setSelected(field.isIsLike());
            if(field.isIsLike()) {
                NavigateToDetailUtil.playLikeAnimation(view.getContext(), view);
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.tvLikeCount);
        if(textView!=null) {
            textView.setText(CommondUtil.formatCountCompact(field.getLikeCount(), context));
        }
    }

    /**
     * 获取多媒体的类型
     *
     * @param item
     * @return
     */
    public int getMediaType(InfoCommentBean item) {
        // The three single image fields and the getImgUrl() list all count as images here.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            return ITEMTYPE_VIDEO;
        } else if (isHasImg(item)) {
            return ITEMTYPE_IMGS;
        } else {
            return ITEMTYPE_NO_MEDIA;
        }
    }

    /**
     * 是否存在图片
     *
     * @param item
     * @return
     */
    private boolean isHasImg(InfoCommentBean item) {
        return !TextUtils.isEmpty(item.getImgUrl1()) || !TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3())
                || (item.getImgUrl() != null && item.getImgUrl().size() > 0);
    }

    /**
     * 跳转视频播放页
     */
    public void gotoVideoPlayer(InfoCommentBean item) {
        if (item != null) {
            NavigateToDetailUtil.navigateToVideoPlayer(context, item.getVideoUrl(), item.getVideoCoverUrl());
        }
    }

    /**
     * COMMENT_ID is the comment's own id for comment type 0 and the main comment id otherwise,
     * while MAIN_COMMENT_ID always carries the comment's own id. Any exception while building the
     * intent or starting the screen is caught and printed, and the tap then does nothing.
     */
    private void gotoCommentPosition(InfoCommentBean item){
        try {
            Intent intent = new Intent(mContext, InforCommentActivity.class);
            intent.putExtra("NEWS_ID", item.getNewsId());
            intent.putExtra("COMMENT_ID",  item.getCommentType() == 0 ? Integer.valueOf(item.getCommenId()) : item.getMainCommentId());
            intent.putExtra("MAIN_COMMENT_ID",  Integer.valueOf(item.getCommenId()));
            intent.putExtra("COMMENT_TYPE", item.getCommentType());
            mContext.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void gotoInfoDetail(InfoCommentBean item){
        int viewType = item.getMediaType();
            // Type 2 rows open the topic screen with the news id as topicId; other rows open the
            // information detail for media type 1 and the text detail for every other value.
            if(item.getType() == 2){//话题
                ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", item.getNewsId())
                        .withBoolean("isToFirst", true)
                        .navigation(mContext);
            }else{
                if(1 == viewType) {
                    ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                            .withString("NEWS_ID", item.getNewsId())
                            .withString("IS_REVIEW", "2")
                            .navigation(mContext);
                }else{

                    // API levels above 21 use NewsTextDetailActivity; level 21 and below use the
                    // Lollipop route.
                    ARouter.getInstance()
                            .build(Build.VERSION.SDK_INT > 21 ? "/INFORMATION/NewsTextDetailActivity" : "/INFORMATION/NewsTextDetailActivityLollipop")
                            .withString("NEWS_ID", item.getNewsId())
                            .withString("IS_REVIEW", "2")
                            .navigation(mContext);
                }
            }
    }
}
