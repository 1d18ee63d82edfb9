/*
 * Collects the app's navigation for the news, community and material screens as static methods
 * with no state of their own. Login status is read from LoginManager wherever a method needs it.
 * Many public methods are aliases that forward, sometimes with fixed arguments, to a few core
 * ones: toLogin, the two news-detail openers, handleJump, the material opener, toUserDetail, the
 * two gallery openers and playLikeAnimation. News pages are started with explicit intents built by
 * newsIntent, while login, the gallery and the collection list are reached through ARouter paths.
 */
package com.garneto.app1.information.ui.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.information.ui.detail.InforCommentActivity;
import com.garneto.app1.information.ui.detail.NewsTextDetailActivity;
import com.garneto.app1.information.ui.detail.NewsTextDetailActivityLollipop;
import com.garneto.app1.information.ui.detail.NewsVideoDetailActivity;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.material.view.ui.activity.MaterialDetailActivity;
import com.garneto.app1.material.view.ui.activity.MaterialExpertListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the news, community and material screens go: detail pages, the login page, the picture
 * gallery, user homepages, match detail, sharing, and the like animation. Many callers name the
 * same destination differently; each name below leads to one of these few actions.
 */
public class NavigateToDetailUtil {
    private static final String LOGIN = "/USER/LoginRegisterActivity";
    private static final String GALLERY = "/INFORMATION/InformationGalleryActivity";

    // ---------------------------------------------------------------- login

    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** Account authentication for publishing: a logged-in account. */
    public static boolean isAuthenticated() {
        return isLogin();
    }

    /** The subscribe page is offered to logged-in users only. */
    public static boolean isSubscribeEnabled() {
        return isLogin();
    }

    /** Editing (publishing news) is offered to logged-in users only. */
    public static boolean canEdit() {
        return isLogin();
    }

