/*
 * Binds InfoNews rows to six view types in a RecyclerView. Type 1 uses one layout. Types 2–4 share
 * a multi-image layout and are bound with variant 0, 1 or 2. Types 5–6 share a video layout, and
 * any other type falls back to the type 1 binding. After that binding, each row gets its margins,
 * background, padding and divider from its shadow type and position. Taps go to the fragment
 * passed to setFragment or to the listeners passed to the setters, and likes need a logged-in
 * user.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.InfoNewsImags;
import com.garneto.app1.information.data.InformationItemData;
import com.garneto.app1.information.listener.OnFunctionClickListener;
import com.garneto.app1.information.listener.OnUserInfoViewClickListener;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.BaseInfoListFragment;
import com.garneto.app1.information.ui.home.widget.InfoNoSpecialView;
import com.garneto.app1.information.widget.InfoListItemView;
import com.garneto.app1.information.widget.InfoVideoListItemView;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表展示界面的适配器
 */
public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Receives like taps from multi-image and video rows, but only after the login check passes;
     * while null, the tap is dropped.
     */
    private OnInfoNewsListChildClickListener onInfoHotItemChildClickListener;
    /**
     * Shared preview view supplied by the host; when a row's play button is pressed it receives
     * that row's thumbnail URI, and while null the press changes nothing here.
     */
    private NewsPrepareView globalNewsPrepareView = null;

    /**
     * Receives the adapter position when a video row's player container is tapped; while null the
     * tap is ignored.
     */
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;

    /**
     * Compared with 2 in handleItemBg to choose the first row's top margin.
     */
    private int labelType;
    private int dp5Margins;
    /**
     * Target of every detail navigation from this adapter; while null, detail taps do nothing.
     */
    private BaseInfoListFragment mFragment;

    /**
     * The type number returned by InfoNews.getItemType selects both the layout registered here and
     * the binding branch in convert. Types 2–4 share one layout and types 5–6 another, so the ids
     * looked up by each bind method must exist in the matching layout.
     */
    public InfoNewsListAdapter(List<InfoNews> data, int labelType) {
        super(data);
        this.labelType = labelType;
        dp5Margins = DisplayUtil.dpToPxAlias(2);
        addItemType(1, R.layout.k_m3);

        addItemType(2, R.layout.k_mq);

        addItemType(3, R.layout.k_mq);

        addItemType(4, R.layout.k_mq);
        addItemType(5, R.layout.k_ma);
        addItemType(6, R.layout.k_ma);

    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews infoNews, int position) {
        // Placeholder views are skipped before any binding or margin work, because the bind
        // methods look up ids that they do not carry.
        if (helper.itemView instanceof MyTempView) return;

        int itemType = infoNews.getItemType();
        Logan.e("===z", "热门列表中的itemType = " + itemType);
        // Types 2, 3 and 4 pass variant 0, 1 or 2 to the multi-image binding, which only
        // MultiImgJump reads. Type 5 hides the author block on video rows and type 6 shows it.
        switch (itemType) {
            case 1:
                adapterItem(helper, infoNews, position);
                break;
            case 2:
                adapterItemMultiImgWithHead(0, helper, infoNews, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, helper, infoNews, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, helper, infoNews, position);
                break;
            case 5:
                adapterItemVideo(1, helper, infoNews, position);
                break;
            case 6:
                adapterItemVideo(0, helper, infoNews, position);
                break;
            default:
                adapterItem(helper, infoNews, position);
                break;
        }

        // Runs after the type-specific binding for each non-placeholder row, so a recycled view
        // gets its styling reapplied on every rebind.
        handleItemBg(helper, infoNews, position);
    }

    /**
     * The root's layout params are cast to RecyclerView.LayoutParams, so the row view must be a
     * direct RecyclerView child. Every margin except the first row's top ends up 0. That top is 0
     * when labelType is 2 and 6 dp otherwise, except for shadow types outside 1–3, where the later
     * block sets 6 dp in both cases.
     */
    private void handleItemBg(BaseViewHolder helper, final InfoNews item, int position) {
        View itemView = helper.itemView;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The last row gets zero margins from this block even when it is also the first row;
        // shadow type 3 yields the same values.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
            if (item.getShadowType() == 3) {
                layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
            }
        } else {
            if (item.getShadowType() == 1) {
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), labelType == 2 ? DisplayUtil.dpToPxAlias(0) : DisplayUtil.dpToPx(6), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                }
            } else if (item.getShadowType() == 2) {
                layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
            } else if (item.getShadowType() == 3) {
                layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
            } else {
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), labelType == 2 ? DisplayUtil.dpToPxAlias(0) : DisplayUtil.dpToPx(6), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                }
            }
        }

        // Type 1 and multi-image rows hold their content under infoView and video rows under
        // infoVideoView; if neither id is found, only the margins are applied.
        View baseLayout = helper.getView(R.id.infoView);
        if (baseLayout == null) {
            baseLayout = helper.getView(R.id.infoVideoView);
        }
        int shadowType = item.getShadowType();
        if (baseLayout != null) {
            // Type 1 uses one background with 6 dp top padding, and type 2 another with 2 dp top
            // padding. Type 3 uses type 2's background with 0 dp top and 8 dp bottom padding. Any
            // other value uses a third background, padded 14/9 dp top/bottom for an editor author
            // and 6/6 dp otherwise.
            if (shadowType == 1) {
                baseLayout.setBackgroundResource(R.drawable.j_b);
                baseLayout.setPadding(DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(6), DisplayUtil.dpToPxAlias(4), 0);
            } else if (shadowType == 2) {
                baseLayout.setBackgroundResource(R.drawable.j_5);
                baseLayout.setPadding(DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(2), DisplayUtil.dpToPxAlias(4), 0);
            } else if (shadowType == 3) {//底部阴影
                baseLayout.setBackgroundResource(R.drawable.j_5);
                baseLayout.setPadding(DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(8));
            } else {
                baseLayout.setBackgroundResource(R.drawable.k_tq);
                if (item.getUser() != null && 1 == item.getUser().getIsEditor()) {
                    baseLayout.setPadding(DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(14), DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(9));
                } else {
                    baseLayout.setPadding(DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(6), DisplayUtil.dpToPxAlias(4), DisplayUtil.dpToPxAlias(6));
                }
                // This replaces the first-row margin set above for shadow types outside 1–3, so
                // labelType 2 first gets 0 dp there and then 6 dp here.
                if (position == 0) {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), labelType == 2 ? DisplayUtil.dpToPxAlias(6) : DisplayUtil.dpToPx(6), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPx(0));
                }
            }
        }
        // Reassigning the params makes the view request a layout pass, so the changed margins take
        // effect.
        itemView.setLayoutParams(layoutParams);

        View line = helper.getView(R.id.line);
        if (line != null) {
            // The divider shows only for shadow types 1 and 2 and is removed from layout for all
            // others.
            line.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The view fills itself from the news item, and a tap on its face area opens the detail screen
     * through jumpDetail with this adapter position.
     */
    private void adapterItem(BaseViewHolder helper, final InfoNews infoNews, final int index) {
        InfoNoSpecialView infoView = helper.getView(R.id.infoView);
        infoView.setDetailData(infoNews);
        infoView.setOnFaceClickListener(() -> jumpDetail(mContext, infoNews, index));
    }

    /**
     * Converts the news item to view data once, then wires user, function and image taps; setData
     * runs last, after every listener is attached.
     */
    private void adapterItemMultiImgWithHead(final int type, BaseViewHolder helper, final InfoNews infoNews, final int index) {
        InfoListItemView infoListItemView = helper.getView(R.id.infoView);
        final InformationItemData itemData = infoNews.toInformationItemData();
        infoListItemView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View view) {
                int i1 = view.getId();
                if (i1 == R.id.iv_user_head_info || i1 == R.id.tv_name_info) {
                    // The user id comes from the converted item data rather than from InfoNews
                    // itself.
                    NavigateToDetailUtil.navigateToUserInfo(mContext, itemData.userInfoData.getId());
                }
            }
        });
        infoListItemView.setOnFunctionClickListener(new OnFunctionClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // A comment tap also falls into the checks below, but none of them matches
                // rlComment, so only the detail jump happens.
                if (R.id.rlComment == id) {//跳转到详情页面
                    jumpDetail(mContext, infoNews, index);
                }

                if (R.id.rlLike == id) {//点的赞
                    // With no logged-in user, the tap opens the login route and the like listener
                    // is never called.
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if (getInfoNewsListItemChildClickListener() != null) {
                        // Passes this adapter, the tapped view and the adapter position; the host
                        // can then call changeLike with that view to refresh the icon and count.
                        getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, view, index);
                    }
                } else if (R.id.rlShare == id) {//点的分享
                    if (view.getContext() != null) {
                        // Sharing needs an Activity context; with any other context the tap does
                        // nothing.
                        if (view.getContext() instanceof Activity) {
                            ShareSdkUtils.share((Activity) view.getContext(), new ShareSdkParamBean(infoNews.getTitle(), infoNews.getWebShareUrl(), infoNews.getPreview(), infoNews.getImgUrl(), infoNews.getWebShareUrl(), infoNews.getId(), "1"));
                        }
                    }
                } else if (R.id.baseLayout == id) {//点的阅读全文

                    // Same navigation as jumpDetail, wrapped so that any exception is printed
                    // instead of escaping the click handler.
                    try {
                        String id1 = infoNews.getId();
                        int mediaType = infoNews.getMediaType();
                        if (mFragment != null)
                            mFragment.navigateToDetail(id1, mediaType, index);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The listener receives the tapped image index, which becomes the starting page of the
        // image display.
        infoListItemView.setOnFaceClickListener(pos -> MultiImgJump(mContext, type, infoNews, pos));//点的图片跳转到图片详情

        infoListItemView.setData(itemData);
    }

    /**
     * 跳转到图片详情
     */
    private void MultiImgJump(Context context, int type, InfoNews infoNews, int pos) {
        // Builds the URL list off the main thread, then opens the image display on the UI thread.
        // With no detail pictures, variant 0 gets a one-element list holding the cover image,
        // while variants 1 and 2 get an empty list. Three detail pictures always yield three URLs,
        // whatever the variant.
        RxJavaUtils.executeAsync(new RxAsyncTask<InfoNews, ArrayList<String>>(infoNews) {
            @Override
            public ArrayList<String> doInThread(InfoNews infoNews) {
                List<InfoNewsImags> detailPictureHds = infoNews.getDetailPictureHds();
                ArrayList<String> imgUrlList = new ArrayList<>();
                if (detailPictureHds == null || detailPictureHds.size() == 0) {
                    if (type == 0) {//针对单图
                        imgUrlList.add(infoNews.getImgUrl());
                    }
                } else {
                    for (InfoNewsImags infoNewsImags : detailPictureHds) {
                        imgUrlList.add(infoNewsImags.getImgUrl());
                    }
                }
                return imgUrlList;
            }

            @Override
            public void doInUIThread(ArrayList<String> imgUrlList) {
                String title = infoNews.getTitle();
                String preview = infoNews.getPreview();
                String webShareUrl = infoNews.getWebShareUrl();
                String id = infoNews.getId();
                // The context is the one captured when the row was bound, and the web share URL
                // fills two of the parameters, as in the share call.
                NavigateToDetailUtil.navigateToImageDisplay(context, imgUrlList, pos, title, webShareUrl, preview, webShareUrl, id, "1");
            }
        });
    }

    /**
     * Here index is the author-block flag (0 shows it, anything else hides it) and position is the
     * adapter position used for navigation and callbacks.
     */
    private void adapterItemVideo(final int index, BaseViewHolder helper, final InfoNews infoNews, final int position) {
        InfoVideoListItemView videoItemView = helper.getView(R.id.infoVideoView);
        final InformationItemData itemData = infoNews.toInformationItemData();
        if (index == 0) {
            itemData.showUser = true;
        } else {
            itemData.showUser = false;
        }
        videoItemView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View view) {
                int i1 = view.getId();
                if (i1 == R.id.iv_user_head_info || i1 == R.id.tv_name_info) {
                    NavigateToDetailUtil.navigateToUserInfo(mContext, itemData.userInfoData.getId());
                }
            }
        });

        videoItemView.setOnFunctionClickListener(new OnFunctionClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // As in the multi-image row, a comment tap opens the detail screen and matches
                // none of the later checks.
                if (R.id.rlComment == id) {
                    //跳转到详情页面
                    jumpDetail(mContext, infoNews, position);
                }

                if (R.id.rlLike == id) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                        return;
                    }
                    if (getInfoNewsListItemChildClickListener() != null) {
                        getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, view, position);
                    }
                } else if (R.id.rlShare == id) {
                    if (view.getContext() != null) {
                        if (view.getContext() instanceof Activity) {
                            ShareSdkUtils.share((Activity) view.getContext(), new ShareSdkParamBean(infoNews.getTitle(), infoNews.getWebShareUrl(), infoNews.getPreview(), infoNews.getImgUrl(), infoNews.getWebShareUrl(), infoNews.getId(), "1"));
                        }
                    }
                }
            }
        });

        // The preview view may be absent from the bound view, so both of its listeners are
        // attached only when it exists.
        if (videoItemView.getNewsPrepareView() != null) {
            videoItemView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView imageView, String uri) {
                    // Copies the tapped row's thumbnail URI onto the shared preview view set
                    // through setGlobalNewsPrepareView.
                    if (globalNewsPrepareView != null) {
                        globalNewsPrepareView.setThumbURL(uri);
                    }
                }
            });
            videoItemView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped view's context, although jumpDetail navigates through
                    // mFragment and does not read it.
                    jumpDetail(view.getContext(), infoNews, position);
                }
            });
        }

        if (videoItemView.getPlayerContainer() != null) {
            // Only the position reaches the host, which decides how playback starts.
            videoItemView.getPlayerContainer().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayClick(position);
                    }
                }
            });
        }

        videoItemView.setData(itemData);

        // Stores the holder as the row's tag, so code holding only the item view can get back to
        // its holder.
        helper.itemView.setTag(helper);
    }

    /**
     * Either child view may be missing and is then skipped. The selected state carries the liked
     * look: isLike true with a count of 12 selects both views and sets the text to 12.
     */
    public void changeLike(View view, InfoNews infoNews) {
        ImageView ivLike = view.findViewById(R.id.ivLike);
        TextView tvLike = view.findViewById(R.id.tvLike);
        if (ivLike != null) {
            ivLike.setSelected(infoNews.isLike());
        }
        if (tvLike != null) {
            tvLike.setText(String.valueOf(infoNews.getLikeCount()));
            tvLike.setSelected(infoNews.isLike());
        }
    }

    public OnInfoNewsListChildClickListener getInfoNewsListItemChildClickListener() {
        return onInfoHotItemChildClickListener;
    }

    /**
     * The context argument is unused; without a fragment set, the call does nothing.
     */
    private void jumpDetail(Context context, InfoNews infoNews, int index) {
        String id = infoNews.getId();
        int mediaType = infoNews.getMediaType();
        if (mFragment != null)
            mFragment.navigateToDetail(id, mediaType, index);
    }

    /**
     * Must be called before any detail, comment, face or simple-mode tap can navigate.
     */
    public void setFragment(BaseInfoListFragment fragment) {
        mFragment = fragment;
    }

    public void setGlobalNewsPrepareView(NewsPrepareView globalNewsPrepareView) {
        this.globalNewsPrepareView = globalNewsPrepareView;
    }

    public void setOnInfoNewsListItemChildClickListener(OnInfoNewsListChildClickListener onInfoHotItemChildClickListener) {
        this.onInfoHotItemChildClickListener = onInfoHotItemChildClickListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        this.mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }

    /**
     * Implemented by the host to handle like taps, where childView is the tapped like view.
     */
    public interface OnInfoNewsListChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View childView, int position);
    }

    /**
     * Receives the adapter position of a tapped video player area.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayClick(int position);
    }
}
