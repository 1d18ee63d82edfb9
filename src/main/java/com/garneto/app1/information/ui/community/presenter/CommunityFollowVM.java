/*
 * Loads posts for the follow feed: each page request inherited from LoadMoreVM calls
 * getFollowPosts with its paging params and scope callback.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

public class CommunityFollowVM extends CommunityBaseVM {
    public CommunityFollowVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        api.getFollowPosts(getParams(), getScopeCallback());
    }
}