    public static boolean isCurrentUser(String userId) {
        // False when logged out. Otherwise the numeric uid is turned into text and compared, so
        // uid 42 matches "42" only, never " 42" or null.
        return isLogin() && String.valueOf(LoginManager.getUid2()).equals(userId);
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    public static void toLogin(Context context) {
        // navigation(context) starts the route with the given context.
        ARouter.getInstance().build(LOGIN).navigation(context);
    }

    public static void navigateToLogin(Context context) {
        toLogin(context);
    }

    public static void gotoLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    /**
     * The auth and subscribe entries simply open the login page, whatever the login state.
     */
    public static void navigateToAuth(Activity activity) {
        toLogin(activity);
    }

    public static void openSubscribeEntry(Activity activity) {
        toLogin(activity);
    }

    // ---------------------------------------------------------------- news detail

    /**
     * Opens a news item: the video page for a video, else the text page (its Lollipop variant on
     * API 21 and below). reviewStatus "2" is a published item; any other value opens it for review.
     */
    public static void toDetailWithReviewStatus(Context context, String newsId, boolean isVideo, String reviewStatus) {
        Intent intent = newsIntent(context, newsId, isVideo, reviewStatus);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toInfoDetail(Context context, String newsId, boolean isVideo, String reviewStatus) {
        toDetailWithReviewStatus(context, newsId, isVideo, reviewStatus);
    }

    public static void toDetail(Context context, String newsId, boolean isVideo) {
        // "2" is the published status, so these entry points never open an item for review.
        toDetailWithReviewStatus(context, newsId, isVideo, "2");
    }

    public static void navigateToDetail(Context context, String newsId, boolean isVideo) {
        toDetail(context, newsId, isVideo);
    }

    public static void navigateToNewsDetail(Context context, String newsId, boolean isVideo) {
        toDetail(context, newsId, isVideo);
    }

    /**
     * From a list: the video page starts at playPosition (ms) and returns the position it stopped
     * at, so the list can go on playing; the result arrives in fragment.onActivityResult.
     */
    public static void navigateToDetail(Fragment fragment, String newsId, boolean isVideo, long playPosition, int requestCode) {
        // A fragment that is not attached has no context. Nothing is started then, and no result
        // will arrive.
        if (fragment.getContext() == null) {
            return;
        }
        Intent intent = newsIntent(fragment.getContext(), newsId, isVideo, "2");
        // Only the video page gets a start position. A text item ignores playPosition.
        if (isVideo) {
            intent.putExtra("VIDEO_CUR_POS", playPosition);
        }
        // Started through the fragment, not its activity, so the result is delivered to this
        // fragment with the same requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent newsIntent(Context context, String newsId, boolean isVideo, String reviewStatus) {
        // SDK_INT > 21 means API 22 and up get NewsTextDetailActivity, while API 21 and below get
        // the Lollipop class. A video always goes to NewsVideoDetailActivity, whatever the API
        // level.
        Class<?> target = isVideo ? NewsVideoDetailActivity.class
                : (Build.VERSION.SDK_INT > 21 ? NewsTextDetailActivity.class : NewsTextDetailActivityLollipop.class);
        Intent intent = new Intent(context, target);
        intent.putExtra("NEWS_ID", newsId);
        // A null or empty reviewStatus falls back to "2", the published status.
        intent.putExtra("IS_REVIEW", TextUtils.isEmpty(reviewStatus) ? "2" : reviewStatus);
        return intent;
    }

    /** The replies of one comment of a news item. */
    public static void navigateToCommentDetail(Activity activity, String newsId, Serializable comment) {
        Intent intent = new Intent(activity, InforCommentActivity.class);
        intent.putExtra("NEWS_ID", newsId);
        intent.putExtra("COMMENT", comment);
        // Fixed request code 1001. The calling activity's onActivityResult must check for 1001 to
        // see this page's result.
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Bullets and pinned blocks of the hot list: 1 news (jumpId), 3 match (matchId, sportId), 5 web
     * page (jumpUrl). Other types do nothing.
     */
    public static void handleJump(Context context, int jumpType, String jumpId, String jumpUrl, int matchId, int sportId) {
        // Each branch is checked in order. Type 1 with an empty jumpId and type 5 with an empty
        // jumpUrl do nothing, while type 3 opens the match without checking its ids.
        if (jumpType == 1 && !TextUtils.isEmpty(jumpId)) {
            toDetail(context, jumpId, false);
        } else if (jumpType == 3) {
            toMatchDetail(context, matchId, sportId);
        } else if (jumpType == 5 && !TextUtils.isEmpty(jumpUrl)) {
            WebActivity.start(context, jumpUrl, "", true, 1);
        }
    }

    public static void toMatchDetail(Context context, int matchId, int sportId) {
        // Opens the match page with an empty tab argument.
        RouterIntent.openMatchActivityWithTab(context, matchId, sportId, "");
    }

    // ---------------------------------------------------------------- material (tips)

    /** A material (tip) detail; showVideo also opens its match video. */
    public static void navigateToDetail(Activity activity, String materialId, boolean showVideo) {
        // The parameters travel in one "params" extra, which the detail page reads back.
        MaterialDetailParams params = new MaterialDetailParams(materialId);
        params.setShowVideo(showVideo);
        Intent intent = new Intent(activity, MaterialDetailActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    public static void navigateToDetail(Activity activity, String materialId) {
        navigateToDetail(activity, materialId, false);
    }

    public static void toMaterialDetail(Activity activity, String materialId) {
        navigateToDetail(activity, materialId, false);
    }

    /** The experts ranking, on the given tab. */
    public static void openRankDetail(Activity activity, int tabIndex) {
        MaterialExpertListActivity.toMaterialExpertListActivity(activity, tabIndex);
    }

    public static void toExpertRanking(Activity activity, int tabIndex) {
        openRankDetail(activity, tabIndex);
    }

    /**
     * Always opens the ranking on tab 0.
     */
    public static void openHotSubscription(Activity activity) {
        openRankDetail(activity, 0);
    }

    public static void navigateToTab(Activity activity, int tabIndex) {
        openRankDetail(activity, tabIndex);
    }

    // ---------------------------------------------------------------- users

    /** A user's homepage; type is the tab it opens on. */
    public static void toUserDetail(Context context, String userId, int type) {
        // Every user-page alias ends here. The ones without a type pass 0.
        InformationPersonalActivityNew.startActivity(context, userId, type);
    }

    public static void toExpertHome(Context context, String userId, int type) {
        toUserDetail(context, userId, type);
    }

    public static void navigateToUserDetail(Context context, String userId, int type) {
        toUserDetail(context, userId, type);
    }

    public static void navigateToUserPage(Context context, String userId, int type) {
        toUserDetail(context, userId, type);
    }

    public static void toUserPage(Context context, String userId) {
        toUserDetail(context, userId, 0);
    }

    public static void openUserHome(Context context, String userId) {
        toUserDetail(context, userId, 0);
    }

    public static void navigateToUserInfo(Context context, String userId) {
        toUserDetail(context, userId, 0);
    }

    /** The user's collection (type 1) or browsing history (type 2); asks for login first. */
    public static void navigateToCollection(Context context, int type) {
        // When logged out, the login page opens instead and the list is not opened afterwards.
        if (!isLogin()) {
            toLogin(context);
            return;
        }
        // The logged-in uid is passed as a long under "userId".
        ARouter.getInstance().build("/USER/UserCollectionList")
                .withInt("type", type)
                .withLong("userId", LoginManager.getUid2())
                .navigation(context);
    }

    // ---------------------------------------------------------------- pictures and videos

    /**
     * The picture gallery with sharing: title and text describe the item, url/titleUrl its web page,
     * id and shareUrlType ("1" news, "2" post) what is shared.
     */
    public static void toImagePreview(Context context, List<String> images, int index, String title, String titleUrl,
                                      String text, String url, String id, String shareUrlType) {
        // images is copied into a new ArrayList, so it must not be null. index is passed as given,
        // without checking it against the list size.
        ARouter.getInstance().build(GALLERY)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", title)
                .withString("TITLE_URL", titleUrl)
                .withString("TEXT", text)
                .withString("URL", url)
                .withString("ID", id)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    /** The picture gallery without sharing. */
    public static void openImagePreview(Context context, List<String> images, int index) {
        // HIDDEN_SHARE true hides sharing, so no share texts or ids are passed.
        ARouter.getInstance().build(GALLERY)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    public static void openImages(Context context, List<String> images, int index) {
        openImagePreview(context, images, index);
    }

    public static void previewImages(Context context, List<String> images, int index) {
        openImagePreview(context, images, index);
    }

    public static void openImagePreview(Context context, List<String> images, int index, String title, String titleUrl,
                                        String text, String url, String id, String shareUrlType) {
        toImagePreview(context, images, index, title, titleUrl, text, url, id, shareUrlType);
    }

    public static void navigateToImagePreview(Context context, List<String> images, int index, String title, String titleUrl,
                                              String text, String url, String id, String shareUrlType) {
        toImagePreview(context, images, index, title, titleUrl, text, url, id, shareUrlType);
    }

    public static void navigateToImageDisplay(Context context, List<String> images, int index, String title, String titleUrl,
                                              String text, String url, String id, String shareUrlType) {
        toImagePreview(context, images, index, title, titleUrl, text, url, id, shareUrlType);
    }

    public static void navigateToShareImage(Context context, List<String> images, int index, String title, String titleUrl,
                                            String text, String url, String id, String shareUrlType) {
        toImagePreview(context, images, index, title, titleUrl, text, url, id, shareUrlType);
    }

    public static void navigateToDetail(Context context, List<String> images, int index, String title, String titleUrl,
                                        String text, String url, String id, String shareUrlType) {
        toImagePreview(context, images, index, title, titleUrl, text, url, id, shareUrlType);
    }

    /** The pictures of the post at position, from its first picture. */
    public static void gotoImagePreview(Activity activity, List<CommunityPost> posts, int position, String title, String titleUrl,
                                        String text, String url, String id, String shareUrlType) {
        // Returns without opening anything for a null list, an out-of-range position or a null
        // post.
        if (posts == null || position < 0 || position >= posts.size() || posts.get(position) == null) {
            return;
        }
        // Only the chosen post's pictures are shown, always starting at its first picture. A post
        // with no pictures opens nothing.
        List<String> images = posts.get(position).getPostImgLists();
        if (!images.isEmpty()) {
            toImagePreview(activity, images, 0, title, titleUrl, text, url, id, shareUrlType);
        }
    }

    /** A comment's video, full screen. */
    public static void navigateToVideoPlayer(Context context, String videoUrl, String coverUrl) {
        WebActivity.start(context, videoUrl, "", true, 1);
    }

    public static void navigateToVideo(Context context, String videoUrl, String coverUrl) {
        navigateToVideoPlayer(context, videoUrl, coverUrl);
    }

    // ---------------------------------------------------------------- share

    public static void share(View view, AppCompatActivity activity, ShareSdkParamBean param) {
        // Does nothing unless both the activity and param are given.
        if (activity != null && param != null) {
            ShareSdkUtils.shareInfo(activity, param);
        }
    }

    /** Makes the view open the share panel for param. */
    public static void bindShareClick(View view, Context context, ShareSdkParamBean param) {
        if (view == null) {
            return;
        }
        // Replaces any click listener the view already had. The context is checked at click time,
        // so a non-Activity context makes clicks do nothing.
        view.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ShareSdkUtils.shareInfo((Activity) context, param);
            }
        });
    }

    public static void bindShare(View view, Context context, ShareSdkParamBean param) {
        bindShareClick(view, context, param);
    }

    /** The web page of a user's shared micro-videos. */
    public static String getShareDetailUrl(String userId) {
        // Plain string concatenation. For userId 7 this gives the H5 base url followed by
        // "/share/video?userId=7".
        return BaseHttpApi.getH5url() + "/share/video?userId=" + userId;
    }

    // ---------------------------------------------------------------- like animation

    /** A short pop of the like icon. */
    public static void playLikeAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // Cancels a running pop and resets the scale, so quick repeated taps each start from size
        // 1 instead of growing from a half-finished state.
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        // Grows to 1.4 times in 150 ms, then the end action shrinks it back to 1 in another 150
        // ms, 300 ms in all.
        view.animate().scaleX(1.4f).scaleY(1.4f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }

    public static void showLikeAnimation(Context context, View view) {
        playLikeAnimation(context, view);
    }

    public static void startPraiseAnimation(Context context, View view) {
        playLikeAnimation(context, view);
    }

    public static void animatePraise(Context context, ImageView view) {
        playLikeAnimation(context, view);
    }
}
