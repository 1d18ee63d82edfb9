/*
 * Shows one community reply as a row holding an avatar, a name, a like count, expandable text, and
 * either a video thumbnail or an image grid. The constructors inflate the layout and look up the
 * views, and callers then fill the row through setData with a ReplayData. That object also carries
 * the expand status that the text view can read and write. formatCount shortens large like counts,
 * and tapping a grid image routes to the gallery screen with the full image list and share
 * details.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.multiview.ImageInfo;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.common.widget.multiview.NineGridViewClickAdapter;
import com.garneto.app1.common.widget.textview.ExpandableStatusFix;
import com.garneto.app1.common.widget.textview.ExpandableTextView;
import com.garneto.app1.common.widget.textview.StatusType;
import com.garneto.app1.information.listener.OnFaceClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommunityReplyView extends LinearLayout {
    private ImageView avatar;
    private TextView nameView;
    private ExpandableTextView contentView;
    private TextView likeCountView;
    private NineGridView imageGrid;
    private CardView videoCard;
    private ImageView videoThumb;

    /**
     * Only while this is true does setData hand the ReplayData to contentView.bind before setting
     * its content.
     */
    private boolean bindEnabled = true;

    public CommunityReplyView(Context context) {
        this(context, null);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every view field is looked up here after the layout is inflated into this LinearLayout, so
     * this must finish before setData runs. The constructors chain down to this single call.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_community_reply, this);
        videoCard = (CardView) findViewById(R.id.cardVideoReply);
        videoThumb = (ImageView) findViewById(R.id.ivReplyVideoThumb);
        imageGrid = (NineGridView) findViewById(R.id.nineGridViewReply);
        avatar = (ImageView) findViewById(R.id.avatar_comment);
        nameView = (TextView) findViewById(R.id.tv_name_comment);
        likeCountView = (TextView) findViewById(R.id.tvCommentLikeCount);
        contentView = (ExpandableTextView) findViewById(R.id.tv_content_comment);
    }

    /**
     * Packs the gallery arguments into an ARouter route, and idx selects the image shown first.
     * The images list is cast to ArrayList, so callers must supply one.
     */
    private void openGallery(Context context, List<String> images, int idx, String title, String titleUrl, String text, String url, String id, String shareUrlType){
        ARouter.getInstance().build("/INFORMATION/InformationGalleryActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) images)
                .withInt("IMG_INDEX", idx)
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", title)
                .withString("TITLE_URL", titleUrl)
                .withString("TEXT", text)
                .withString("URL", url)
                .withString("ID", id)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    /**
     * Returns "" for null or empty input. A string that does not parse as a long leaves nf at 0
     * and comes back unchanged, as does any value up to 9999. Larger values are divided by 10000,
     * rounded half-up to one decimal and suffixed with 万: "123456" gives 12.3456, which becomes
     * "12.3万".
     */
    public String formatCount(String count){
        if(TextUtils.isEmpty(count)){
            return "";
        }
        long nf = 0;
        try {
            nf = Long.parseLong(count);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(nf > 9999){
            return new BigDecimal(nf/10000f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()+"万";
        }
        return count;
    }

    public void setData(final ReplayData data){
        ImgLoadUtil.loadAvatar(getContext(), data.avatarUrl, avatar);
        nameView.setText(data.name);
        // An empty or null likeCount still shows the bare 赞 suffix.
        likeCountView.setText(formatCount(data.likeCount)+"赞");
        // ReplayData implements ExpandableStatusFix, so bind gives the text view this item's
        // status holder before the new content is set.
        if(bindEnabled){
            contentView.bind(data);
        }
        contentView.setContent(data.content);
        // Hides the text view when content is null or empty; setContent has already received that
        // value.
        contentView.setVisibility(TextUtils.isEmpty(data.content)? GONE : VISIBLE);

        final String videoUrl = data.videoUrl;
        final List<String> images = data.images;
        // A non-empty videoUrl wins over images, so when both are set only the video card shows.
        // Each branch sets both the grid and the card visibility, so a reused row never keeps the
        // previous reply's media.
        if(!TextUtils.isEmpty(videoUrl)){
            imageGrid.setVisibility(GONE);
            videoCard.setVisibility(VISIBLE);
            ImgLoadUtil.loadImage(getContext(), data.videoThumbUrl, videoThumb);
        }else if(images != null && !images.isEmpty()){
            videoCard.setVisibility(GONE);
            imageGrid.setVisibility(VISIBLE);
            // Each URL becomes an ImageInfo with only thumbnailUrl set. The grid gets these
            // wrappers, while the click handler keeps the original string list.
            List<ImageInfo> imagesInfo = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.thumbnailUrl = images.get(i);
                imagesInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), imagesInfo);
            adapter.setListener(new OnFaceClickListener() {
                @Override
                public void onFaceClick(int idx) {
                    // shareUrl fills both TITLE_URL and URL, the reply content becomes the share
                    // text, and the share type is fixed at "2".
                    openGallery(getContext(), images, idx, data.title, data.shareUrl, data.content, data.shareUrl, data.id, "2");
                }
            });
            imageGrid.setAdapter(adapter);
        }else{
            imageGrid.setVisibility(GONE);
            videoCard.setVisibility(GONE);
        }
    }

    /**
     * Data holder for one reply. status starts null and changes only through the
     * ExpandableStatusFix methods, so it persists on the same object across setData calls.
     */
    public static class ReplayData implements ExpandableStatusFix {
        private StatusType status;

        public String name;
        public String avatarUrl;
        public String likeCount;
        public String content;
        public List<String> images;
        public String videoUrl;
        public String videoThumbUrl;
        public String title;
        public String shareUrl;
        public String id;

        /**
         * The parameter order differs from the field order: title and shareUrl come before
         * videoUrl and videoThumbUrl.
         */
        public ReplayData(String name, String avatarUrl, String likeCount, String content, List<String> images,  String title, String shareUrl, String videoUrl, String videoThumbUrl, String id){
            this.name = name;
            this.avatarUrl = avatarUrl;
            this.likeCount = likeCount;
            this.content = content;
            this.images = images;
            this.title = title;
            this.shareUrl = shareUrl;
            this.videoUrl = videoUrl;
            this.videoThumbUrl = videoThumbUrl;
            this.id = id;
        }

        @Override
        public StatusType getStatus() {
            return status;
        }

        @Override
        public void setStatus(StatusType status) {
            this.status = status;
        }
    }
}
