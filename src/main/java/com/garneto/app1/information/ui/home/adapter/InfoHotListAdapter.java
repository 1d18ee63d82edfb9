/*
 * Binds each news item of a hot list to one of three row layouts picked by the item's type, then
 * wires the row's click callbacks. convert sends each row to a plain, multi-image or video binder,
 * and then handleItemBg sets its margins, background, padding and divider line from the item's
 * shadow type and position. Comment, body and cover clicks reach the fragment given to setFragment
 * through jumpDetail. Like clicks need a logged-in user and go to the registered child listener,
 * and share clicks open a share sheet. Video play taps go to the play listener, and the shared
 * prepare view from setGlobalNewsPrepareView gets the tapped cover URL.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.garneto.app1.information.ui.home.view.InfoHotListFragment;
import com.garneto.app1.information.ui.home.widget.InfoNoSpecialView;
import com.garneto.app1.information.widget.InfoListItemView;
import com.garneto.app1.information.widget.InfoVideoListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers six item type keys mapped to three layouts, and reuses one binder per layout, told
 * apart by a mode argument.
 */
public class InfoHotListAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Detail navigation target; while it is null every comment, body and cover click that
     * navigates does nothing.
     */
    private InfoHotListFragment mFragment;

    /**
     * Compared only with 2, to pick the top margin of the first row in handleItemBg.
     */
    private int labelType;

    /**
     * Receives the bound adapter position when a video row's player container is clicked.
     */
    private OnPlayItemChildClickListener mOnPlayItemChildClickListener;
    /**
     * One prepare view shared across rows; each video row's play tap pushes its cover URL here,
     * and it is skipped while null.
     */
    private NewsPrepareView globalNewsPrepareView = null;

    public InfoHotListAdapter(List<InfoNews> data, int type) {
        super(data);
        labelType = type;
        // Type 1 uses the plain layout, and types 2 to 4 share the multi-image layout, differing
        // only in the image mode passed by convert. Types 5 and 6 share the video layout; 6 shows
        // the user header and 5 hides it.
        addItemType(1, R.layout.k_m3);
        addItemType(2, R.layout.k_mq);
        addItemType(3, R.layout.k_mq);
        addItemType(4, R.layout.k_mq);
        addItemType(6, R.layout.k_ma);
        addItemType(5, R.layout.k_ma);
    }

    private OnInfoHotItemChildClickListener onInfoHotItemChildClickListener;


    /**
     * Called with the bound position when a video row's player area is clicked.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemClick(int position);
    }


    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener onPlayItemChildClickListener) {
        mOnPlayItemChildClickListener = onPlayItemChildClickListener;
    }


    /**
     * Called only for like clicks, and only after the login check has passed.
     */
    public interface OnInfoHotItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }


    public OnInfoHotItemChildClickListener getOnInfoHotItemChildClickListener() {
        return onInfoHotItemChildClickListener;
    }

    public void setOnInfoHotItemChildClickListener(OnInfoHotItemChildClickListener onInfoHotItemChildClickListener) {
        this.onInfoHotItemChildClickListener = onInfoHotItemChildClickListener;
    }

    /**
     * Refreshes the like icon and count inside the given view from the item's current state;
     * either child may be absent and is then skipped. Example: isLike true with a count of 12
     * selects the icon and sets the text to "12", also selected.
     */
    public void changeLike(View view, InfoNews item) {
        ImageView like_img = view.findViewById(R.id.ivLike);
        TextView like_num = view.findViewById(R.id.tvLike);
        if (like_img != null) {
            like_img.setSelected(item.isLike());
        }
        if (like_num != null) {
            like_num.setText(String.valueOf(item.getLikeCount()));
            like_num.setSelected(item.isLike());
        }
    }

    public void setFragment(InfoHotListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews item, int position) {
        // The holder's view type is the item type registered in the constructor, so the switch
        // below mirrors that mapping.
        int viewType = holder.getItemViewType();
        // Logs every bind at error level, so a busy list writes one entry per bound row.
        Logan.e("===z", "热门列表中的itemType = " + viewType);
        switch (viewType) {
            case 1:
                adapterItem(holder, item, position);
                break;
            case 2:
                // Types 2, 3 and 4 map to image modes 0, 1 and 2; only mode 0 changes behaviour,
                // in MultiImgJump's fallback to the single cover image.
                adapterItemMultiImgWithHead(0, holder, item, position);
                break;
            case 3:
                adapterItemMultiImgWithHead(1, holder, item, position);
                break;
            case 4:
                adapterItemMultiImgWithHead(2, holder, item, position);
                break;
            // Type 6 passes 0, which shows the user header; type 5 passes 1, which hides it.
            case 6:
                adapterItemVideo(0, holder, item, position);
                break;
            case 5:
                adapterItemVideo(1, holder, item, position);
                break;
            default:
                adapterItem(holder, item, position);
        }
        //处理item样式（阴影区分）
        handleItemBg(holder, item, position);
    }


    /**
     * Only wires the cover tap to the detail page; nothing else on the plain row is set here.
     */
    private void adapterItem(BaseViewHolder helper, InfoNews item, int position) {
        InfoNoSpecialView infoNoSpecialView = helper.getView(R.id.infoView);

        infoNoSpecialView.setOnFaceClickListener(() -> jumpDetail(mContext, item, position));

    }


    /**
     * Converts the item once, and every listener below captures that data along with the item and
     * the position as bound. setData runs last, after all listeners are attached.
     */
    private void adapterItemMultiImgWithHead(int imgMode, BaseViewHolder helper, InfoNews item, int position) {
        InfoListItemView infoListItemView = helper.getView(R.id.infoView);
        InformationItemData itemData = item.toInformationItemData();

        infoListItemView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_user_head_info || viewId == R.id.tv_name_info) {
                    // Only the avatar and the name open the user's home, using the id from the
                    // converted data; other ids in this callback are ignored.
                    NavigateToDetailUtil.openUserHome(mContext, itemData.userInfoData.getId());
                }
            }
        });


        infoListItemView.setOnFunctionClickListener(new OnFunctionClickListener() {
            @Override
            public void onClick(View view) {
                // Has no return, but the checks below test other ids, so a comment click matches
                // nothing else.
                if (R.id.rlComment == view.getId()) {
                    jumpDetail(mContext, item, position);

                }
                if (R.id.rlLike == view.getId()) {
                    // With no stored user info the login route opens instead, and the like
                    // listener is not told.
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(view.getContext());
                        return;
                    }
                    // Passes this adapter and the bound position so the listener can locate and
                    // update the row, for example through changeLike.
                    if (getOnInfoHotItemChildClickListener() != null) {
                        getOnInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, view, position);
                    }
                    return;
                }
                if (R.id.rlShare == view.getId()) {
                    // Sharing needs an Activity context; any other context makes the click a
                    // no-op. The web share URL fills both the second and the fifth constructor
                    // slots.
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareSdkUtils.share((Activity) view.getContext(),
                                new ShareSdkParamBean(
                                        item.getTitle(),
                                        item.getWebShareUrl(),
                                        item.getPreview(),
                                        item.getImgUrl(),
                                        item.getWebShareUrl(),
                                        item.getId(),
                                        "1"));
                    }
                    return;
                }
                // Navigates like jumpDetail, but inside a try block; any exception is printed and
                // the click is dropped.
                if (R.id.baseLayout == view.getId()) {
                    try {
                        String newsId = item.getId();
                        int med = item.getMediaType();
                        if (mFragment != null) {
                            mFragment.navigateToDetail(newsId, med, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        // Receives the index of the tapped image within the row.
        infoListItemView.setOnFaceClickListener(index -> {
            MultiImgJump(mContext, imgMode, item, index);
        });
        infoListItemView.setData(itemData);
    }


    /**
     * With HD pictures present, every one of their URLs is sent in list order whatever the mode.
     * Example: three pictures and a tap on index 1 open a three-image preview at index 1. Without
     * them only mode 0 falls back to the single cover image, and modes 1 and 2 open nothing.
     */
    private void MultiImgJump(Context context, int imageMode, InfoNews item, int index) {
        List<InfoNewsImags> detailPictureHds = item.getDetailPictureHds();
        ArrayList<String> paths = new ArrayList<>();
        if (detailPictureHds == null || detailPictureHds.size() == 0) {
            if (imageMode == 0) {
                paths.add(item.getImgUrl());
                String title = item.getTitle();
                String content = item.getPreview();
                String coverUrl = item.getWebShareUrl();
                // The value passed in both cover slots is the web share URL, not an image URL.
                NavigateToDetailUtil.openImagePreview(context, paths, index, title, coverUrl, content, coverUrl, item.getId(), "1");
            }
        } else {
            for (InfoNewsImags path : detailPictureHds) {
                paths.add(path.getImgUrl());
            }
            String title = item.getTitle();
            String content = item.getPreview();
            String coverUrl = item.getWebShareUrl();
            NavigateToDetailUtil.openImagePreview(context, paths, index, title, coverUrl, content, coverUrl, item.getId(), "1");
        }
    }


    /**
     * Mode 0 shows the user header and any other value hides it. The rest mirrors the multi-image
     * binder, plus the player hooks.
     */
    private void adapterItemVideo(int itemType, BaseViewHolder helper, InfoNews item, int position) {
        InfoVideoListItemView infoListItemView = helper.getView(R.id.infoVideoView);


        InformationItemData itemData = item.toInformationItemData();
        // showUser must be set before setData at the end, or the header state would not apply to
        // this bind.
        if (itemType == 0) {
            itemData.showUser = true;
        } else {
            itemData.showUser = false;
        }

        infoListItemView.setUserClickListener(new OnUserInfoViewClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_user_head_info || viewId == R.id.tv_name_info) {
                    NavigateToDetailUtil.openUserHome(mContext, itemData.userInfoData.getId());
                }
            }
        });

        infoListItemView.setOnFunctionClickListener(new OnFunctionClickListener() {
            @Override
            public void onClick(View view) {
                if (R.id.rlComment == view.getId()) {
                    jumpDetail(mContext, item, position);
                }
                // Same login gate as the multi-image row: with no user info the login route opens,
                // and the child listener is called only when logged in.
                if (R.id.rlLike == view.getId()) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(view.getContext());
                        return;
                    }
                    if (getOnInfoHotItemChildClickListener() != null) {
                        getOnInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, view, position);
                    }
                    return;
                }

                // Last check in this callback, so it needs no return; non-Activity contexts are
                // skipped.
                if (R.id.rlShare == view.getId()) {
                    if (view.getContext() != null && view.getContext() instanceof Activity) {
                        ShareSdkUtils.share((Activity) view.getContext(),
                                new ShareSdkParamBean(
                                        item.getTitle(),
                                        item.getWebShareUrl(),
                                        item.getPreview(),
                                        item.getImgUrl(),
                                        item.getWebShareUrl(),
                                        item.getId(),
                                        "1"));
                    }
                }
            }
        });

        // The prepare view may be missing from the layout, so both of its listeners are attached
        // only when it exists.
        if (infoListItemView.getNewsPrepareView() != null) {
            infoListItemView.getNewsPrepareView().setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                @Override
                public void onClickPlay(ImageView imageView, String mInfocoverUrl) {
                    // Copies this row's cover URL onto the shared prepare view so it shows the
                    // right thumbnail.
                    if (globalNewsPrepareView != null) {
                        globalNewsPrepareView.setThumbURL(mInfocoverUrl);
                    }
                }
            });

            // In simple mode a tap opens the detail page using the tapped view's own context
            // instead of the adapter's.
            infoListItemView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpDetail(v.getContext(), item, position);
                }
            });
        }
        // Taps arrive through onMultiClick and report the position bound here to the play
        // listener, if one is set.
        if (infoListItemView.getPlayerContainer() != null) {
            infoListItemView.getPlayerContainer().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mOnPlayItemChildClickListener != null) {
                        mOnPlayItemChildClickListener.onPlayItemClick(position);
                    }
                }
            });
        }
        infoListItemView.setData(itemData);
        // Tags the root with its holder so code holding only the view can reach the holder.
        helper.itemView.setTag(helper);
    }

    //==============处理样式===============//

    private void handleItemBg(BaseViewHolder helper, InfoNews item, int position) {
        // Margins go onto the row's existing layout params in place and are applied once, after
        // the background step below.
        View itemView = helper.itemView;
        // The cast needs the row to be a direct child of a RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The last row gets a 6dp top and 2dp bottom margin, and shadow type 3 drops the top to 0.
        // The shadow-type branches below apply only to the other rows.
        if (position == getItemCount() - 1) {
            lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(6), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(2));
            if (item.getShadowType() == 3) {
                lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(2));
            }
        } else {
            // Shadow type 1: the first row takes a label-dependent top margin, and later rows take
            // -10dp so they overlap the row above.
            if (item.getShadowType() == 1) {
                if (position == 0) {
                    int topMargin;
                    // With labelType 2 the first row moves up 4dp; any other label moves it down
                    // 4dp.
                    if (labelType == 2) {
                        topMargin = DisplayUtil.dpToPxAlias(-4);
                    } else {
                        topMargin = DisplayUtil.dpToPx(4);
                    }
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), topMargin, DisplayUtil.dpToPxAlias(1), 0);
                } else {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), 0);
                }
            } else if (item.getShadowType() == 2) {
                // Shadow type 2 rows sit flush: 3dp above the first row and 0 elsewhere.
                if (position == 0) {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(1), 0);
                } else {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), 0);
                }
            } else if (item.getShadowType() == 3) {
                // Same top margins as type 2, with an explicit zero bottom margin.
                if (position == 0) {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(3), DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPx(0));
                } else {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(0), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                }
            } else {
                // Any other shadow type repeats the type 1 margins, which the fallback background
                // branch below sets again.
                if (position == 0) {
                    int topMargin;
                    if (labelType == 2) {
                        topMargin = DisplayUtil.dpToPxAlias(-4);
                    } else {
                        topMargin = DisplayUtil.dpToPx(4);
                    }
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), topMargin, DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                } else {
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                }
            }
        }
        // 设置item的样式
        View infoLayout = helper.getView(R.id.infoView);
        // Video rows use a different container id, so that id is tried when the plain or
        // multi-image one is missing.
        if (infoLayout == null) {
            infoLayout = helper.getView(R.id.infoVideoView);
        }
        int shadowType = item.getShadowType();
        if (infoLayout != null) {
            // Each shadow type has its own background and padding. Type 1 pads 8dp at the top,
            // type 2 has no vertical padding, type 3 pads 16dp at the bottom, and any other type
            // pads 5dp above and 16dp below.
            if (shadowType == 1) {
                infoLayout.setBackgroundResource(R.drawable.k_o6);
                infoLayout.setPadding(DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(8), DisplayUtil.dpToPxAlias(10), 0);
            } else if (shadowType == 2) {
                infoLayout.setBackgroundResource(R.drawable.k_ta);
                infoLayout.setPadding(DisplayUtil.dpToPxAlias(10), 0, DisplayUtil.dpToPxAlias(10), 0);
            } else if (shadowType == 3) {
                infoLayout.setBackgroundResource(R.drawable.k_ts);
                infoLayout.setPadding(DisplayUtil.dpToPxAlias(10), 0, DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(16));
            } else {
                infoLayout.setBackgroundResource(R.drawable.k_tq);
                infoLayout.setPadding(DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(5), DisplayUtil.dpToPxAlias(10), DisplayUtil.dpToPxAlias(16));

                if (position == 0) {
                    int topMargin;
                    if (labelType == 2) {
                        topMargin = DisplayUtil.dpToPxAlias(-4);
                    } else {
                        topMargin = DisplayUtil.dpToPx(4);
                    }
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), topMargin, DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                } else if (position != getItemCount() - 1) {
                    // This runs after the margin chain above, so for any shadow type other than 1,
                    // 2 or 3 these margins replace the earlier ones; the last item keeps its own.
                    lp.setMargins(DisplayUtil.dpToPxAlias(1), DisplayUtil.dpToPxAlias(-10), DisplayUtil.dpToPxAlias(1), -DisplayUtil.dpToPx(0));
                }
            }
        }
        // Reapplies the params so the RecyclerView lays the row out again with the new margins.
        itemView.setLayoutParams(lp);
        // The divider, if the layout has one, shows only for shadow types 1 and 2.
        View shadowLine = helper.getView(R.id.line);
        if (shadowLine != null) {
            if (shadowType == 1 || shadowType == 2) {
                shadowLine.setVisibility(View.VISIBLE);
            } else {
                shadowLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the one prepare view that every video row's play tap updates; passing null turns
     * those updates off.
     */
    public void setGlobalNewsPrepareView(NewsPrepareView globalNewsPrepareView) {
        this.globalNewsPrepareView = globalNewsPrepareView;
    }

    /**
     * Passes the item's id, media type and bound position to the fragment, and does nothing if no
     * fragment is set.
     */
    private void jumpDetail(Context context, InfoNews item, int position) {
        String newsId = item.getId();
        int med = item.getMediaType();

        if (mFragment != null) {
            mFragment.navigateToDetail(newsId, med, position);
        }
    }
}
