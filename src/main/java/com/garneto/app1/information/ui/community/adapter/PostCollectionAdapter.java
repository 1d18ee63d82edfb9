/*
 * Collection list on PostReleaseAdapter's default layout that groups rows by a cached creation
 * date. Inside the audit-status hook it hides the audit badge and fills in tempDate on the current
 * and next posts. It removes the bottom margin from a row whose next post has a different
 * tempDate.
 */
package com.garneto.app1.information.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.personal.adapter.community.PostReleaseAdapter;
import com.garneto.app1.information.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.List;

public class PostCollectionAdapter extends PostReleaseAdapter {

    public PostCollectionAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
    }

    /**
     * This hook also holds the date-group margin logic, so the margin is recalculated whenever the
     * parent calls it for a row.
     */
    @Override
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int layoutPosition) {
        TextView tv_audit = (TextView) helper.getView(R.id.tv_audit);
        if (tv_audit != null) {
            tv_audit.setVisibility(View.GONE);
        }
        try {
            boolean needBorderChange = false;
            // tempDate is derived once through PostPersonalCollectionPresenter.getCreateDate and
            // stored on the post, so later binds and the neighbouring row reuse it.
            if (TextUtils.isEmpty(item.getTempDate())) {
                item.setTempDate(PostPersonalCollectionPresenter.getCreateDate(item.getCreatedDate()));
            }
            if (getData() != null) {
                int size = getData().size();
                int index = layoutPosition + 1;
                if (size > index) {
                    CommunityPost communityPost = getData().get(layoutPosition + 1);

                    if (communityPost != null) {
                        // The next post also gets its tempDate here, since it may not have been
                        // bound yet.
                        if (TextUtils.isEmpty(communityPost.getTempDate())) {
                            communityPost.setTempDate(PostPersonalCollectionPresenter.getCreateDate(communityPost.getCreatedDate()));
                        }

                        boolean needChange = !communityPost.getTempDate().equals(item.getTempDate());
                        if (needChange) {
                            needBorderChange = true;
                        }

                    }
                }
            }
            RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // If the next post has a different tempDate, the bottom margin is 0. If it has the
            // same date, or this is the last row, the margin is dp_5. Example: A and B share a
            // date and C differs, so A gets dp_5, B gets 0 and C, the last row, gets dp_5. An
            // exception leaves the margin unchanged.
            if (needBorderChange) {
                itemViewLayoutParams.bottomMargin = 0;
            } else {
                itemViewLayoutParams.bottomMargin = (int) helper.itemView.getResources().getDimension(R.dimen.dp_5);
            }
            helper.itemView.setLayoutParams(itemViewLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
