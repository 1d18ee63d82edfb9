package com.garneto.app1.information.ui.personal.adapter.community;

import android.content.Context;

import com.garneto.app1.information.data.CommunityPost;

import java.util.List;

/**
 * The user's replies in the zone: rows like posts.
 */
public class PostReplyAdapter extends PostReleaseAdapter {
    public PostReplyAdapter(List<CommunityPost> data, Context context) {
        super(context, data);
    }
}
