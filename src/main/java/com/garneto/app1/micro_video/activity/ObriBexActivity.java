/*
 * Shows a full-screen, vertically paged feed of short videos and plays the video on whichever page
 * is selected. Items come either from a cached list in ObriBexParams or from ObriBexVM's refresh
 * and load-more LiveData, and are appended to videoDataList. PagerLayoutManager reports page
 * changes to viewPagerListener, which records positionClick and calls playVideo; playVideo sets
 * dkVideoView and currentObriBex, the shared state read by the like, follow, comment, share,
 * favorite, save and delete handlers. Taps and flings on items go through gestureDetector, and
 * event-bus observers keep the comment, share and follow displays of the current page in step.
 */
package com.garneto.app1.micro_video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.sharesdk.ObriBexShareDialog;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.vm.CommentVM;
import com.garneto.app1.information.ui.home.widget.DeleteObriBexDialog;
import com.garneto.app1.information.ui.home.widget.ObriBexSaveDialog;
import com.garneto.app1.information.ui.obribex.CommentHelper;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.utils.StringUtils;
import com.garneto.app1.micro_video.adapter.ObriBexAdapter;
import com.garneto.app1.micro_video.bean.ObriBex;
import com.garneto.app1.micro_video.cache.PreloadManager;
import com.garneto.app1.micro_video.presenter.ObriBexVM;
import com.garneto.app1.micro_video.util.ObriBexParams;
import com.garneto.app1.micro_video.util.SoftKeyBoardListener;
import com.garneto.app1.micro_video.widget.LoveAnimationView;
import com.garneto.app1.micro_video.widget.OnViewPagerListener;
import com.garneto.app1.micro_video.widget.PagerLayoutManager;
import com.garneto.app1.routerApi.IReportProvider;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rxhttp.wrapper.entity.Progress;

/**
 * 微视频播放页面
 */
@Route(path = "/INFORMATION/UserVedioDetail")
public class ObriBexActivity extends BaseRefreshActivity {
    private RecyclerView rvVideo;
    private RelativeLayout rlBottom;
    private RelativeLayout rlGuide;
    private ImageView ivGuide;
    private TextView tvGuide;
    private LinearLayout llBack;
    /**
     * Backing list for the feed; both observers append to it and playVideo reads the current item
     * from it by positionClick.
     */
    private List<ObriBex> videoDataList = new ArrayList<>();
    private ObriBexAdapter videoAdapter;
    private PagerLayoutManager rvVideoLayoutManager;
    private OnViewPagerListener viewPagerListener;
    private DKVideoView dkVideoView;
    private int positionClick = 0; //点击的item下标
    private boolean isScroll = true;
    private SoftKeyBoardListener softKeyBoardListener;
    private ShareSdkParamBean mShareSdkParamBean = new ShareSdkParamBean("", "", "", "", "");
    /**
     * The item on the selected page, replaced on every playVideo call; until then it is an empty
     * bean.
     */
    private ObriBex currentObriBex = new ObriBex();
    private ObriBexVM obriBexVM;
    private IReportProvider reportProvider;
    private CommentHelper commentHelper;
    private CommentVM commentVM;
    private GestureDetector gestureDetector;
    private LoveAnimationView loveAnimationView;
    private DeleteObriBexDialog deleteDialog = null;
    /**
     * Id read by the reused delete dialog's confirm handler; delete() overwrites it each time so
     * the handler acts on the latest request.
     */
    private String deleteId;
    private ObriBexSaveDialog saveDialog = null;
    /**
     * Measured height of rvVideo, or -1 while unmeasured; moveToPostion waits for a layout pass
     * while it is still not positive.
     */
    private int recyclerHeight = -1;
    /**
     * Posts the delayed page re-selection after a delete.
     */
    private LifecycleHandler mHandler = new LifecycleHandler(this);
    private Observer<LiveDataResult<List<ObriBex>>> refreshObserver;
    private static final int FLING_MIN_DISTANCE = 50;//移动最小距离
    private static final int FLING_MIN_VELOCITY = 0;//移动最小速度
    private ProgressBar bottomProgress;
    private PreloadManager mPreloadManager;
    /**
     * Launch parameters from the Intent; initVM replaces a missing map with an empty one, so later
     * code sees a non-null map.
     */
    Map<String, String> params;

