package com.garneto.app1.information.ui.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;

/**
 * One reply of a community post with the replies to it (opened from a reply message). Extras:
 * MAIN_TOPIC_ID (the reply), TOPIC_ID (the post it belongs to), TOPIC_TYPE.
 */
@Route(path = "/INFORMATION/CommunityCommentActivity")
public class CommunityCommentActivity extends TopicDetailActivity {

    @Override
    protected String getPageTitle() {
        return "评论详情";
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        topicId = String.valueOf(getIntent().getIntExtra("TOPIC_ID", 0));
        targetId = String.valueOf(getIntent().getIntExtra("MAIN_TOPIC_ID", 0));
    }
}
