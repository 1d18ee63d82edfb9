/*
 * Binds posts exactly as PostReleaseAdapter does, except that the audit status badge is hidden on
 * every post, whoever owns it.
 */
package com.garneto.app1.information.ui.personal.adapter.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;

import java.util.List;

public class PostHistoryAdapter extends PostReleaseAdapter {
    public PostHistoryAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
    }

    @Override
    protected void setAuditStatus(BaseViewHolder helper, CommunityPost item, int position) {
        // The null check lets this run on layouts that have no tv_audit view.
        TextView tv_audit = helper.getView(R.id.tv_audit);
        if (tv_audit != null) {
            tv_audit.setVisibility(View.GONE);
        }
    }

}
