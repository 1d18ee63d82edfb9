/*
 * Binds a RecyclerView list of InfoNews posts to six item view types spread over three layouts.
 * Types 1, 2–4 and 5–6 go to a plain title-and-image row, a multi-image card and a video card.
 * After each bind, convert applies an audit badge, the like button's visibility, a top margin and
 * a hidden divider. Clicks on an item open its detail screen, an author's page, the share sheet or
 * a login screen, or go out through the like, image-click and play listeners that callers set.
 * Whether a post is the viewer's own is decided by isSelf, which also decides the audit badge,
 * like visibility and share blocking.
 */
package com.garneto.app1.information.ui.personal.adapter.info;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.webview.HtmlParseData;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.InfoNewsImags;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.listener.OnFaceClickListener;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.CommentHotUtil;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.ui.personal.view.info.InfoAuditActivity;
import com.garneto.app1.information.widget.InfoListZoneItemView;
import com.garneto.app1.information.widget.InfoVideoListZoneItemView;
import com.garneto.app1.information.widget.listener.OnElementClickListener2;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item's type comes from InfoNews through the multi-item base adapter, and convert switches
 * on the holder's view type.
 */
public class InfoZonePublishAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Receives taps on a multi-image card's pictures, together with the full list of picture URLs.
     */
    private OnElementClickListener2 mOnElementClickListener;
    /**
     * Gets like taps on multi-image cards from logged-in users only; video cards report likes
     * through the base adapter's item-child listener instead.
     */
    private OnElementLikeClickListener onElementLikeClickListener;
    private Context context;
    /**
     * UID of the profile being shown; author taps do not open a profile page when the post's
     * author equals this value.
     */
    private String personalUid;
    /**
     * When true, isSelf always returns false, so no item is treated as the viewer's own.
     */
    private boolean isDynamic;
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;


    /**
     * The two-argument constructor runs first, so the view types are registered before the flags
     * are set.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> infoNews, boolean isDynamic, String personalUid) {
        this(context, infoNews);
        this.isDynamic = isDynamic;
        this.personalUid = personalUid;
    }

    public InfoZonePublishAdapter(Context context, List<InfoNews> infoNews) {
        super(infoNews);
        this.context = context;
        // Types 2, 3 and 4 share one layout and types 5 and 6 share another; convert tells them
        // apart by the flag it passes.
        addItemType(1, R.layout.k_m6);
        addItemType(2, R.layout.k_ms);
        addItemType(3, R.layout.k_ms);
        addItemType(4, R.layout.k_ms);
        addItemType(5, R.layout.k_mb);
        addItemType(6, R.layout.k_mb);
    }

    /**
     * Plain row: shows a play icon for media type 1 and loads a single cover image, and the whole
     * image area opens the detail screen.
     */
    private void adapterItem(final BaseViewHolder helper, InfoNews infoNews, int postion) {
        final int mediaType = infoNews.getMediaType();
        if (mediaType == 1) {
            helper.getView(R.id.iv_info_player_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_info_player_icon).setVisibility(View.GONE);
        }


        TextView tv_title_top = (TextView) helper.getView(R.id.tv_title_top);
        TextView tv_top_tag = (TextView) helper.getView(R.id.tv_top_tag);
        TextView tv_comment_count_top = (TextView) helper.getView(R.id.tv_comment_count_top);
        ImageView iv_img_top = (ImageView) helper.getView(R.id.iv_img_top);
        tv_top_tag.setVisibility(View.GONE);
        String imgPath = infoNews.getImgUrl();
        final int commentCount = infoNews.getCommentCount();

        tv_title_top.setText(isNotNull(infoNews.getTitle()));
        tv_comment_count_top.setText(commentCount + "");
        final InfoNews finalInfoNew = infoNews;
        // Media type 1 keeps getImgUrl. For other types the first thumbnail's URL is used when it
        // is non-empty, so a post with thumbnails [a, b] shows a, and an empty first URL falls
        // back to getImgUrl.
        if (mediaType == 1) {
            imgPath = finalInfoNew.getImgUrl();
        } else {
            List<InfoNewsImags> images = finalInfoNew.getThumbnails();
            if (images != null && images.size() > 0) {
                InfoNewsImags imags = images.get(0);
                String imgPathTmep = imags.getImgUrl();
                if(!TextUtils.isEmpty(imgPathTmep)){
                    imgPath = imgPathTmep;
                }
            }
        }
        ImgLoadUtil.loadImageWithSkinPlaceholderB(context, imgPath, iv_img_top);

        helper.getView(R.id.rl_root_view_img).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                toDetail(finalInfoNew);
            }
        });
        ImageView iv_comment_icon = (ImageView) helper.getView(R.id.iv_comment_icon);
        // The comment icon and count view are handed over together with the count, after the count
        // text has already been set above.
        CommentHotUtil.showCommentHot(mContext, iv_comment_icon, tv_comment_count_top, finalInfoNew.getCommentCount());


    }

    /**
     * Multi-image card with an author header. An InfoNews with an empty id is not bound at all,
     * and no listeners are attached for it.
     */
    private void adapterItemMultiImgWithHead(final int flag, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        if (TextUtils.isEmpty(infoNews.getId())) {
            return;
        }
        // Only the post date is set on the converted data here, formatted from the raw creation
        // date; when data or its user info is null, the date step is skipped.
        final InformationItemData data = infoNews.toInformationItemData();
        if (data != null) {
            if (data.userInfoData != null) {
                String postDate = TimeUtil.formatPostDate(infoNews.getCreatedDate());
                data.userInfoData.setPostDate(postDate);

            }
        }

        InfoListZoneItemView infoView = helper.getView(R.id.infoView);
        infoView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_user_head_info || viewId == R.id.tv_name_info) {
                    // Tapping the author of a post on their own profile page does nothing, which
                    // avoids opening the same profile again.
                    if (!TextUtils.equals(personalUid, infoNews.getUserId())) {
                        InformationPersonalActivityNew.startActivity(mContext, infoNews.getUserId(), 0);
                    }
                }
            }
        });

        // Comment and card-body taps both lead to the detail screen, a like tap needs a logged-in
        // user, and a share tap opens the share sheet.
        infoView.setOnFunctionClickListener(new OnFunctionClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    int viewId = view.getId();
                if (R.id.rlComment == viewId) {
                    toDetail(infoNews);
                }
                                                    if (R.id.rlLike == viewId) {
                    // When no user is logged in, a like tap goes to the login route and the like
                    // listener is not called.
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    } else {
                        if (onElementLikeClickListener != null) {
                            onElementLikeClickListener.onElementLikeClick(InfoZonePublishAdapter.this, view, position);
                                                                }
                                                            }
                                                        }
                    else if (R.id.rlShare == viewId) {//分享
                                                        try {
                                                            // The viewer's own posts with review status "0" or
                                                            // "1" cannot be shared; the same statuses get their
                                                            // own badges in setAuditStatus.
                                                            if(isSelf(infoNews.getUserId()) && ("0".equals(infoNews.getReviewStatus())||"1".equals(infoNews.getReviewStatus()))){
                                                                return;
                                                            }
                                                            // This casts the adapter's context to Activity, and
                                                            // a failure is caught below, so a non-Activity
                                                            // context just prints a stack trace.
                                                            ShareSdkUtils.showShare((Activity) mContext, new ShareSdkParamBean(infoNews.getTitle(), infoNews.getWebShareUrl(), infoNews.getPreview(), infoNews.getImgUrl(), infoNews.getWebShareUrl(), infoNews.getId(), "1"));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (R.id.baseLayout == viewId) {
                                                        try {
                                                            toDetail(infoNews);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
        );
        // A tap on a picture collects all high-definition picture URLs off the UI thread, then
        // reports the tapped index to the listener on the UI thread.
        infoView.setOnFaceClickListener(new
                                                OnFaceClickListener() {
                                                    @Override
                                                    public void onFaceClick(final int i) {
                                                        if (mOnElementClickListener != null) {
                                                            RxJavaUtils.executeAsync(new RxAsyncTask<InfoNews, ArrayList<String>>(infoNews) {


                                                                @Override
                                                                public ArrayList<String> doInThread(InfoNews infoNew) {
                                                                    List<InfoNewsImags> imagList = infoNew.getDetailPictureHds();
                                                                    ArrayList<String> list = new ArrayList<>();
                                                                    for (InfoNewsImags i : imagList) {
                                                                        String u = i.getImgUrl();
                                                                        list.add(u);

                                                                    }
                                                                    return list;
                                                                }

                                                                @Override
                                                                public void doInUIThread(ArrayList<String> urlList) {
                                                                    try {
                                                                        // If index i is past the end of the list, the
                                                                        // exception is caught here and the listener is not
                                                                        // called.
                                                                        mOnElementClickListener.onElementClick(infoNews, urlList.get(i), HtmlParseData.IMAGE_TYPE, i, urlList);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    }
                                                }
        );
        // Data is set after all listeners are attached to the item view.
        infoView.setData(data);
    }


    private String isNotNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Video card. A flag of 0 (type 6) shows the author header with no top margin. A flag of 1
     * (type 5) hides the header and adds a dp_20 top margin only for the viewer's own posts.
     */
    private void adapterItemVideo(final int flag, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        InfoVideoListZoneItemView infoVideoView = helper.getView(R.id.infoVideoView);
        final InformationItemData data = infoNews.toInformationItemData();
        // The cast assumes the video view's parent is a RelativeLayout; the margin is changed
        // directly on these params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoVideoView.getLayoutParams();
        if (flag == 0) {
            data.showUser = true;
            layoutParams.topMargin = 0;
        } else {
            data.showUser = false;
            if (isSelf(infoNews.getUserId())) {
                layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.dp_20);
            } else {
                layoutParams.topMargin = 0;
            }
        }
        // A plain click listener is used here, while the image rows use OnMultiClickListener.
        helper.getView(R.id.rl_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(infoNews);
            }
        });
        infoVideoView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_user_head_info || viewId == R.id.tv_name_info) {
                    if (!TextUtils.equals(personalUid, infoNews.getUserId())) {
                        InformationPersonalActivityNew.startActivity(mContext, infoNews.getUserId(),0);
                    }
                }
            }
        });

        // Same comment, like and share handling as the multi-image card, with two differences:
        // likes go to the base adapter's item-child listener, and the Activity for sharing comes
        // from the tapped view.
        infoVideoView.setOnFunctionClickListener(new OnFunctionClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         int viewId = view.getId();
                if (R.id.rlComment == viewId) {
                                                             toDetail(infoNews);
                                                         }
                                                         if (R.id.rlLike == viewId) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    } else {
                                                                 if (getOnItemChildClickListener() != null) {
                                                                     getOnItemChildClickListener().onItemChildClick(InfoZonePublishAdapter.this, view, position);
                                                                 }
                                                             }

                                                         } else if (R.id.rlShare == viewId) {//分享
                                                             // Sharing only goes ahead when the view's context is
                                                             // an Activity, so this path needs no try/catch.
                                                             if (view.getContext() != null) {
                                                                 if (view.getContext() instanceof Activity) {
                                                                     if(isSelf(infoNews.getUserId()) && ("0".equals(infoNews.getReviewStatus())||"1".equals(infoNews.getReviewStatus()))){
                                                                         return;
                                                                     }
                                                                     ShareSdkUtils.showShare((Activity) view.getContext(), new ShareSdkParamBean(infoNews.getTitle(), infoNews.getWebShareUrl(), infoNews.getPreview(), infoNews.getImgUrl(), infoNews.getWebShareUrl(), infoNews.getId(), "1"));
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
        );
        // The play listener is attached only when the video view provides a player container.
        if (infoVideoView.getPlayerContainer() != null) {
            infoVideoView.getPlayerContainer().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayItemChildClick(position);
                    }
                }
            });
        }
        infoVideoView.setData(data);
        // Stores the holder on the item view, so code that holds only the view can get back its
        // holder.
        helper.itemView.setTag(helper);

    }

    /**
     * Copies like state and count from news into the ivLike and tvLike children of the given view.
     * A child that is missing is skipped, so the view may hold either or both.
     */
    public void changeLike(View view, InfoNews news) {
        ImageView ivLike = view.findViewById(R.id.ivLike);
        TextView tvLike = view.findViewById(R.id.tvLike);
        if (ivLike != null) {
            ivLike.setSelected(news.isLike());
        }
        if (tvLike != null) {
            tvLike.setText(String.valueOf(news.getLikeCount()));
            tvLike.setSelected(news.isLike());
        }
    }

    /**
     * Returns the like listener for multi-image cards, or null if none was set.
     */
    public OnElementLikeClickListener getOnElementLikeClickListener() {
        return onElementLikeClickListener;
    }

    public void setOnElementLikeClickListener(OnElementLikeClickListener onElementLikeClickListener) {
        this.onElementLikeClickListener = onElementLikeClickListener;
    }

    /**
     * Sets the receiver of picture taps on multi-image cards; the type argument ties it to
     * InfoNews items.
     */
    public void setOnElementClickListener(OnElementClickListener2<InfoNews> onElementClickListener) {
        mOnElementClickListener = onElementClickListener;
    }

    /**
     * Null items are skipped. The per-type binders run first, and the common steps below apply to
     * all types, so they can override views the binders set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final InfoNews infoNews, int position) {
        if (infoNews == null) {
            return;
        }
        // The flag given to adapterItemMultiImgWithHead (0, 1 or 2) is passed through for types 2,
        // 3 and 4. Video types pass 1 for type 5 and 0 for type 6, and any unknown type falls back
        // to the plain row.
        switch (helper.getItemViewType()) {
            case 2:
                adapterItemMultiImgWithHead(0, helper, infoNews, position);
                break;
            case 1:
                adapterItem(helper, infoNews, position);
                break;

            case 5:
                adapterItemVideo(1, helper, infoNews, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, infoNews, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, infoNews, position);
                break;
            case 6:
                adapterItemVideo(0, helper, infoNews, position);
                break;
            default:
                adapterItem(helper, infoNews, position);
                break;
        }

        setAuditStatus(helper, infoNews, position);

        setLikeVisibility(helper, infoNews, position);

        // Only the first item sits flush at the top; each later item gets a 10dp top margin to
        // space it from the one above.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DisplayUtil.dpToPx(10.0F);
        }


        //去掉分割线
        View lineV = helper.getView(R.id.line);
        // Layouts without a line view are left as they are.
        if (lineV != null) {
            lineV.setVisibility(View.GONE);
        }
    }

    /**
     * For the viewer's own posts, review status "0", "1" and "2" each show a different badge, and
     * any other status hides it. For other users' posts the badge is always hidden.
     */
    private void setAuditStatus(BaseViewHolder helper, final InfoNews infoNews, final int position) {
        //审核
        ImageView ivAudit = helper.getView(R.id.iv_audit);
        if (isSelf(infoNews.getUserId())) {
            ivAudit.setVisibility(View.VISIBLE);
            String reviewStatus = infoNews.getReviewStatus();
            if ("0".equals(reviewStatus)) {
                ivAudit.setImageResource(R.drawable.n_m5);
            } else if ("1".equals(reviewStatus)) {
                ivAudit.setImageResource(R.drawable.n_md);
            } else if ("2".equals(reviewStatus)) {
                ivAudit.setImageResource(R.drawable.n_m8);
            } else {
                ivAudit.setVisibility(View.GONE);
            }

            // Only status "0" makes the badge clickable, opening the audit screen for the
            // logged-in UID. The listener is cleared otherwise, so a recycled view does not keep
            // an earlier item's click.
            if ("0".equals(reviewStatus)) {
                ivAudit.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (LoginManager.isLogin()) {
                            InfoAuditActivity.start(context, LoginManager.getUid2() + "");
                        }
                    }
                });
            } else {
                ivAudit.setOnClickListener(null);
            }

        } else {
            ivAudit.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏点赞
     */
    private void setLikeVisibility(final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        // Looks for rlLike first and falls back to rl_praise_root, since different layouts use
        // different ids for the like area.
        View view = helper.getView(R.id.rlLike);
        if (view == null) {
            view = helper.getView(R.id.rl_praise_root);
        }
        if (view != null) {
            // INVISIBLE rather than GONE keeps the like area's space, so rows keep the same layout
            // whether or not the post is the viewer's own.
            if (isSelf(infoNews.getUserId())) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only when the adapter is not in dynamic mode, userId is non-empty, the
     * logged-in UID is non-zero, and that UID's decimal string equals userId; for example, UID 42
     * matches "42" but not "042".
     */
    private boolean isSelf(String userId) {
        if (isDynamic) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        }
        String s = String.valueOf(uid);
        return s.equals(userId);
    }

    /**
     * Media type 1 is passed as the video flag together with the review status. Any exception from
     * navigation is caught and printed, so a tap never crashes the list.
     */
    private void toDetail(InfoNews news) {
        try {
            NavigateToDetailUtil.toInfoDetail(mContext, news.getId(), news.getMediaType() == 1, news.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the context given to the constructor, which setAuditStatus uses to start the audit
     * screen.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Gets the adapter, the tapped like view and the item position, so the receiver can update the
     * item and then call changeLike with that view.
     */
    public interface OnElementLikeClickListener {
        void onElementLikeClick(BaseQuickAdapter baseQuickAdapter, View view, int position);
    }

    /**
     * Gets the adapter position of the video card whose player container was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int pos);
    }

    /**
     * Without this listener, taps on a video card's player container do nothing.
     */
    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

}