    @Override
    public int getLayoutId() {
        return R.layout.v_5;
    }

    @SuppressWarnings("unchecked")
    private void initGesture() {
        // Built here and handed to the adapter in initVideoAdapter, so initView must call
        // initGesture first or the adapter gets null.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            // Tap state shared by the callbacks below. A double tap clears count, so the next
            // confirmed single tap toggles play and pause.
            private long lastTapTime = 0;

            /**
             * 双击时的回调
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Like button of the current page, passed to likeAction, which disables it until
                // the request returns.
                View viewByPosition = videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.ivLike);
                // A double tap only ever likes; an already liked video is left as it is.
                if (!currentObriBex.isLike()) { //未点赞时调用点赞接口
                    likeAction(viewByPosition, positionClick);
                }
                if (NavigateToDetailUtil.isLogin()) {
                    // The heart shows at most once per 500 ms: taps at 1000 and 1300 ms show one
                    // heart, a third at 1600 ms shows another, since lastTapTime moves only when a
                    // heart is drawn.
                    if (lastTapTime == 0 || System.currentTimeMillis() - lastTapTime > 500) {
                        loveAnimationView.showLove(e);
                        lastTapTime = System.currentTimeMillis();
                    }
                }
                // No confirmed single tap follows a double tap, so the next one must not be skipped.
                count = 0;
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A move of more than 50 px on the Y axis belongs to the pager's vertical paging,
                // so it is consumed here without action.
                if (Math.abs(e1.getY() - e2.getY()) > FLING_MIN_DISTANCE) {
                    //Y轴超过最小距离,解析为竖向滑动,直接结束判断条件
                    return true;
                }

                // Start X minus end X over 50 means the finger moved left; for example 300 to 200
                // gives 100, which opens the author via headerAction. With FLING_MIN_VELOCITY 0,
                // any non-zero horizontal velocity passes.
                if ((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    //检测为向左滑动
                    headerAction();
                    return true;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            private int count = 0;

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (count > 0) {
                    count = 0;
                    return true;
                }
                // Toggles dkVideoView, the player of the selected page that playVideo assigned.
                if (dkVideoView.isPlaying()) {
                    dkVideoView.pause();
                } else {
                    dkVideoView.resume();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Makes the status bar transparent and styles it; failures are printed and the screen carries
     * on.
     */
    private void initStatusBar() {
        try {
            Window window = getWindow();
            StatusBarUtils.setTransparentStatusBar(window);
            StatusBarUtils.setStatusBarStyle(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks a three-step hint across openings of this screen: the stored "guide_int" starts at 1,
     * and each opening shows the matching hint and stores the next step (1 to 2, 2 to 3, 3 to -1).
     * From the fourth opening on, -1 keeps the hint hidden.
     */
    private void ifShowGuide() {
        int state = SpUtil.getInt("guide_int", 1);
        if (state == 1) {
            ivGuide.setImageResource(R.drawable.k_bb);
            tvGuide.setText(getString(R.string.l_o));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 2);
        } else if (state == 2) {
            ivGuide.setImageResource(R.drawable.k_bd);
            tvGuide.setText(getString(R.string.l_4));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", 3);
        } else if (state == 3) {
            ivGuide.setImageResource(R.drawable.k_ba);
            tvGuide.setText(getString(R.string.l_6));
            rlGuide.setVisibility(View.VISIBLE);
            SpUtil.putInt("guide_int", -1);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    private void initVideoAdapter() {
        videoAdapter = new ObriBexAdapter(videoDataList);
        rvVideo.setAdapter(videoAdapter);

        mPreloadManager = PreloadManager.getInstance(this);
        rvVideoLayoutManager = new PagerLayoutManager(this, RecyclerView.VERTICAL);
        rvVideoLayoutManager.setPreloadManager(mPreloadManager);
        rvVideo.setLayoutManager(rvVideoLayoutManager);

        // Callbacks from PagerLayoutManager that drive playback; page selection is the only path
        // into playVideo besides delayMove and deleterSu.
        viewPagerListener = new OnViewPagerListener() {
            @Override
            public void onPageReleased(boolean isNext, int position, View itemView) {
                // The first call only arms isRelease, so it releases nothing; later calls release
                // the player inside the page that left the screen.
                if (isRelease) {
                    //释放本次播放器
                    DKVideoView dkVideoView = itemView.findViewById(R.id.dkVideoView);
                    if (dkVideoView != null) {
                        dkVideoView.release();
                    }
                }
                isRelease = true;
            }

            @Override
            public void onPageAttached(View itemView) {
                if (!isInit) {
                    isInit = true;
                }
            }

            @Override
            public void onPageSelected(int position, boolean isLast, final View itemView) {
                // positionClick must change before playVideo, which reads videoDataList at that
                // index; the progress bar is reset for the new video.
                positionClick = position;
                bottomProgress.setProgress(0);
                playVideo(itemView, isLast);
            }
        };
        rvVideoLayoutManager.setOnViewPagerListener(viewPagerListener);

        // Routes taps on item children; the share and more buttons both open the same share sheet.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.ivAvatar || viewId == R.id.tvNickname) {
                    headerAction();
                } else if (viewId == R.id.ivLike) {
                    likeAction(view, position);
                } else if (viewId == R.id.ivComment) {
                    commentAction(false);
                } else if (viewId == R.id.ivShare) {
                    shareAction();
                } else if (viewId == R.id.ivMore) {
                    shareAction();
                } else if (viewId == R.id.follow_attention) {
                    attentionAction(view, position);
                }
            }
        });
        videoAdapter.setGestureDetector(gestureDetector);
    }

    /**
     * Follows or unfollows the author of the item at position, reading the current status from the
     * item's user. The button is disabled until the request ends; on success both the model flag
     * and the FollowLayout selection flip, and the view may be missing if the item is off screen.
     * Without login it opens the login screen.
     */
    @SuppressWarnings("unchecked")
    private void attentionAction(final View view, final int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final ObriBex video = videoAdapter.getData().get(position);
            final boolean isAttention = video.getUser().isAttentionStatus();

            final FollowLayout followLayout = (FollowLayout) videoAdapter.getViewByPosition(rvVideo, position, R.id.follow_attention);
            view.setEnabled(false);
            obriBexVM.attention(isAttention, video.getUserId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String json) {
                    if (followLayout != null) {
                        followLayout.setSelected(!isAttention);
                    }
                    video.getUser().setAttentionStatus(!isAttention);
                    ToastUtils.showShort(json);
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }
    }

    /**
     * 评论
     *
     * @param isBottom true 底部输入框点击 false 视频上的评论按钮
     */
    @SuppressWarnings("unchecked")
    private void commentAction(boolean isBottom) {
        if (!isBottom) {
            if (NavigateToDetailUtil.isLogin()) {
                int count = 0;
                if (!TextUtils.isEmpty(currentObriBex.getCommentCount())) {
                    count = Integer.parseInt(currentObriBex.getCommentCount());
                }
                commentHelper.showComment(currentObriBex.getId(), count, commentVM);
                commentHelper.showCommentList();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        } else {
            if (NavigateToDetailUtil.isLogin()) {
                int count = 0;
                if (!TextUtils.isEmpty(currentObriBex.getCommentCount())) {
                    count = Integer.parseInt(currentObriBex.getCommentCount());
                }
                commentHelper.showComment(currentObriBex.getId(), count, commentVM);
                commentHelper.showCommentInput();
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void likeAction(final View view, final int position) {
        if (NavigateToDetailUtil.isLogin()) {
            final ObriBex video = videoAdapter.getData().get(position);
            final String videoId = video.getId();
            final boolean isLike = video.isLike();
            final String likeCount = video.getLikeCount();

            final ImageView ivLike = (ImageView) videoAdapter.getViewByPosition(rvVideo, position, R.id.ivLike);
            final TextView tvLikeCount = (TextView) videoAdapter.getViewByPosition(rvVideo, position, R.id.tvLikeCount);
            view.setEnabled(false);
            obriBexVM.like(videoId, isLike, new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String json) {
                    if (null != ivLike) {
                        ivLike.setSelected(!isLike);
                    }
                    if (tvLikeCount != null) {
                        int tempLikeCount = StringParser.parseCount(likeCount);
                        if (!isLike) {
                            tempLikeCount++;
                        } else {
                            tempLikeCount--;
                        }
                        if (tempLikeCount > 0) {
                            tvLikeCount.setText(StringUtils.formatCount(String.valueOf(tempLikeCount)));
                        } else {
                            tvLikeCount.setText(getString(R.string.f_n));
                        }
                        video.setLike(!isLike);
                        video.setLikeCount(String.valueOf(tempLikeCount));
                    }
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            NavigateToDetailUtil.toLogin((Activity) mContext);
        }
    }

    private void shareAction() {
        // Share data is rebuilt from currentObriBex each time, so it always describes the video on
        // the selected page.
        mShareSdkParamBean = new ShareSdkParamBean(currentObriBex.getTitle(), currentObriBex.getWebShareUrl(), currentObriBex.getTitle(), currentObriBex.getCoverPicture(), currentObriBex.getWebShareUrl(), currentObriBex.getId(), "4");
        if (NavigateToDetailUtil.isLogin()) {
            // A video without an id cannot be shared; the o_2 message is shown instead.
            if (!TextUtils.isEmpty(currentObriBex.getId())) {
                mShareSdkParamBean.setIsVideo(true);
                mShareSdkParamBean.setShareType(1);
                mShareSdkParamBean.setVideoId(currentObriBex.getId());
                ShareSdkUtils.share(this, mShareSdkParamBean, NavigateToDetailUtil.getShareDetailUrl(currentObriBex.getUserId()), false, currentObriBex.isFavorite(), new ObriBexShareDialog.OnOtherItemClickLister() {
                    @Override
                    public void onClick(int index, View view) {
                        // Extra sheet items by index: 6 favorite, 7 save to album, 8 report, 9
                        // delete.
                        if (index == 6) {
                            //收藏
                            favorite(currentObriBex.isFavorite(), currentObriBex.getId());
                        } else if (index == 7) {
                            //保存到相册
                            saveUrl = currentObriBex.getPlayUrl();
                            // saveUrl is kept in a field so saveImage, bound to request code 1204,
                            // can finish the save once permission is granted.
                            if (hasPermissions()) {
                                save(saveUrl);
                            } else {
                                EasyPermissions.requestPermissions(ObriBexActivity.this, "这个应用程序需要申请以下权限", 1204, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                            }
                        } else if (index == 8) {
                            //举报
                            if (reportProvider != null) {
                                reportProvider.report(currentObriBex.getId(), 6);
                            }
                        } else if (index == 9) {
                            delete(currentObriBex.getId());
                        }
                    }
                });
            } else {
                showToastMsgShort(getString(R.string.o_2));
            }
        } else {
            NavigateToDetailUtil.toLogin(this);
        }
    }

    /**
     * Asks for confirmation, then deletes the video with the given id. The dialog and its listener
     * are built on first use and reused afterwards.
     */
    private void delete(String id) {
        deleteId = id;
        if (deleteDialog == null) {
            deleteDialog = new DeleteObriBexDialog(ObriBexActivity.this, "", getString(R.string.l_d));
            deleteDialog.setListener(new DeleteObriBexDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }

                @Override
                public void sure() {
                    deleteDialog.dismiss();
                    obriBexVM.delete(deleteId, new LifecycleCallback<String>(ObriBexActivity.this) {
                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(String json) {
                            ToastUtils.showShort(json);
                            deleterSu();
                        }
                    });
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * Updates the feed after a delete. With one item left the screen closes; otherwise the current
     * item is removed and, 500 ms later, the page now at the same index is selected, or the
     * previous one if the last item was deleted. Example with 5 items: deleting index 4 selects 3
     * with isLast true, which triggers loadMore; deleting index 2 selects the new item at 2 with
     * isLast false.
     */
    private void deleterSu() {
        if (videoDataList.size() == 1) {
            finish();
        } else {
            try {
                // Captured because positionClick can change before the delayed task runs.
                final int position = positionClick;
                if (positionClick == videoDataList.size() - 1) {
                    // 最后一个刷新的话需要滑到删除的前一个
                    videoAdapter.remove(positionClick);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the view for that position is still not laid out, no page is
                                // selected and no video starts.
                                View viewByPosition = videoAdapter.getViewByPosition(rvVideo, position - 1, R.id.rlRoot);
                                if (viewByPosition != null) {
                                    if (viewPagerListener != null) {
                                        viewPagerListener.onPageSelected(position - 1, position - 1 == videoAdapter.getData().size() - 1, viewByPosition);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } else {
                    videoAdapter.remove(positionClick);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View viewByPosition = videoAdapter.getViewByPosition(rvVideo, position, R.id.rlRoot);
                                if (viewByPosition != null) {
                                    if (viewPagerListener != null) {
                                        viewPagerListener.onPageSelected(position, position == videoAdapter.getData().size() - 1, viewByPosition);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the current video belongs to the author passed in params, this screen just closes; for
     * anyone else it opens their personal page.
     */
    private void headerAction() {
        String authorId = ObriBexParams.getAuthorId(params);
        if (!TextUtils.isEmpty(authorId) && authorId.equals(currentObriBex.getUserId())) {
            finish();
        } else {
            // 非自己 跳转个人中心
            InformationPersonalActivityNew.startActivity(ObriBexActivity.this, currentObriBex.getUserId(), 2);
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    protected void bindEvent() {
        // Applies a follow change raised elsewhere to the selected item's model and, if visible,
        // its follow button.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (null != followState) {
                boolean follow = followState.isFollow();
                ObriBex currentVideo = videoAdapter.getData().get(positionClick);
                if (currentVideo != null) {
                    currentVideo.getUser().setAttentionStatus(follow);
                }
                FollowLayout followLayout = (FollowLayout) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.follow_attention);
                if (followLayout != null) {
                    followLayout.setSelected(follow);
                }
            }
        });
        // Handles the first page of data, whether loaded by obriBexVM or passed in by initData.
        // Items are appended, then the feed jumps to the position from params; failure or an empty
        // list shows the m_y empty page.
        refreshObserver = new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> result) {
                if (result == null) {
                    return;
                }
                try {
                    if (result.isSucceeded()) {
                        List<ObriBex> videoList = result.getData();
                        if (videoList != null && !videoList.isEmpty()) {
                            videoDataList.addAll(videoList);
                            videoAdapter.notifyDataSetChanged();

                            // 有传参，判断是否需要移动到指定位置
                            if (params != null) {
                                int position = ObriBexParams.getPosition(params);
                                // A negative or out-of-range position makes no jump.
                                if (position >= 0 && position < videoAdapter.getData().size()) {
                                    moveToPostion(rvVideo, position);
                                }
                            } else {
                                moveToPostion(rvVideo, 0);
                            }
                        } else {
                            showPageEmpty(getString(R.string.m_y));
                        }
                    } else {
                        showPageEmpty(getString(R.string.m_y));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        obriBexVM.refreshData.observe(this, refreshObserver);
        // Appends the next page from loadMore, which playVideo triggers when the last page is
        // selected.
        obriBexVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<ObriBex>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ObriBex>> result) {
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    List<ObriBex> loadDataList = result.getData();
                    // The start index is taken before addAll, so the range passed to
                    // notifyItemRangeInserted covers exactly the new items.
                    int startPosition = videoDataList.size();
                    if (loadDataList != null) {
                        videoDataList.addAll(loadDataList);
                    }
                    if (loadDataList != null && !loadDataList.isEmpty()) {
                        videoAdapter.notifyItemRangeInserted(startPosition, loadDataList.size());
                    } else {
                        videoAdapter.notifyDataSetChanged();
                    }
                } else {
                    result.getErrorCode();
                }
            }
        });
        // Subscribes to comment count changes.
        refreshCommentCount();
        // Each share event adds one to the current video's share count, for example "9" becomes
        // "10", but only while its count view is found.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String shareType) {
                TextView tvShareCount = (TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.tvShareCount);
                if (tvShareCount != null) {
                    int tempLikeCount = StringParser.parseCount(currentObriBex.getSharesCount());
                    String tempCount = String.valueOf(tempLikeCount + 1);
                    tvShareCount.setText(StringUtils.formatCount(tempCount));
                    currentObriBex.setSharesCount(tempCount);
                }
            }
        });
    }

    /**
     * 视频评论修改数量
     */
    private void refreshCommentCount() {
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer commentsNum) {
                TextView tvCommentCount = (TextView) videoAdapter.getViewByPosition(rvVideo, positionClick, R.id.tvCommentCount);
                if (tvCommentCount != null) {
                    if (commentsNum > 0) {
                        tvCommentCount.setText(StringUtils.formatCount(String.valueOf(commentsNum)));
                    } else {
                        tvCommentCount.setText(getString(R.string.l_3));
                    }
                }
                currentObriBex.setCommentCount(String.valueOf(commentsNum));
            }
        });
    }

    private boolean isInit = false;
    /**
     * False until the pager's first release callback, so that first call skips releasing a player.
     */
    private boolean isRelease = false;

    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void onKeyboardShown(int softKeyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int oldSoftKeyboardHeight) {

            }
        });
    }

    /**
     * Gets the view models and reads the launch map from the "params" extra, using an empty map
     * when there is none, then hands it to obriBexVM.
     */
    @Override
    protected void initVM() {
        super.initVM();
        obriBexVM = getViewModel(ObriBexVM.class);
        commentVM = getViewModel(CommentVM.class);

        Intent intent = getIntent();
        if (intent != null) {
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }
        if (params == null) {
            params = new HashMap<>();
        }
        obriBexVM.setParams(params);
    }

    @Override
    protected void initView() {
        // The comment helper is shared with commentVM so both drive the same comment panel.
        commentHelper = new CommentHelper(this);
        commentVM.setHelper(commentHelper);

        initGesture();
        initStatusBar();
        rvVideo = findViewById(R.id.rvVideo);
        obriBexVM.setRecyclerView(rvVideo);
        // Height is only known after layout, so it is read in a posted task.
        rvVideo.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = rvVideo.getHeight();
            }
        });
        loveAnimationView = findViewById(R.id.loveAnimationView);
        rlBottom = findViewById(R.id.rlBottom);
        bottomProgress = findViewById(R.id.bottomProgress);
        rlGuide = findViewById(R.id.rlGuide);
        ivGuide = findViewById(R.id.ivGuide);
        tvGuide = findViewById(R.id.tvGuide);
        llBack = findViewById(R.id.llBack);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llBack.getLayoutParams();
        // Pushes the back button down by the status bar height so it sits below the transparent
        // bar.
        lp.topMargin = getStatusHeight();
        llBack.setLayoutParams(lp);

        initVideoAdapter();
        setSoftKeyBoardListener();
        // Looked up through the router; it may be null, so each use checks it.
        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.bindActivity(this);
        }
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentAction(true);
            }
        });
        rlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ifShowGuide();
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return false;
    }

    /**
     * Uses a cached list from ObriBexParams when there is one, skipping the network; it goes
     * through refreshObserver directly, but only once bindEvent has built it, otherwise nothing is
     * shown. With no cache, obriBexVM.refresh() loads the first page.
     */
    @Override
    protected void initData() {
        List<ObriBex> cacheList = ObriBexParams.getCachedList();

        if (cacheList != null && !cacheList.isEmpty()) {
            if (refreshObserver != null) {
                LiveDataResult<List<ObriBex>> result = new LiveDataResult<>();
                result.setData(cacheList);
                refreshObserver.onChanged(result);
            }
        } else {
            obriBexVM.refresh();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Jumps to a page once rvVideo has a height; if recyclerHeight is not yet set, it waits for a
     * layout pass and measures first.
     */
    private void moveToPostion(final RecyclerView recyclerView, final int postion) {
        if (recyclerHeight <= 0) {
            rvVideo.post(new Runnable() {
                @Override
                public void run() {
                    recyclerHeight = rvVideo.getHeight();
                    delayMove(recyclerView, postion);
                }
            });
        } else {
            delayMove(recyclerView, postion);
        }
    }

    /**
     * Scrolls by whole page heights from the current offset, then selects the target page.
     * Example: target 3 at 1920 px height scrolls 5760 px. When another page between 1 and size-1
     * is current, it is released first. Out-of-range targets or an empty list do nothing, and
     * errors are printed and ignored.
     */
    private void delayMove(RecyclerView recyclerView, int postion) {
        try{
            final List<ObriBex> data = videoAdapter.getData();
            if (data == null || data.isEmpty() || postion < 0 || postion >= data.size()) {
                return;
            }
            if (postion == positionClick) {
                recyclerView.scrollBy(0, postion * recyclerView.getHeight());
                View itemView = videoAdapter.getViewByPosition(recyclerView, postion, R.id.rlRoot);
                if (itemView != null) {
                    if (viewPagerListener != null) {
                        viewPagerListener.onPageSelected(postion, postion == data.size() - 1, itemView);
                    }
                }
            } else if (positionClick > 0 && positionClick < data.size()) {
                View itemView = videoAdapter.getViewByPosition(recyclerView, positionClick, R.id.rlRoot);
                if (itemView != null) {
                    if (viewPagerListener != null) {
                        viewPagerListener.onPageReleased(false, positionClick, itemView);
                    }
                }
                recyclerView.scrollBy(0, postion * recyclerView.getHeight());
                itemView = videoAdapter.getViewByPosition(recyclerView, postion, R.id.rlRoot);
                if (itemView != null) {
                    if (viewPagerListener != null) {
                        viewPagerListener.onPageSelected(postion, postion == data.size() - 1, itemView);
                    }
                }
            } else {
                recyclerView.scrollBy(0, postion * recyclerView.getHeight());
                View itemView = videoAdapter.getViewByPosition(recyclerView, postion, R.id.rlRoot);
                if (itemView != null) {
                    if (viewPagerListener != null) {
                        viewPagerListener.onPageSelected(postion, postion == data.size() - 1, itemView);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new controller for the page's player, starts the current item's URL and reports a
     * view.
     */
    private void playVideo(View itemView, boolean isLast) {
        if (itemView != null) {
            dkVideoView = itemView.findViewById(R.id.dkVideoView);

            BaseVideoController controller = new MicroVideoController(this);
            controller.setEnableOrientation(false);
            MicroVideoVodControlView controlView = new MicroVideoVodControlView(this);
            controlView.showBottomProgress(false);
            controller.addControlComponent(controlView);
            // Extra control component with no view: it restarts the video when the player reports
            // state 5 and mirrors playback on bottomProgress.
            controller.addControlComponent(new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {

                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void show(Animation animation) {

                }

                @Override
                public void hide(Animation animation) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == 5) {
                        dkVideoView.replay(true);
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public void adjustView(int orientation, int vWidth) {

                }

                @Override
                public void setProgress(int duration, int position) {
                    if (duration > 0) {
                        // Scales position over duration to the bar's max, for example 2500 of
                        // 10000 with max 1000 gives 250; a zero duration leaves the bar as it is.
                        int progress = (int) (1.0 * position / duration * bottomProgress.getMax());
                        bottomProgress.setProgress(progress);
                    }
                    int percent = dkVideoView.getBufferedPercentage();
                    // At 95 percent buffered or more the secondary bar is filled; below that it is
                    // set to percent times 10, so 40 gives 400.
                    if (percent >= 95) {
                        bottomProgress.setSecondaryProgress(bottomProgress.getMax());
                    } else {
                        bottomProgress.setSecondaryProgress(percent * 10);
                    }
                }
            }, true);
            dkVideoView.setVideoController(controller);
            // Sets the shared current item that every action handler reads.
            currentObriBex = videoDataList.get(positionClick);

            // Queues the URL with the preload manager that the pager layout manager also uses.
            mPreloadManager.addPreloadTask(currentObriBex.getPlayUrl());
            dkVideoView.setUrl(currentObriBex.getPlayUrl());
            dkVideoView.start();
            obriBexVM.addScanCount(currentObriBex.getId(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String json) {

                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
            // Selecting the last page asks the view model for more items.
            if (isLast) {
                obriBexVM.loadMore();
            }
        }
    }

    /**
     * Frees the player, the preload manager and the report provider before the base class
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (dkVideoView != null) {
            dkVideoView.release();
        }

        if (mPreloadManager != null) {
            mPreloadManager.release();
        }

        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses and mutes while the screen is not in front; onResume reverses both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dkVideoView != null) {
            dkVideoView.pause();
            dkVideoView.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dkVideoView != null) {
            dkVideoView.resume();
            dkVideoView.setMute(false);
        }
    }

    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int screenHeight = ScreenUtils.getScreenHeight(this);
            int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            int height = screenHeight - statusBarHeight;
            recyclerView.smoothScrollBy(0,height);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Favorites or unfavorites by id and, on success, flips the flag on currentObriBex so the next
     * share sheet shows the new state.
     */
    private void favorite(final boolean collected, final String id) {
        obriBexVM.favorite(collected, id, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showShort(json);
                currentObriBex.setFavorite(!collected);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    String saveUrl = "";
    /**
     * Runs after the request with code 1204 is granted and saves the URL chosen in the share
     * sheet; an empty saveUrl does nothing.
     */
    @AfterPermissionGranted(1204)
    protected void saveImage() {
        if (TextUtils.isEmpty(saveUrl)) {
            return;
        }
        save(saveUrl);
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Saves a video to local storage. SpUtil maps each URL to the path it was saved to; if that
     * file still exists, only the success message is shown. Otherwise a progress dialog starts at
     * 0, the view model downloads the file, and on success the media scanner is told about it and
     * the path is stored under the URL.
     */
    private void save(String url) {
        String path = SpUtil.getString(url, "");

        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    ToastUtils.showShort(getString(R.string.l_s));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        updateSaveProgress(0);

        obriBexVM.save(this, url, new LifecycleDownloadCallback<String>(this) {
            @Override
            public void onSuccess(String path) {
                dismissSaveDialog();
                ToastUtils.showShort(getString(R.string.l_s));
                Uri uri = Uri.fromFile(new File(path));
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(scannerIntent);
                SpUtil.putString(url,path);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissSaveDialog();
                ToastUtils.showShort(getString(R.string.l_b));
            }

            @Override
            public void onProgress(Progress p) {
                updateSaveProgress(p.getProgress());
            }
        });
    }

    /**
     * Creates the non-cancelable dialog on first use, shows it if hidden and sets its progress.
     */
    private void updateSaveProgress(int progress) {
        if (saveDialog == null) {
            saveDialog = new ObriBexSaveDialog(this);
            saveDialog.setCancelable(false);
        }

        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }

        saveDialog.setProgress(progress);
    }

    private void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * Starts this screen for a result from an Activity or a Fragment, passing params as a
     * Serializable extra, so the map must be a serializable type such as HashMap. A null owner or
     * any other owner type starts nothing.
     */
    public static void lunch(LifecycleOwner lifecycleOwner, Map<String, String> params, int requestCode) {
        if (lifecycleOwner == null) {
            return;
        }

        if (lifecycleOwner instanceof Activity) {
            Intent intent = new Intent((Context) lifecycleOwner, ObriBexActivity.class);
            intent.putExtra("params", (Serializable) params);
            ((Activity) lifecycleOwner).startActivityForResult(intent, requestCode);
        } else if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            Intent intent = new Intent(fragment.getActivity(), ObriBexActivity.class);
            intent.putExtra("params", (Serializable) params);
            ((Fragment) lifecycleOwner).startActivityForResult(intent, requestCode);
        }
    }
}
