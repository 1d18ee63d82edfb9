/*
 * Renders chat messages (ChatMsgBody) as rows of a RecyclerView, each row drawing its whole
 * message in one TextView built from spans: icon prefixes, a coloured nickname and content, and an
 * optional failure icon. Badge images that come from URLs are loaded through ChatImageLoader. The
 * load's Disposable is kept in the TextView's tag so that rebinding the view cancels it, and when
 * a load ends rxMainListener rebuilds the row text from the now-cached drawables. Taps on spans go
 * to chatClickListener with a type code (0 nickname, 1 noble icon, 2 failure icon, 3 content, 4
 * link), and long presses go to longClickListener. Colours depend on message type, user status and
 * whether the default skin is active.
 */
package com.garneto.app1.score.ui.detail.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.event.ILiveChatClickListener;
import com.garneto.app1.base.event.ILiveLongChatClickListener;
import com.garneto.app1.base.manager.LongPressLinkMovementMethod;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.utils.ChatImageLoader;
import com.garneto.app1.baselib.utils.utils.VipConfigUtils;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.R;
import com.garneto.app1.skin.SkinUpdateManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * May be null. Every span reads this field when it is tapped, so a listener set after rows are
     * bound still receives the clicks.
     */
    private ILiveChatClickListener chatClickListener;
    private ILiveLongChatClickListener longClickListener;
    /**
     * One loader per adapter. Its cache is what the prefix and bubble spans read, so an icon shows
     * only once its URL has been loaded.
     */
    private ChatImageLoader imageLoader;
    /**
     * Used only for identity icons; the other resource lookups go through the base class's
     * mContext or AppUtils.
     */
    private Context context;

    /**
     * Pixel sizes read once in the constructor and used as drawable bounds for the icon spans.
     */
    private int dp_16, dp_22, dp_24, dp_51;

    /**
     * Never null after construction. An empty value makes isAnchor false for every message.
     */
    private String anchorUserId;
    private String anchorLevelUrl;

    public void setChatClickListener(ILiveChatClickListener l) {
        chatClickListener = l;
    }

    public void setLongClickListener(ILiveLongChatClickListener l) {
        longClickListener = l;
    }

    /**
     * Null ids and URLs are replaced with "" so that the TextUtils.isEmpty and equals checks
     * further down need no null guards.
     */
    public LiveChatAdapterFormarquee(Context context, String anchorUserId, String anchorLevelUrl) {
        super(R.layout.i_q, new ArrayList<>());
        this.context = context;
        imageLoader = new ChatImageLoader(context);
        if (anchorLevelUrl == null) {
            anchorLevelUrl = "";
        }
        if (anchorUserId == null) {
            anchorUserId = "";
        }
        this.anchorUserId = anchorUserId;
        this.anchorLevelUrl = anchorLevelUrl;
        dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
        dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
    }

    /**
     * Placeholder character handed to TextTinter.createImageText together with each drawable, so
     * each icon takes one character of the text.
     */
    private static final String space = "\u3000"; // 全角空格

    /**
     * Called by ChatImageLoader.loadImages with the ItemInfo captured when the load started. It
     * rebuilds that TextView with setItemViewContent and skips type -1 rows, whose text does not
     * use the loaded images.
     */
    private OnRxMainListener<ChatImageLoader.ItemInfo> rxMainListener = new OnRxMainListener<ChatImageLoader.ItemInfo>() {

        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo item) {
            if (item != null && item.textView != null && item.msg != null && item.msg.getMsgType() != -1) {
                setItemViewContent(item.textView, item.msg, item.position);
            }
        }
    };


    /**
     * Order matters: loadImage runs first so the view's previous load is cancelled for every row,
     * type -1 included. The movement method must be set for the ClickableSpans to receive taps.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody item, final int position) {
        final ViewGroup root = helper.getView(R.id.container);
        final TextView messageView = helper.getView(R.id.userMsgContent);

        loadImage(messageView, item, position);

        messageView.setMovementMethod(LongPressLinkMovementMethod.getInstance());

        // Type -1 rows show only the content in one colour. The long-click listener is cleared
        // because a recycled view may still hold one from an earlier message. The early return
        // skips the span building and background logic.
        if (item.getMsgType() == -1) {
            messageView.setOnLongClickListener(null);
            root.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.color_fff8faff_0affffff));
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                messageView.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            } else {
                messageView.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            }
            root.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(root, (int) AppUtils.getDimension2(R.dimen.dp_2));
            // Posted so that getLineCount reflects the wrapped layout. Multi-line text gets 6dp
            // top and 8dp bottom padding and single-line text gets none, so a recycled view never
            // keeps padding from its last binding.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 1)
                        messageView.setPadding(messageView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), messageView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    else
                        messageView.setPadding(messageView.getPaddingLeft(), 0, messageView.getPaddingRight(), 0);
                }
            });
            return;
        }

        setItemViewBgColor(root, item);
        setItemViewContent(messageView, item, position);

        // Returns false when no listener is set, so the long press is not consumed.
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(item, 0, position);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Cancels the load stored in the tag, then requests only the images this message needs that
     * are not yet cached. When all of them are cached, no load starts and the tag stays null,
     * because convert builds the text straight from the cache.
     */
    private void loadImage(TextView itemView, ChatMsgBody chatMsgBody, int position) {
        // 取消之前的数据
        Object object = itemView.getTag();
        if (object != null && object instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) object);
        }
        itemView.setTag(null);

        List<ChatImageLoader.Image> images = new ArrayList<>();

        // The anchor level badge is loaded only for messages sent by the anchor.
        if (isAnchor(anchorUserId, chatMsgBody.getUserId()) && !TextUtils.isEmpty(anchorLevelUrl) && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
            images.add(new ChatImageLoader.Image(anchorLevelUrl, 183, 108));
        }

        if (!TextUtils.isEmpty(chatMsgBody.getWealthImgUrl()) && imageLoader.getCachedDrawable(chatMsgBody.getWealthImgUrl()) == null) {
            images.add(new ChatImageLoader.Image(chatMsgBody.getWealthImgUrl(), 282, 108));
        }

        // The coloured barrage logo is used only by type 11 messages, in createBubbleImageSpan.
        if (chatMsgBody.getMsgType() == 11 && !TextUtils.isEmpty(chatMsgBody.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(chatMsgBody.getColorBarrageLogoUrl()) == null) {
            images.add(new ChatImageLoader.Image(chatMsgBody.getColorBarrageLogoUrl(), 108, 108));
        }

        if (!images.isEmpty()) {
            ChatImageLoader.ItemInfo itemInfo = new ChatImageLoader.ItemInfo(itemView, chatMsgBody, position);
            // The returned Disposable is kept in the tag so the next loadImage on this view can
            // dispose it.
            itemView.setTag(imageLoader.loadImages(images, itemInfo, rxMainListener));
        }

    }


    /**
     * 根据userId判断，是否正在直播的主播
     */
    private boolean isAnchor(String anchorId, String userId) {
        // An empty anchorId gives false, so a message with an empty userId is never taken as the
        // anchor's.
        return !TextUtils.isEmpty(anchorId) && anchorId.equals(userId);
    }


    /**
     * Sets the same top and bottom margin. It acts only when the row's params are
     * RecyclerView.LayoutParams; otherwise nothing changes. setLayoutParams is called again so the
     * change takes effect.
     */
    private void setMargin(View view, int dp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            params.topMargin = dp;
            params.bottomMargin = dp;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * A colour of 0 means no highlight. A non-zero colour gives a 33dp minimum height and 2dp
     * margins; otherwise the row gets 28dp and no margins. Types 13 and 15, mentions of the
     * logged-in user (uid compared as a string with getLinkUserId), and noble or wealth users are
     * highlighted.
     */
    private void setItemViewBgColor(ViewGroup root, ChatMsgBody item) {
        int color = 0;
        if (13 == item.getMsgType()) {
            color = SkinCompatResources.getColor(root.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (15 == item.getMsgType()) {
            color = SkinCompatResources.getColor(root.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                color = SkinCompatResources.getColor(root.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else {
                // For type 11 under a non-default skin, the message supplies its own background.
                // If it is empty or not parseable, such as "#zz", color stays 0 and the row is
                // drawn plain.
                String bgColor = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        color = Color.parseColor(bgColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (LoginManager.getUserInfo() != null && (LoginManager.getUserInfo().getUid() + "").equals(item.getLinkUserId())) {
            color = SkinCompatResources.getColor(root.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (isNobleUser(item) || isWealthUser(item)) {
            color = SkinCompatResources.getColor(root.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        }
        root.setBackgroundColor(color);
        if (color != 0) {
            root.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(root, (int) AppUtils.getDimension2(R.dimen.dp_2));
        } else {
            root.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
            setMargin(root, 0);
        }
    }

    /**
     * Type 13 gets the wealth-level text, built from the cached badge, which may still be null;
     * the empty icon then drops out. Every other type is assembled as prefix, content and suffix
     * into one builder.
     */
    private void setItemViewContent(TextView messageView, ChatMsgBody item, int position) {
        if (13 == item.getMsgType()) {
            Drawable drawable = imageLoader.getCachedDrawable(item.getWealthImgUrl());
            messageView.setText(createWealthLevelChangeBuilder(item, drawable));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            msgPrefix(builder, item, position);// 消息前缀，消息图标
            msgContent(builder, item, position);// 消息内容
            msgSuffix(builder, item, position);// 消息后缀，后缀仅仅用于发送失败的消息

            messageView.setText(builder);
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 1)
                        messageView.setPadding(messageView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), messageView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    else
                        messageView.setPadding(messageView.getPaddingLeft(), 0, messageView.getPaddingRight(), 0);
                }
            });
        }
    }

    /**
     * Each helper returns an empty builder when its icon does not apply, so appending it changes
     * nothing. The anchor always gets identity role 3 and the anchor level badge in place of the
     * noble and wealth icons. Icon order is: lucky package, identity, broadcast, then level or
     * noble and wealth.
     */
    private void msgPrefix(SpannableStringBuilder builder, final ChatMsgBody item, final int position) {
        if (isAnchor(anchorUserId, item.getUserId())) {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(StringParser.toInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }

    }


    /**
     * Starts from default_color. If no colour is given, or the given colour is "#32343a" (with or
     * without an "ff" alpha), noble and wealth users get orange 0xFFF54E11; any other value is
     * parsed, and a failed parse keeps the current colour. Then the default skin overrides the
     * result with 0xE6FFFFFF.
     */
    private int getContentColor(ChatMsgBody item) {
        int color = default_color;// 默认浅色系时的消息色值
        String colorStr = item.getContentColor();
        if (TextUtils.isEmpty(colorStr) || "#32343a".equalsIgnoreCase(colorStr) || "#ff32343a".equalsIgnoreCase(colorStr)) {
            // 如果是贵族或者是豪华，默认颜色特殊处理
            if (isNobleUser(item) || isWealthUser(item)) {
                color = 0xFFF54E11;
            }
        } else {
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 如果是默认皮肤
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            color = 0xE6FFFFFF;
        }
        // 最后，贵族用户，如果颜色是空，则贵族默认颜色优先
        return (TextUtils.isEmpty(colorStr) && StringParser.toInt(item.getNobleLevel()) > 0) ? 0xFFF54E11 : color;
    }

    /**
     * Every content layout begins with the nickname plus ":" in blue (click type 0) and two
     * spaces, and ends with half_space. A null nickname shows as "null:" through string
     * concatenation.
     */
    private void msgContent(SpannableStringBuilder builder, final ChatMsgBody item, final int position) {
        int nameColor = 0xFF4171E3;

        builder.append(tintNickName(item.getNickName() + ":", nameColor, item, position));
        builder.append("  ");

        // For type 1, noble or wealth users get orange. Others get a faint white on the default
        // skin or grey otherwise.
        if (1 == item.getMsgType()) {
            if (isNobleUser(item) || isWealthUser(item)) {
                builder.append(tintContent(item.getContent(), 0xFFF54E11, item, position));
            } else if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent(item.getContent(), 0x66FFFFFF, item, position));
            } else {
                builder.append(tintContent(item.getContent(), 0xFFB6BFCE, item, position));
            }

        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {                        // 4送礼物的消息，特殊颜色
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent("送给主播 ", 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent("送给主播 ", default_color, item, position));
            }
            builder.append(tintContent(item.getContent() + " x" + item.getCount(), 0xFFFE9100, item, position));
        } else if (10 == item.getMsgType()) {                        // 10骑着座驾消息特殊
            // Builds the text around getMountName(); a null name appears as "null".
            String content = "骑着 " + item.getMountName() + " 驾临";
            builder.append(tintContent(content, 0xFF3CBCCC, item, position));
        } else if (15 == item.getMsgType()) {                  // 15的时候，特殊
            builder.append(tintContent(item.getContent(), 0xFF3E2CBD, item, position));
        } else if (14 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, position));
            }
            // The amount from getQzNum() is shown in a separate gold span after the label.
            builder.append(tintContent(item.getQzNum() + "球钻", 0xFFD8AD66, item, position));
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {
            builder.append(tintContent(item.getContent(), 0xFFD8AD66, item, position));
        } else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent(item.getContent(), 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent(item.getContent(), default_color, item, position));
            }

            // The logo follows the content and is taken from the cache only, so it appears after
            // the load triggered in loadImage rebuilds the row.
            builder.append(createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl())));
        } else if (item.getMsgType() == 0) {
            // Link messages: text before the link, the underlined link (click type 4, in nickname
            // blue), then text after it, with the outer parts in getContentColor.
            if ("1".equals(item.getIsLink())) {
                int color = getContentColor(item);
                builder.append(tintContent(item.getPreLink(), color, item, position));
                if (TextUtils.isEmpty(item.getLink())) {
                    // With no explicit link, the link text is the content without its first two
                    // and last two characters. For 9 characters, indices 2 to 6 are kept. Content
                    // shorter than 4 characters gives an empty link.
                    String linkContent = item.getContent().length() < 4 ? "" : item.getContent().substring(2, item.getContent().length() - 2);
                    builder.append(tintLink(linkContent, nameColor, item, position));
                } else {
                    builder.append(tintLink(item.getLink(), nameColor, item, position));
                }
                builder.append(tintContent(item.getSufLink(), color, item, position));
            } else if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                // Mentions are drawn as "@" plus the linked nickname in blue with click type 0,
                // followed by the content with that mention removed.
                int linkColor = Color.parseColor("#4171e3");
                Color.parseColor("#3aa02c");
                // Messages sent by the logged-in user (matched by nickname) have "&nbsp;" turned
                // into spaces before the mention is removed from the content.
                if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getNickName().equals(item.getNickName())) {
                    String linkUser = "@" + item.getLinkNickName();
                    String content = item.getContent();
                    content = content.replaceAll("&nbsp;", " ");
                    builder.append(tintNickName(linkUser, linkColor, item, position));
                    // replace matches its first argument literally, so regex characters in a
                    // nickname are taken as plain text.
                    builder.append(tintContent(content.replace(linkUser, ""), getContentColor(item), item, position));
                } else {
                    String content = item.getContent();
                    String linkNickName = item.getLinkNickName();
                    String userId = item.getLinkUserId();
                    if (userId == null || userId.isEmpty()) {
                        builder.append(tintContent(item.getContent(), getContentColor(item), item, position));
                    } else {
                        String linkUser = "@" + linkNickName;
                        builder.append(tintNickName(linkUser, linkColor, item, position));
                        builder.append(" ");
                        // In this branch a space separates the mention from the remaining content.
                        builder.append(tintContent(content.replace("@" + linkNickName, ""), getContentColor(item), item, position));
                    }
                }
            } else {
                builder.append(tintContent(item.getContent(),
                        getContentColor(item), item, position));
            }
        } else {         // 其他，
            // The colour is computed once and shared by the text before and after the link.
            int color = getContentColor(item);
            if ("1".equals(item.getIsLink())) {
                builder.append(tintContent(item.getPreLink(), color, item, position));
                if (TextUtils.isEmpty(item.getLink())) {
                    String linkContent = item.getContent().length() < 4 ? "" : item.getContent().substring(2, item.getContent().length() - 2);
                    builder.append(tintLink(linkContent, nameColor, item, position));
                } else {
                    builder.append(tintLink(item.getLink(), nameColor, item, position));
                }
                builder.append(tintContent(item.getSufLink(), color, item, position));
            } else {
                builder.append(tintContent(item.getContent(), color, item, position));
            }
        }
        // Trailing separator after the content of every non-13 message.
        builder.append(half_space);
    }

    /**
     * 消息后缀，发送失败时追加可点击的失败图标
     */
    private void msgSuffix(SpannableStringBuilder builder, final ChatMsgBody item, final int position) {
        // Runs only for status 2. The start and end check skips the click span when
        // createMsgFailImageSpan returned nothing because its drawable was null. The span covers
        // the leading space and the icon, reports click type 2, and paints transparent so the
        // ClickableSpan does not tint it.
        if (item.getStatus() == 2) {
            int start = builder.length();
            builder.append(createMsgFailImageSpan());
            int end = builder.length();
            if (end > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onClick(item, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * A user counts as noble only when the level string is non-empty and VipConfigUtils maps the
     * parsed level to a non-zero icon resource.
     */
    private boolean isNobleUser(ChatMsgBody item) {
        if (item == null) return false;

        if (TextUtils.isEmpty(item.getNobleLevel())) return false;

        int nobleLevel = StringParser.toInt(item.getNobleLevel());

        return VipConfigUtils.getVipIcon(nobleLevel) != 0;
    }

    /**
     * Only the presence of a wealth image URL counts, whether or not the image has loaded yet.
     */
    private boolean isWealthUser(ChatMsgBody item) {
        if (item == null) return false;
        return !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    /**
     * ASCII space used between icons and after the message content.
     */
    private static final String half_space = " ";
    /**
     * Dark content colour used when the default skin is not active.
     */
    private static int default_color = 0xFF111111;


    /**
     * Builds the wealth-level change text: wealth badge (omitted while the drawable is null),
     * nickname in blue and new level plus "级" in orange, joined by fixed text. Unlike other rows
     * it carries no click spans.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody item, Drawable wealthDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();


        builder.append(createWealthImageSpan(wealthDrawable));

        builder.append("恭喜");
        builder.append(TextTinter.createColoredText(item.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(TextTinter.createColoredText(item.getWealthLevel() + "级", 0xFFFE9100));

        return builder;
    }

    /**
     * Content text: click type 3.
     */
    private SpannableString tintContent(String string, int color, ChatMsgBody item, int position) {
        return tintColorWithClickSpan(string, color, item, position, 3);
    }

    /**
     * Nickname and mention text: click type 0.
     */
    private SpannableString tintNickName(String string, int color, ChatMsgBody item, int position) {
        return tintColorWithClickSpan(string, color, item, position, 0);
    }

    /**
     * Link text: click type 4, drawn underlined.
     */
    private SpannableString tintLink(String string, int color, ChatMsgBody item, int position) {
        return tintLinkClickSpan(string, color, item, position, 4);
    }

    /**
     * Null or empty input gives an empty SpannableString with no span. Otherwise one span covers
     * the whole string, sets the colour on every draw and removes the default underline, and on a
     * tap reports the message, type and bound position.
     */
    private SpannableString tintColorWithClickSpan(String string, int color, final ChatMsgBody item, final int position, final int type) {
        SpannableString spannableString = new SpannableString(DefaultV.defaultIfNullEmpty(string));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Same as tintColorWithClickSpan except that the text is drawn underlined.
     */
    private SpannableString tintLinkClickSpan(String string, int color, final ChatMsgBody item, final int position, final int type) {
        SpannableString spannableString = new SpannableString(DefaultV.defaultIfNullEmpty(string));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
    /**
     * 创建主播等级 ImageSpan
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable));
            builder.append(half_space);
        }
        return builder;
    }
    /**
     * 创建财富等级 ImageSpan
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable));
            builder.append(half_space);
        }
        return builder;
    }
    /**
     * 创建贵族等级 ImageSpan
     */
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody item, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleLevel = StringParser.toInt(item.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable drawable = AppUtils.getDrawable(VipConfigUtils.getVipIcon(nobleLevel));
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_22, dp_22);
                builder.append(TextTinter.createImageText(space, drawable));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onClick(item, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 创建广播消息 ImageSpan
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.k_vh);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_51, dp_22);
                builder.append(TextTinter.createImageText(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 创建身份图标ImageSpan
     */
    private SpannableStringBuilder createIdentityImageSPan(int role) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int s = -1;
        if (role == 2) {
            s = R.drawable.e_e0;
        } else if (role == 3) {
            s = R.drawable.e_ny;
        } else if (role == 1) {
            s = R.drawable.e_ei;
        }

        if (s != -1) {
            Drawable drawable = context.getResources().getDrawable(s);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (dp_16 * 2f), dp_16);
                builder.append(TextTinter.createImageText(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }
    /**
     * 创建彩色弹幕图标 ImageSpan
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(TextTinter.createImageText(space, drawable));
        }
        return builder;
    }

    /**
     * 创建发送失败 ImageSpan
     */
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = AppUtils.getDrawable(R.drawable.k_vl);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(TextTinter.createImageText(space, drawable));
        }
        return builder;
    }
    /**
     * 创建幸运礼包 ImageSpan
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.d_m);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
                builder.append(TextTinter.createImageText(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

}
