/*
 * Static helpers that put one child-click listener on a zone list adapter. Each listener reads the
 * tapped row's item and checks the clicked view's id, then requires sign-in through signedIn. A
 * like marks the item liked and adds one to its count before the request runs, then plays the
 * GoodView animation and sends the like through the presenter with the shared no-op IGNORE
 * callback. The collection and footprint lists share bindNews, and only the collection flag lets
 * the collect icon remove the collection.
 */
package com.garneto.app1.information.ui.personal.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCommentAdapter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.garneto.app1.information.ui.personal.bean.info.InfoCommentBean;
import com.garneto.app1.information.ui.personal.constant.PraiseCallbackListener;
import com.garneto.app1.information.ui.personal.constant.RemoveCollectInfoCallBackListener;
import com.garneto.app1.information.ui.personal.vm.ItemPraisePresenter;
import com.garneto.app1.information.widget.GoodView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import rxhttp.wrapper.entity.Response;

/**
 * The like taps of the zone lists. A like needs a signed-in user (otherwise the login page
 * opens); the row shows the like at once with the "+1" and the request follows. A like is never
 * taken back here. On the collection lists the collect icon removes the collection.
 */
public class ItemPraiseAdapterHelper {

    /**
     * Collection list: the flag is true, so collect-icon taps go on to removeCollectInfo.
     */
    public static void bindPraise(InfoZoneCollectionAdapter adapter, ItemPraisePresenter presenter, GoodView goodView) {
        bindNews(adapter, presenter, goodView, true);
    }

    /**
     * Footprint list: the flag is false, so collect-icon taps fall through and do nothing.
     */
    public static void bindFootprintPraise(InfoZoneCollectionAdapter adapter, ItemPraisePresenter presenter, GoodView goodView) {
        bindNews(adapter, presenter, goodView, false);
    }

    public static void bindPraise(InfoZonePublishAdapter adapter, ItemPraisePresenter presenter, GoodView goodView) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object item = a.getItem(position);
            // Only the like view of a news row reacts, and any other child view or item type is
            // ignored.
            if (item instanceof InfoNews && view.getId() == R.id.rlLike) {
                likeNews(view, (InfoNews) item, presenter, goodView);
                adapter.changeLike(view, (InfoNews) item);
            }
        });
    }

    public static void bindCommentPraise(InfoZoneCommentAdapter adapter, ItemPraisePresenter presenter, GoodView goodView) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object item = a.getItem(position);
            // signedIn is checked last so the login page opens only for a praise tap on a comment
            // row, not for any other child click.
            if (!(item instanceof InfoCommentBean) || view.getId() != R.id.lyPraise || !signedIn(view)) {
                return;
            }
            InfoCommentBean comment = (InfoCommentBean) item;
            // A comment that is already liked ignores the tap, so a second tap never sends a
            // second like.
            if (comment.isIsLike()) {
                return;
            }
            comment.setIsLike(true);
            // The row changes before the server answers: a count of 4 becomes 5 and is redrawn by
            // changedLike.
            comment.setLikeCount(comment.getLikeCount() + 1);
            adapter.changedLike(comment, view);
            goodView.show(view);
            // Comment likes pass an empty news id and the parsed comment id, while news likes pass
            // the news id and 0.
            presenter.praise("", StringParser.parseInt(comment.getCommenId()), IGNORE);
        });
    }

    private static void bindNews(InfoZoneCollectionAdapter adapter, ItemPraisePresenter presenter, GoodView goodView, boolean collection) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object item = a.getItem(position);
            if (!(item instanceof InfoNews)) {
                return;
            }
            InfoNews news = (InfoNews) item;
            if (view.getId() == R.id.rl_praise_root) {
                // changeLike runs only when likeNews returned true, that is, when signed in and
                // not already liked.
                if (likeNews(view, news, presenter, goodView)) {
                    adapter.changeLike(view, news);
                }
            } else if (collection && view.getId() == R.id.iv_collect_icon && signedIn(view)) {
                presenter.removeCollectInfo(news.getId(), new RemoveCollectInfoCallBackListener() {
                    @Override
                    public void onSuccess(Response response) {
                        // On success the item is only marked not favorite and its id is posted on
                        // KEY_INFO_REMOVE_COLLECT. This listener does not remove the row itself. A
                        // failure changes nothing.
                        news.setFavorite(false);
                        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).post(news.getId());
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
            }
        });
    }

    /** Marks news liked and sends the like; false when nothing was done. */
    private static boolean likeNews(View view, InfoNews news, ItemPraisePresenter presenter, GoodView goodView) {
        // The sign-in check comes first, so a signed-out tap opens login even on an item that is
        // already liked.
        if (!signedIn(view) || news.isIsLike()) {
            return false;
        }
        news.setIsLike(true);
        news.setLikeCount(news.getLikeCount() + 1);
        goodView.show(view);
        presenter.praise(news.getId(), 0, IGNORE);
        return true;
    }

    /**
     * Has a side effect: when no user info is held it opens the login route with the tapped view's
     * context before returning false.
     */
    private static boolean signedIn(View view) {
        if (LoginManager.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
            return false;
        }
        return true;
    }

    /**
     * One shared callback that ignores the result, so a failed like leaves the updated row as it
     * is.
     */
    private static final PraiseCallbackListener IGNORE = new PraiseCallbackListener() {
        @Override
        public void onSuccess(Response response) {
        }

        @Override
        public void onFailed(String errorMsg) {
        }
    };
}
