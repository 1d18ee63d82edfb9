/*
 * Renders the message center, where each row is one message category with a title, time, content
 * and unread badge. Convert fills the text, then clickView attaches listeners to the whole row,
 * the title and the right-hand area. After that, setClickEnableVisible sets the icon and the
 * clickable flags for the type. Taps route by message type: list-style types open
 * SystemMessageListActivity, types 7 and 8 open a material auth screen, and comments and homepages
 * go through ARouter paths. Most routes then post the type on the KEY_USER_MESSAGE_READ bus
 * channel.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserMessageListBeen;
import com.garneto.app1.user.ui.account.activity.SystemMessageListActivity;

import java.util.List;

public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {

    /**
     * Context used as the start and navigation source for every tap handler.
     */
    private Context context;

    public UserMessageNewAdapter(Context context, @Nullable List<UserMessageListBeen> data) {
        super(R.layout.item_user_message_new, data);
        this.context = context;
    }


    /**
     * 点击条目
     */
    private void clickItemView(BaseViewHolder helper, UserMessageListBeen item) {
        // Whole-row tap. Types 1, 2, 3, 5, 9, 10, 11 and 12 open the list screen with the title,
        // type and sender id. Types 7 and 8 open the auth screen. Each of these posts the read
        // event afterward.
        helper.itemView.setOnClickListener(v ->
        {
            switch (item.getType()) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 12:
                    SystemMessageListActivity.startActivity(context, item.getTitle(), item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 7:
                    ARouter.getInstance()
                            .build("/INFORMATION/MaterialAuthActivity")
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 8:
                    ARouter.getInstance()
                            .build("/INFORMATION/MaterialAuthActivity")
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 9:
                case 10:
                case 11:
                    SystemMessageListActivity.startActivity(context, item.getTitle(), item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                default:
                    // Clearing the listener from inside itself means the first tap on any other
                    // type, such as 4 or 6, removes row handling until the next bind attaches it
                    // again.
                    helper.itemView.setOnClickListener(null);
                    break;
            }
        });
    }


    /**
     * Attaches all three listeners on every bind. The lambdas capture the bound item, so attaching
     * them again keeps a recycled row from acting on the item it showed before.
     */
    private void clickView(BaseViewHolder helper, UserMessageListBeen item) {

        clickItemView(helper, item);
        clickTitleView(helper, item);
        clickRightLinear(helper, item);


    }

    /**
     * Sets the head icon and clickable flags for each type. Types 2, 4, 6 and unknown types pass
     * false, and the rest pass true. Types 1, 7, 8, 12 and unknown types share the default icon,
     * and 9 to 11 share one icon.
     */
    private void setClickEnableVisible(BaseViewHolder helper, UserMessageListBeen item) {
        switch (item.getType()) {
            case 1:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            case 2:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_praise);
                break;
            case 3:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_3);
                break;
            case 4:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_comment);
                break;
            case 5:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_5);
                break;
            case 6:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_user);
                break;
            case 7:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            case 8:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            case 9:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 10:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 11:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 12:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            default:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
        }
    }

    /**
     * 设置点击事件状态
     *
     * @param enable 是否可用
     */
    private void setItemEnable(BaseViewHolder helper, UserMessageListBeen item, boolean enable) {
        // Passing true makes the title, right area and like area non-clickable, so a tap there
        // falls through to the row's own listener. Passing false makes them clickable, which fits
        // types 2, 4 and 6, the types the title and right-area handlers act on.
        helper.getView(R.id.tvMsgTitle).setClickable(!enable);
        helper.getView(R.id.linear_message).setClickable(!enable);
        helper.getView(R.id.linearZan).setClickable(!enable);
    }


    //点击评论事件
    public void clickComment(UserMessageListBeen item) {
        // An item without a payload map has no route, so the tap does nothing.
        if (item.map == null) {
            return;
        }
        // The payload "type" picks the target: "1" opens a news detail, "2" a topic, "3" a news
        // comment thread and "4" a community comment thread. Other values are ignored. A map
        // without "type" makes this switch throw, which clickRightLinear catches.
        switch (item.map.get("type")) {
            case "1":
                String newsType = item.map.get("newsType");
                String newsId = item.map.get("newsId");
                // newsType "1" opens the detail screen. "0" opens the text screen, using the
                // Lollipop variant on SDK 21 and below. Any other newsType opens nothing.
                if ("1".equals(newsType)) {
                    startInformation("/INFORMATION/InformationDetailActivity", newsId);
                } else if ("0".equals(newsType)) {
                    startInformation(Build.VERSION.SDK_INT > 21 ? "/INFORMATION/NewsTextDetailActivity" : "/INFORMATION/NewsTextDetailActivityLollipop", newsId);
                }
                break;

            case "2":
                String topicId = item.map.get("mainPostId");
                ARouter.getInstance()
                        .build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", topicId)
                        .withBoolean("isToFirst", true)
                        .navigation(context);
                break;
            case "3":
                // Integer.valueOf throws on a missing or non-numeric id, so the catch skips
                // navigation without crashing. The ids go crosswise: commentId fills
                // MAIN_COMMENT_ID and mainCommentId fills COMMENT_ID.
                try {
                    String mainCommentId = item.map.get("mainCommentId");
                    String commentId = item.map.get("commentId");
                    String informationId = item.map.get("newsId");
                    String infoNewsType = item.map.get("newsType");
                    ARouter.getInstance()
                            .build("/INFORMATION/InforCommentActivity")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_ID", Integer.valueOf(mainCommentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", informationId)
                            .withString("COMMENT_NEWS_TYPE", infoNewsType)
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "4":
                String mainPostId = item.map.get("mainPostId");
                String postId = item.map.get("postId");
                // Inside this case the type is always "4", so TOPIC_TYPE is sent as 4.
                String type = item.map.get("type");
                // Same parse guard: a missing or non-numeric postId or mainPostId skips
                // navigation.
                try {
                    ARouter.getInstance()
                            .build("/INFORMATION/CommunityCommentActivity")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(postId))
                            .withInt("TOPIC_ID", Integer.valueOf(mainPostId))
                            .withInt("TOPIC_TYPE", Integer.valueOf(type))
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 点赞事件
     */
    public void clickDianZan(BaseViewHolder helper, UserMessageListBeen item) {
        // Only type 2 reacts here, opening the like list and posting the read event. Other types
        // leave the tap with no effect.
        helper.getView(R.id.linearZan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 2) {
                    SystemMessageListActivity.startActivity(context, "点赞列表", item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                }
            }
        });
    }


    public void clickRightLinear(BaseViewHolder helper, UserMessageListBeen item) {


        //右侧按钮点击事件
        helper.getView(R.id.linear_message).setOnClickListener(view -> {
            // Type 2 opens the like list, and type 6 opens the sender's homepage with type 0. Type
            // 4 routes through clickComment. Any other type does nothing.
            switch (item.getType()) {
                case 2://点赞
                    SystemMessageListActivity.startActivity(context, "点赞列表", item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());

                    break;
                case 6:
                    // Returning here skips both the navigation and the read event when zones are
                    // off.
                    if (!ZoneConfig.isZoneEnabled()) {
                        return;
                    }
                    ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                            .withString("userId", String.valueOf(item.senderUserId))
                            .withInt("type", 0)
                            .navigation(context);

                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;

                case 4://评论
                    // The catch still lets the read event post after clickComment throws on a
                    // payload without "type".
                    try {
                        clickComment(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());

                    break;


            }
        });
    }

    /**
     * 点击标题事件
     */
    public void clickTitleView(BaseViewHolder helper, UserMessageListBeen item) {
        // A title tap for types 2, 4 or 6 opens the sender's homepage, with the sender id as a
        // string and type 0. It does this only when zones are enabled.
        helper.getView(R.id.tvMsgTitle).setOnClickListener(view -> {
            switch (item.getType()) {
                case 2:
                case 4:
                case 6:
                    if (!ZoneConfig.isZoneEnabled()) {
                        return;
                    }
                    ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                            .withString("userId", String.valueOf(item.senderUserId))
                            .withInt("type", 0)
                            .navigation(context);
                    break;
            }
        });
    }


    /**
     * Shared launcher for news screens. It passes the news id plus the fixed values NEWS_TYPE true
     * and IS_REVIEW "2".
     */
    protected void startInformation(String informationRootPath, String informationId) {
        ARouter.getInstance()
                .build(informationRootPath)
                .withString("NEWS_ID", informationId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int position) {


        // A count of zero or below hides the badge explicitly so a recycled row drops an old
        // badge. A positive count shows the bean's formatted text, not the raw number.
        if (item.getUnreadCount() <= 0) {
            helper.getView(R.id.tvUnReadNumber).setVisibility(View.GONE);
        } else {
            TextView tvUnReadNumber = helper.getView(R.id.tvUnReadNumber);
            tvUnReadNumber.setText(item.getUnReadNumText());
            tvUnReadNumber.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvMsgTitle, item.getTitle());
        helper.setText(R.id.tvDifferTime, item.getDifferText());
        helper.setText(R.id.tvMsgCotent, item.getContent());
        //设置监听
        clickView(helper, item);
        // Runs after clickView because setOnClickListener switches a view to clickable. In this
        // order the setClickable calls here are the ones that last.
        setClickEnableVisible(helper, item);


    }


}
