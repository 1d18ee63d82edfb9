/*
 * Drives a micro-video's comment panel on top of a CommentVM. showComment must be called first: it
 * records the video and count, attaches the view-model observers once, and on a new video clears
 * the list and asks for the first page. Pages, count updates and newly published comments arrive
 * through those observers into one adapter that lives as long as the helper. The list sheet is
 * built lazily on first show and reused. The input sheet is rebuilt on every open, and sign-in is
 * checked before liking or writing.
 */
package com.garneto.app1.information.ui.obribex;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.information.ui.home.bean.CommentBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.vm.CommentVM;

import java.util.ArrayList;

/**
 * The comment panel of a micro-video: a bottom sheet with the comment count and the comments (a
 * tap on one likes it), loading more at the end, and a bottom input to write one. The data comes
 * from the screen's {@link CommentVM}.
 */
public class CommentHelper {
    /**
     * Sort order passed with every first-page and load-more request.
     */
    private static final String ORDER = "time";
    private final AppCompatActivity activity;
    /**
     * Kept for the helper's lifetime, so the loaded list survives closing and reopening the sheet
     * for the same video.
     */
    private final CommentAdapter adapter = new CommentAdapter();
    private CommentVM commentVM;
    private String videoId;
    /**
     * Shown in the sheet header; seeded by showComment, then replaced by server counts and raised
     * by one for each comment published here.
     */
    private int count;
    private Dialog listDialog;
    private TextView countView;
    /**
     * Guards against adding the same observers twice. They stay bound to the view model passed on
     * the first call.
     */
    private boolean observing;

    public CommentHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Sets the video whose comments are shown, its comment count and the view model. */
    public void showComment(String videoId, int count, CommentVM commentVM) {
        // Compares ids null-safely, so the first call with a non-null id always counts as a new
        // video.
        boolean newVideo = !TextUtils.equals(this.videoId, videoId);
        this.videoId = videoId;
        this.count = count;
        this.commentVM = commentVM;
        observe();
        if (newVideo) {
            // The list is cleared before the request because page results are appended, not
            // replaced. The VM is given adapter.getData() as the list it builds on.
            adapter.setNewData(new ArrayList<>());
            commentVM.resetSon();
            commentVM.requestNewComments(videoId, ORDER, adapter.getData(), false);
        }
    }

    private void observe() {
        if (observing) {
            return;
        }
        observing = true;
        commentVM.commentBeanDatas.observe(activity, result -> {
            if (result != null && result.getData() != null) {
                // First pages and later pages are both appended; clearing for a new video happens
                // only in showComment.
                adapter.addData(result.getData());
            }
        });
        commentVM.commentCounts.observe(activity, result -> {
            if (result != null && result.getData() != null) {
                count = result.getData();
                showCount();
            }
        });
        commentVM.publishcommentresbean.observe(activity, result -> {
            if (result != null && result.getData() != null) {
                Gson gson = new Gson();
                // A JSON round trip converts the publish result into the list's item type. The new
                // comment is placed at the top and the header count goes up by one.
                adapter.addData(0, gson.fromJson(gson.toJson(result.getData()), CommentBean.ListBean.class));
                count++;
                showCount();
            }
        });
    }

    public void showCommentList() {
        if (listDialog == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            countView = new TextView(activity);
            root.addView(countView);
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // Fires when scrolling down has reached the bottom; every such scroll event
                    // asks the VM for the next page.
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        commentVM.loadMoreComments(videoId, ORDER, adapter.getData(), false);
                    }
                }
            });
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextView write = new TextView(activity);
            write.setText("写评论...");
            write.setOnClickListener(v -> showCommentInput());
            root.addView(write);
            adapter.setOnItemClickListener((a, view, position) -> {
                CommentBean.ListBean item = adapter.getItem(position);
                // Taps on already-liked comments are ignored. Signing in is checked last, so only
                // a tap on an unliked comment can open the login screen.
                if (item != null && !item.isLike() && signedIn()) {
                    commentVM.praiseComment(position, item.getId());
                }
            });
            // The sheet is 60% of the screen height; on a screen 2000 px tall, that is 1200 px.
            listDialog = bottomDialog(root, (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        }
        // Refreshed on every show, since the count may have changed while the sheet was closed.
        showCount();
        listDialog.show();
    }

    public void showCommentInput() {
        // Not signed in: the login screen opens instead, and no input sheet is built.
        if (!signedIn()) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        EditText input = new EditText(activity);
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(activity);
        send.setText("发送");
        root.addView(send);
        Dialog dialog = bottomDialog(root, ViewGroup.LayoutParams.WRAP_CONTENT);
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Empty or all-space text does nothing and keeps the sheet open.
            if (!TextUtils.isEmpty(content)) {
                // CommentVM.comment hands its arguments on as (commentType, content, newsId, replyId).
                commentVM.comment("1", content, videoId, "");
                // Closes before the server answers; the new comment appears later through the
                // publishcommentresbean observer.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** A comment was liked: shows it liked with one more like. */
    public void notifyLikeChanged(int position) {
        // A null item leaves the list untouched. Otherwise the like is applied locally, with no
        // reload, and only that row is redrawn.
        CommentBean.ListBean item = adapter.getItem(position);
        if (item != null) {
            item.setLike(true);
            item.setLikeCount(item.getLikeCount() + 1);
            adapter.notifyItemChanged(position);
        }
    }

    private boolean signedIn() {
        // Returns false after opening the login screen, so callers just stop.
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(activity);
            return false;
        }
        return true;
    }

    private void showCount() {
        // Before the list sheet is first built there is no header, so the count is only stored
        // until showCommentList.
        if (countView != null) {
            countView.setText(count + "条评论");
        }
    }

    private Dialog bottomDialog(LinearLayout content, int height) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Bottom gravity and full width make the dialog sit as a sheet along the screen's lower
        // edge.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        return dialog;
    }

    /** One comment: name, text and like count. */
    static class CommentAdapter extends BaseQuickAdapter<CommentBean.ListBean, BaseViewHolder> {
        CommentAdapter() {
            // No layout id is used: each row is a TextView made in onCreateDefViewHolder below.
            super(0, new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(row);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean.ListBean item, int position) {
            TextView row = (TextView) helper.itemView;
            // The like suffix appears only above zero likes and uses the compact count format.
            String likes = item.getLikeCount() > 0 ? "  \u2764" + CommondUtil.formatCountCompact(item.getLikeCount(), mContext) : "";
            row.setText(item.getNickName() + "：" + CommondUtil.nullToEmpty(item.getContent()) + likes);
            // Selected marks rows the reader has liked, for state-based styling.
            row.setSelected(item.isLike());
        }
    }
}
