/*
 * Collection list variant of PostReleaseAdapter with its own layout. It hides the audit badge and
 * notifies the content view once binding is done. Taps on the collect icon go to the item-child
 * click listener. The last row of each run of posts with the same post date hides its bottom
 * spacer.
 */
package com.garneto.app1.information.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.ui.personal.adapter.community.PostReleaseAdapter;
import com.garneto.app1.information.widget.CommunityContentView;

import java.util.List;

public class PostCollection2Adapter extends PostReleaseAdapter {
    private InforMationHttpApi api = new InforMationHttpApi();

    public PostCollection2Adapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, R.layout.k_wv, data);
    }

    @Override
    protected void bindData(CommunityContentView contentView, CommunityPost item) {
        super.bindData(contentView, item);
        // onDataBound is called only after the parent has filled the content view.
        contentView.onDataBound();
    }

    @Override
    protected void bindPostContent(BaseViewHolder helper, CommunityPost item, int pos) {
        super.bindPostContent(helper, item, pos);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        // A direct click listener is used here. It forwards the icon view and the pos passed to
        // bindPostContent, and does nothing if no child click listener is set.
        iv_collect.setOnClickListener(v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, iv_collect, pos);
            }
        });
    }

    @Override
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int layoutPosition) {
        TextView tv_audit = (TextView) helper.getView(R.id.tv_audit);

        // tv_audit is null-checked because the layout may not contain it.
        if (tv_audit != null) {
            tv_audit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int layoutPosition) {
        super.convert(helper, item, layoutPosition);

        try {
            boolean needBorderChange = false;
            if (getData() != null) {
                int size = getData().size();
                // The row is compared with the next item. If that item exists and has a different
                // post date, this row ends its group and the spacer is hidden. Example: rows 0 and
                // 1 share a date and row 2 differs, so row 0 keeps its spacer and row 1 loses it.
                // The final row has no next item, so its spacer stays visible.
                int index = layoutPosition + 1;
                if (size > index) {
                    CommunityPost communityPost = getData().get(layoutPosition + 1);

                    if (communityPost != null) {
                        // An exception here, such as a null post date on the next item, is caught
                        // below. The spacer's visibility is then not updated for this bind.
                        boolean needChange = !communityPost.getPostDate().equals(item.getPostDate());
                        if (needChange) {
                            needBorderChange = true;
                        }
                    }
                }
            }
            helper.getView(R.id.bottom_space).setVisibility(needBorderChange ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
