/*
 * Binds each chat message to one row of a RecyclerView by building a single styled text from image
 * spans and colored, clickable text spans. For each row, convert first cancels the previous image
 * request held in the TextView's tag and starts a request for any icons not yet cached. It then
 * sets the background, margins and text from whatever drawables are already cached. When the
 * requested images arrive, rxMainListener rebuilds the same TextView's text so the new icons
 * appear. Taps report the item, its position and a type code through chatClickListener: 0
 * nickname, 1 noble icon, 2 failed-send icon, 3 content, 4 link. Long presses report type 0
 * through longClickListener.
 */
package com.garneto.app1.score.ui.detail.adapter;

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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc     : 赛事直播聊天适配器
 * </pre>
 */

public class LiveChatAdapterMatch extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Used for resources in the constructor, in createIdentityImageSPan and in ChatImageLoader;
     * the lucky-package and broadcast spans use the base adapter's mContext instead.
     */
    private Context context;
    /**
     * Shared image cache. It is queried twice per row: once in loadImage to decide what to
     * request, and again while the spans are built to draw whatever is already present.
     */
    private ChatImageLoader imageLoader;
    /**
     * Never null after the constructor; an empty value makes isAnchor false for every message.
     */
    private String anchorUserId;
    /**
     * An empty value means no anchor level icon is ever requested or drawn.
     */
    private String anchorLevelUrl;// 主播等级图标的url
    private ILiveChatClickListener chatClickListener;
    private ILiveLongChatClickListener longClickListener;

    /**
     * Pixel sizes read once in the constructor; they stay 0 until then and size every inline icon
     * below.
     */
    private int dp_22 = 0;
    private int dp_24 = 0;
    private int dp_16 = 0;// 气泡
    private int dp_51 = 0;// 喇叭icon
    /**
     * Content color used whenever neither the message type nor getContentColor picks another one.
     */
    private static int default_color = 0xff111111;
    /**
     * Each image span replaces exactly one of these characters, so an icon takes one character
     * slot in the text.
     */
    private static String space = "\u3000"; // 全角空格
    /**
     * Appended after most icons to separate them from the next span.
     */
    private static String half_space = " ";


    /**
     * Null ids become "" so later equals and isEmpty calls need no null checks. getDimension
     * returns a float pixel value, and the cast truncates it.
     */
    public LiveChatAdapterMatch(Context context, String anchorUserId, String anchorLevelUrl) {
        super(R.layout.i_q);
        this.context = context;
        imageLoader = new ChatImageLoader(context);
        this.anchorLevelUrl = anchorLevelUrl != null ? anchorLevelUrl : "";
        this.anchorUserId = anchorUserId != null ? anchorUserId : "";
        // Example: a dimension of 66.5 px is stored as 66.
        dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);// 气泡
        dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);// 喇叭icon
    }

    public void setChatClickListener(ILiveChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public void setLongClickListener(ILiveLongChatClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The order matters. The pending image request is replaced first, then clicks are enabled, and
     * only then is the text built. A recycled row therefore never keeps a request or listener from
     * the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody item, int position) {
        ViewGroup containerViewGroup = helper.getView(R.id.container);
        final TextView textChatContent = helper.getView(R.id.userMsgContent);

        // Runs before any early return, so type -1 rows also cancel a stale request left from a
        // previous binding of this view.
        loadImage(textChatContent, item, position);

        // 允许TextView里面有超链接，并指定可以处理点击事件
        textChatContent.setMovementMethod(LongPressLinkMovementMethod.getInstance());

        // Type -1 messages get a fixed background and red text with no prefix or suffix icons.
        // They clear the long-click listener and return before it is set.
        if (item.getMsgType() == -1) {
            // Cleared because a recycled view may still carry the long-click listener set for an
            // earlier item.
            textChatContent.setOnLongClickListener(null);
            containerViewGroup.setBackgroundColor(0xfff8faff);
            textChatContent.setText(TextTinter.colorSpan(item.getContent(), 0xfff26161));// 聊天内容
            containerViewGroup.setMinimumHeight((int) AppUtils.getDimension(R.dimen.dp_33));
            setMargin(containerViewGroup, (int) AppUtils.getDimension(R.dimen.dp_2));
            // The line count is only known after layout, so the padding decision is deferred until
            // the view is laid out. Two or more lines get vertical padding; a single line gets
            // none.
            textChatContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = textChatContent.getLineCount();
                    if (lineCount > 1) {
                        textChatContent.setPadding(textChatContent.getPaddingLeft(),
                                (int) AppUtils.getDimension(R.dimen.dp_6), textChatContent.getPaddingRight(),
                                (int) AppUtils.getDimension(R.dimen.dp_8));
                    } else {
                        textChatContent.setPadding(textChatContent.getPaddingLeft(), 0, textChatContent.getPaddingRight(), 0);
                    }
                }
            });
            // Skips background, content and the long-click listener entirely. rxMainListener also
            // ignores type -1, so a late image result cannot overwrite this text.
            return;
        }

        // Background and margins come first; the text is built second and may be rebuilt later by
        // rxMainListener.
        setItemViewBgColor(containerViewGroup, item);
        setItemViewContent(textChatContent, item, position);


        // The listener returns true (consumed) only when a long-click listener is set. Otherwise
        // it returns false so default handling proceeds. The position is the one captured at bind
        // time.
        textChatContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(item,0,position);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Collects only uncached, non-empty URLs into one batch. Example: an anchor message with an
     * uncached level URL and no wealth or bubble URL produces a single request. When every URL is
     * cached or empty, nothing is requested and the text built in convert is final.
     */
    private void loadImage(TextView textChatContent, ChatMsgBody item, int position) {
        // step1: 先disposable掉
        Object tag = textChatContent.getTag();
        // Disposes the request started when this view was last bound, whichever item that was.
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);
        }
        // Reset so the tag holds only the request started below, or nothing.
        textChatContent.setTag(null);

        // step2: 构建新的图片请求
        List<ChatImageLoader.Image> list = new ArrayList<>();
        // The anchor level icon is only wanted for the anchor's own messages, matching msgPrefix,
        // which draws it only in that branch.
        if (isAnchor(anchorUserId, item.getUserId())) {
            // 1. 主播自己
            if (!TextUtils.isEmpty(anchorLevelUrl) && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
                list.add(new ChatImageLoader.Image(anchorLevelUrl, 183, 108));
            }
        }
        if (!TextUtils.isEmpty(item.getWealthImgUrl())) {
            // 2. 判断财富等级
            Drawable drawable = imageLoader.getCachedDrawable(item.getWealthImgUrl());
            if (drawable == null) {
                list.add(new ChatImageLoader.Image(item.getWealthImgUrl(), 282, 108));
            }
        }
        // The bubble logo is only fetched for type 11, the only type whose content appends
        // createBubbleImageSpan.
        if (item.getMsgType() == 11 && !TextUtils.isEmpty(item.getColorBarrageLogoUrl())) {
            // 3. 彩色弹幕
            Drawable drawable = imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl());
            if (drawable == null) {
                list.add(new ChatImageLoader.Image(item.getColorBarrageLogoUrl(), 108, 108));
            }
        }

        // step3: 统一处理
        if (!list.isEmpty()) {
            ChatImageLoader.ItemInfo info = new ChatImageLoader.ItemInfo(textChatContent, item, position);
            // The ItemInfo carries the view, message and position that rxMainListener uses to
            // rebuild this row.
            Disposable disposable = imageLoader.loadImages(list, info, rxMainListener);
            // Kept on the view so the next convert for this view can cancel it.
            textChatContent.setTag(disposable);
        }
    }

    /**
     * Returns an empty builder for a null drawable, so an uncached icon adds nothing. Bounds are
     * 1.5×dp_24 wide by dp_24 high; for example, if dp_24 is 48 px, the icon is 72×48.
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable drawable) {
        SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (1.5f * dp_24), dp_24);
            fullBuilder.append(TextTinter.imageSpan(space, drawable));
            fullBuilder.append(half_space);
        }
        return fullBuilder;
    }

    /**
     * Same null handling as the anchor icon. Width is 2.25×dp_22 and height is dp_24; if dp_22 is
     * 44 px, the width is 99.
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
        SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (2.25f * dp_22), dp_24);
            fullBuilder.append(TextTinter.imageSpan(space, drawable));
            fullBuilder.append(half_space);
        }
        return fullBuilder;
    }

    /**
     * Fixed order: lucky-package icon, identity icon, broadcast icon, then either the anchor level
     * icon (anchor) or the noble and wealth icons (others). The anchor always gets identity 3,
     * whatever the message's own identity field says.
     */
    private void msgPrefix(SpannableStringBuilder fullBuilder, ChatMsgBody item, int position) {
        if (isAnchor(anchorUserId, item.getUserId())) {// 如果是主播自己
            fullBuilder
                    .append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {// 普通用户
            fullBuilder
                    .append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(StringParser.toInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }
    }

    /**
     * Only identity values 1, 2 and 3 map to a drawable; any other value yields an empty builder.
     * Size is 2×dp_16 by dp_16, so 64×32 when dp_16 is 32 px.
     */
    private SpannableStringBuilder createIdentityImageSPan(int identityType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int resId = -1;
        if (identityType == 2) {
            resId = R.drawable.e_e0;
        } else if (identityType == 3) {
            resId = R.drawable.e_ny; // 主播
        } else if (identityType == 1) {
            resId = R.drawable.e_ei;
        }
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                int length = (int) (2f * dp_16);
                drawable.setBounds(0, 0, length, dp_16);
                builder.append(TextTinter.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Adds a square icon dp_20 on each side, only for types 17 and 18.
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {// 红包消息
            int i = R.dimen.dp_20;
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.d_m);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension(i), (int) AppUtils.getDimension(i));
                builder.append(TextTinter.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Adds an icon dp_51 wide and dp_22 high, only for type 15.
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.k_vh);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_51, dp_22);
                fullBuilder.append(TextTinter.imageSpan(space, drawable));
                fullBuilder.append(half_space);
            }
        }
        return fullBuilder;
    }

    /**
     * A level above 0 is mapped to an icon resource. If no drawable is returned, nothing is
     * appended and isNobleUser-based coloring still applies independently.
     */
    private SpannableStringBuilder createNobleImageSpan(ChatMsgBody item, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int level = StringParser.toInt(item.getNobleLevel());
        if (level > 0) {
            final int nobleRId = VipConfigUtils.getNobleIconRes(level);
            Drawable drawable = AppUtils.getDrawable(nobleRId);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_22, dp_22);

                builder.append(TextTinter.imageSpan(space, drawable));
                final ChatMsgBody body = item;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onClick(body, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds == null) {
                            return;
                        }
                        // Color 0 with no underline keeps the click span from adding any visible
                        // styling over the icon character.
                        ds.setColor(0);
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers only the icon character, because the separator space is appended
                // after it, so taps on the space don't count as type 1.
                builder.setSpan(clickableSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Only status 2 gets the trailing icon. The click span is added only if the icon was actually
     * appended, and it covers both the leading space and the icon.
     */
    private void msgSuffix(final SpannableStringBuilder fullBuilder, final ChatMsgBody item, final int position) {
        if (item.getStatus() == 2) {
            int startIndex = fullBuilder.length();
            fullBuilder.append(createMsgFailImageSpan());
            int endIndex = fullBuilder.length();

            if (endIndex > startIndex) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onClick(item, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call applies the default link styling first; the lines below
                        // then replace its color and underline.
                        super.updateDrawState(ds);
                        if (ds == null) {
                            return;
                        }
                        //通用
                        ds.setColor(0);
                        ds.setUnderlineText(false);
                    }
                };
                fullBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Appends the clickable nickname with a colon, two spaces, then a body chosen by message type,
     * and finally a trailing separator space.
     */
    private void msgContent(SpannableStringBuilder fullBuilder, ChatMsgBody item, final int position) {

        fullBuilder.append(tintNickName(item.getNickName() + ":", 0xff4171e3, item, position));
        fullBuilder.append("  ");

        if (1 == item.getMsgType()) {
            // Noble or wealth senders get the fixed accent color; everyone else gets
            // default_color.
            if (isNobleUser(item) || isWealthUser(item)) {
                fullBuilder.append(tintContent(item.getContent(), 0xfff54e11, item, position));
            } else {
                fullBuilder.append(tintContent(item.getContent(), default_color, item, position));
            }
        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {
            fullBuilder.append(tintContent("送给主播 ", default_color, item, position));
            fullBuilder.append(tintContent(item.getContent() + " x" + item.getCount(), 0xfffe9100, item, position));
        } else if (10 == item.getMsgType()) {
            // Only the mount name varies in this text; the whole phrase is one clickable span.
            fullBuilder.append(tintContent("骑着 " + item.getMountName() + " 驾临", 0xff3cbccc, item, position));
        } else if (15 == item.getMsgType()) {
            fullBuilder.append(tintContent(item.getContent(), 0xff3e2cbd, item, position));
        } else if (14 == item.getMsgType()) {
            // Two spans: a fixed sentence with the multiple, then the amount in a second color,
            // for example qzNum 20 appended as "20" plus its unit.
            fullBuilder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, position));

            fullBuilder.append(tintContent(item.getQzNum() + "球钻", 0xffd8ad66, item, position));
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {// 红包消息
            fullBuilder.append(tintContent(item.getContent(), 0xffd8ad66, item, position));
        } else if (11 == item.getMsgType()) {
            // 彩色弹幕消息
            fullBuilder.append(tintContent(item.getContent(), default_color, item, position));
            // The bubble icon follows the content, with its own leading space. It is empty until
            // the logo is cached, and then appears after the image request rebuilds the row.
            fullBuilder.append( createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl())));
        } else if (item.getMsgType() == 0) {// 0:自定义文本消息，带回复功能的
            if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                int myselfNickColor = Color.parseColor("#4171e3");
                int otherLinkNickColor = Color.parseColor("#3aa02c");
                // The branch depends on whether the logged-in user's nickname equals the sender's
                // nickname.
                if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getNickName().equals(item.getNickName())) {// 自己回复别人的消息
                    String openTag = "@";
                    String nick = item.getLinkNickName();
                    String originalContent = item.getContent();
                    //把链接字符串转换为字符显示
                    String content = originalContent.replaceAll("&nbsp;", " ");
                    fullBuilder.append(tintNickName(openTag + nick, myselfNickColor, item, position));
                    // Removes every occurrence of the tag, not just the first, so the tag appears
                    // once as its own colored span.
                    String myReplyOtherStr = content.replace(openTag + nick, "");
                    fullBuilder.append(tintContent(myReplyOtherStr, getContentColor(item), item, position));
                } else {
                    String content = item.getContent();
                    String nick = item.getLinkNickName();
                    String userId = item.getLinkUserId();
                    if (userId != null && !userId.isEmpty()) {
                        String openTag = "@";
                        // The tag is drawn in a separate color from the sender's nickname and
                        // followed by a space. "&nbsp;" is not replaced here.
                        fullBuilder.append(tintNickName(openTag + nick, otherLinkNickColor, item, position));
                        fullBuilder.append(" ");
                        String SForOneLineStr = content.replace(openTag + nick, "");
                        fullBuilder.append(tintContent(SForOneLineStr, getContentColor(item), item, position));
                    } else {
                        fullBuilder.append(tintContent(item.getContent(), getContentColor(item), item, position));
                    }
                }
            } else {
                fullBuilder.append(tintContent(item.getContent(), getContentColor(item), item, position));
            }
        } else {// 除以上情况配置的颜色之外，用户在服务器设置的颜色后台返回
            // Any other type: when isLink is "1", the text is pre-link, then an underlined link
            // that reports type 4, then the post-link text. Otherwise it is plain content.
            String content = null;
            boolean isLink = "1".equals(item.getIsLink());
            int contentColor = getContentColor(item);
            if (isLink) {
                fullBuilder.append(tintContent(item.getPreLink(), contentColor, item, position));
                if (TextUtils.isEmpty(item.getLink())) {
                    // With no link field, the content minus two characters at each end is shown as
                    // the link. For example, "xxabcyy" shows "abc". Content shorter than four
                    // characters gives an empty link.
                    content = item.getContent().length() < 4 ? "" : item.getContent().substring(2, item.getContent().length() - 2);
                    fullBuilder.append(tintLink(content, 0xff4171e3, item, position));
                } else {
                    fullBuilder.append(tintLink(item.getLink(), 0xff4171e3, item, position));
                }
                fullBuilder.append(tintContent(item.getSufLink(), contentColor, item, position));
            } else {
                fullBuilder.append(tintContent(item.getContent(), contentColor, item, position));
            }
        }

        // Separates the content from the failed-send icon that msgSuffix may append.
        fullBuilder.append(half_space);
    }

    /**
     * The space goes before the icon here, because this icon follows the content instead of
     * preceding it.
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable drawable) {
        SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            fullBuilder.append(half_space);
            fullBuilder.append(TextTinter.imageSpan(space, drawable));
        }
        return fullBuilder;
    }

    /**
     * An empty content color, or either spelling of the default grey, keeps default_color, or the
     * accent color for noble or wealth users. Any other value is parsed; for example, "#3aa02c" is
     * used as given. A value Color.parseColor rejects leaves default_color.
     */
    private int getContentColor(ChatMsgBody item) {
        int contentColor = default_color;
        String defaultContentColor = item.getContentColor();
        if (TextUtils.isEmpty(defaultContentColor)
                || "#32343a".equalsIgnoreCase(defaultContentColor)
                || "#ff32343a".equalsIgnoreCase(defaultContentColor)) {// 未设置或为默认色时
            if (isNobleUser(item) || isWealthUser(item)) {
                contentColor = 0xfff54e11;
            }
        } else {
            try {
                contentColor = Color.parseColor(defaultContentColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentColor;
    }

    /**
     * A dp_16 square icon preceded by a space, so it sits apart from the content's trailing
     * separator.
     */
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
        Drawable drawable = AppUtils.getDrawable(R.drawable.k_vl);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);

            fullBuilder.append(half_space);
            fullBuilder.append(TextTinter.imageSpan(space, drawable));
        }
        return fullBuilder;
    }

    //设置消息内容
    private void setItemViewContent(final TextView textChatContent, final ChatMsgBody item, final int position) {
        // Type 13 gets its own text, without prefix, suffix or the padding adjustment.
        if (13 == item.getMsgType()) {// 财富等级晋升通知
            textChatContent.setText(createWealthLevelChangeBuilder(item, imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        } else {
            SpannableStringBuilder fullBuilder = new SpannableStringBuilder();
            msgPrefix(fullBuilder, item, position);
            msgContent(fullBuilder, item, position);
            msgSuffix(fullBuilder, item, position);
            textChatContent.setText(fullBuilder);
            // Deferred for the same reason as in the type -1 branch: the line count needs a
            // completed layout.
            textChatContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = textChatContent.getLineCount();
                    if (lineCount > 1) {
                        textChatContent.setPadding(textChatContent.getPaddingLeft(),
                                (int) AppUtils.getDimension(R.dimen.dp_6), textChatContent.getPaddingRight(),
                                (int) AppUtils.getDimension(R.dimen.dp_8));
                    } else {
                        textChatContent.setPadding(textChatContent.getPaddingLeft(), 0, textChatContent.getPaddingRight(), 0);
                    }
                }
            });
        }

    }

    /**
     * Plain colored spans with no click spans, so taps on this text report nothing. Example:
     * wealth level "5" is shown as "5" plus a level suffix in the second color.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody chatMsgBody, Drawable wealthDrawable) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(createWealthImageSpan(wealthDrawable));
        result.append("恭喜");
        result.append(TextTinter.colorSpan(chatMsgBody.getNickName(), 0xff5383ff));
        result.append("财富等级晋升到");
        result.append(TextTinter.colorSpan(chatMsgBody.getWealthLevel() + "级", 0xfffe9100));
        return result;
    }

    //自身的背景色
    private void setItemViewBgColor(ViewGroup containerViewGroup, ChatMsgBody item) {
        int bgColor = 0xfffff8f4;
        if (13 == item.getMsgType()) {// 财富等级晋升
            bgColor = 0xfff3f7ff;
        } else if (15 == item.getMsgType()) {
            bgColor = 0xffe7e7ff;
        } else if (11 == item.getMsgType()) {// 彩色弹幕
            String colorBarrageBotColor = item.getColorBarrageBotColor();
            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    bgColor = Color.parseColor(colorBarrageBotColor);
                } catch (Exception e) {
                    e.printStackTrace();
                    bgColor = 0;
                }
            } else {
                bgColor = 0;
            }
        } else if (!isNobleUser(item) && !isWealthUser(item)
                && LoginManager.getUserInfo() != null
                && LoginManager.getUserInfo().getNickName().equals(item.getLinkNickName())) {
            // 回复当前用户的消息
            bgColor = 0xffe9fadd;
        }
        containerViewGroup.setBackgroundColor(bgColor);
        if (bgColor != 0) {
            containerViewGroup.setMinimumHeight((int) AppUtils.getDimension(R.dimen.dp_33));
            setMargin(containerViewGroup, (int) AppUtils.getDimension(R.dimen.dp_2));
        } else {
            containerViewGroup.setMinimumHeight((int) AppUtils.getDimension(R.dimen.dp_28));
            setMargin(containerViewGroup, 0);
        }
    }


    /**
     * Only RecyclerView.LayoutParams are changed; other or missing params leave the margins
     * untouched.
     */
    private void setMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) params).topMargin = margin;
            ((RecyclerView.LayoutParams) params).bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    //是否主播
    private boolean isAnchor(String anchorUserId, String userId) {
        // Requires a non-empty anchor id, so a message with an empty or null user id never counts
        // as the anchor's.
        return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(userId);
    }

    /**
     * 贵族用户
     */
    private boolean isNobleUser(ChatMsgBody chatMsgBody) {
        // Noble means a non-empty level whose mapped icon resource is non-zero.
        return chatMsgBody != null && !TextUtils.isEmpty(chatMsgBody.getNobleLevel())
                && VipConfigUtils.getNobleIconRes(StringParser.toInt(chatMsgBody.getNobleLevel())) != 0;
    }

    /**
     * Having a wealth icon URL is what marks a wealth user; the level itself is not checked.
     */
    private boolean isWealthUser(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return false;
        }
        return !TextUtils.isEmpty(chatMsgBody.getWealthImgUrl());
    }

    /**
     * Nickname spans report click type 0.
     */
    private SpannableString tintNickName(String str, int color, final ChatMsgBody item, final int position) {
        return tintColorWithClickSpan(str, color, item, position, 0);
    }

    /**
     * Content spans report click type 3.
     */
    private SpannableString tintContent(String str, int color, final ChatMsgBody item, final int position) {
        return tintColorWithClickSpan(str, color, item, position, 3);
    }

    /**
     * Link spans report click type 4 and are underlined.
     */
    private SpannableString tintLink(String str, int color, final ChatMsgBody item, final int position) {
        return tintLinkClickSpan(str, color, item, position, 4);
    }

    /**
     * The color is applied through the click span's draw state, so one span gives both color and
     * click. Empty text gets no span, so nothing is clickable for it.
     */
    private SpannableString tintColorWithClickSpan(String str, final int color, final ChatMsgBody item, final int position, final int type) {
        str = DefaultV.orEmpty(str);
        SpannableString ss = new SpannableString(str);
        if (ss.length() > 0) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds == null) {
                        return;
                    }
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Same as tintColorWithClickSpan, except the text is underlined.
     */
    private SpannableString tintLinkClickSpan(String str, final int color, final ChatMsgBody item, final int position, final int type) {
        str = DefaultV.orEmpty(str);
        SpannableString ss = new SpannableString(str);
        if (ss.length() > 0) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds == null) {
                        return;
                    }
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Runs when a batch of images has loaded and rebuilds that row's text, now that the icons are
     * cached. Type -1 rows are skipped because their text never uses those images. Stale callbacks
     * are avoided by convert disposing the previous request stored in the view's tag.
     */
    private OnRxMainListener<ChatImageLoader.ItemInfo> rxMainListener = new OnRxMainListener<ChatImageLoader.ItemInfo>() {// 用于图片请求完成之后
        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo itemInfo) {
            if (itemInfo != null && itemInfo.textView != null && itemInfo.msg != null && itemInfo.msg.getMsgType() != -1) {
                setItemViewContent(itemInfo.textView, itemInfo.msg, itemInfo.position);
            }
        }
    };
}
