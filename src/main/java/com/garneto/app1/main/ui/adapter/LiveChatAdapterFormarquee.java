/*
 * Renders each live-chat message as one styled line of text in a RecyclerView row, with badges as
 * image spans and the nickname and body as tinted clickable spans. convert chooses the path: type
 * -1 gets fixed coloured text, and every other type gets a background from setItemViewBgColor and
 * text from setItemViewContent, which chains msgPrefix, msgContent and msgSuffix. Badges use only
 * drawables already cached by ChatImageLoader. loadImage requests the missing ones, and
 * rxMainListener rebuilds the text once they arrive. The pending request's Disposable is kept in
 * the TextView tag, so a recycled row cancels it before binding again.
 */
package com.garneto.app1.main.ui.adapter;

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
import com.garneto.app1.main.R;
import com.garneto.app1.skin.SkinUpdateManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    private Context context;
    /**
     * Plain half-width space, used as padding after each badge and at the end of the body.
     */
    private static String half_space = " ";
    /**
     * Full-width space; each image span is laid over this single character, so every badge
     * occupies exactly one character of the text.
     */
    private static String space = "　";
    /**
     * Pixel sizes read once in the constructor and used as drawable bounds for the badge spans.
     */
    private int dp_22;
    private int dp_24;
    private int dp_16;
    private int dp_51;

    private ILiveChatClickListener chatClickListener;
    private ILiveLongChatClickListener longClickListener;
    private ChatImageLoader imageLoader;

    private String anchorUserId;
    private String anchorLevelUrl;


    /**
     * Runs on the main thread after the loader has fetched a row's images. It rebuilds the text
     * from the now-cached drawables, using the TextView, message and position captured when
     * loadImage sent the request.
     */
    private OnRxMainListener<ChatImageLoader.ItemInfo> rxMainListener = new OnRxMainListener<ChatImageLoader.ItemInfo>() {

        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo event) {
            // Type -1 rows are drawn without badge images, so a late result must not overwrite
            // their plain text.
            if (event != null && event.textView != null && event.msg != null && event.msg.getMsgType() != -1) {
                setItemViewContent(event.textView, event.msg, event.position);
            }
        }

    };

    /**
     * Starts with an empty list. Null anchor id and level URL become empty strings, so isAnchor
     * and the TextUtils.isEmpty checks treat them as absent rather than throwing.
     */
    public LiveChatAdapterFormarquee(@NonNull Context context, String anchorUserId, String anchorLevelUrl) {
        super(R.layout.i_q, new ArrayList<>());
        this.context = context;
        imageLoader = new ChatImageLoader(context);
        this.anchorLevelUrl = anchorLevelUrl == null ? "" : anchorLevelUrl;
        this.anchorUserId = anchorUserId == null ? "" : anchorUserId;
        dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
        dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
    }

    public void setChatClickListener(ILiveChatClickListener listener) {
        this.chatClickListener = listener;
    }

    public void setLongClickListener(ILiveLongChatClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * An empty anchor id never matches, so a message with an empty user id is not mistaken for the
     * anchor's.
     */
    private boolean isAnchor(String anchorUserId, String userId) {
        return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(userId);
    }

    /**
     * A user counts as noble only when the level string is non-empty and the icon lookup for its
     * parsed value gives a nonzero resource.
     */
    private boolean isNobleUser(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel()) && VipConfigUtils.getNobleIconRes(StringParser.parseInt(msg.getNobleLevel())) != 0;
    }

    private boolean isWealthUser(ChatMsgBody msg) {
        if (msg == null) {
            return false;
        }
        return !TextUtils.isEmpty(msg.getWealthImgUrl());
    }

    private SpannableString tintNickName(String text, int color, final ChatMsgBody tail, final int position) {
        return tintColorWithClickSpan(text, color, tail, position, 0);
    }

    /**
     * Click flag 3 marks a tap on body text.
     */
    private SpannableString tintContent(String text, int color, final ChatMsgBody tail, final int position) {
        return tintColorWithClickSpan(text, color, tail, position, 3);
    }

    /**
     * Click flag 4 marks a tap on link text, which is drawn underlined.
     */
    private SpannableString tintLink(String text, int color, final ChatMsgBody tail, final int position) {
        return tintLinkClickSpan(text, color, tail, position, 4);
    }

    /**
     * Puts one ClickableSpan over the whole text. The colour is applied in updateDrawState, so it
     * replaces the default link colour, and the underline is turned off. When the normalised text
     * is empty, no span is set, and the piece can never trigger the listener.
     */
    private SpannableString tintColorWithClickSpan(String text, final int color, final ChatMsgBody tail, final int position, final int flags) {
        SpannableString spannableString = new SpannableString(DefaultV.defaultIfNullEmpty(text));
        int length = spannableString.length();
        if (length > 0) {
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View v) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(tail, flags, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }

            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same as tintColorWithClickSpan, except the span keeps an underline so the piece reads as a
     * link.
     */
    private SpannableString tintLinkClickSpan(String text, final int color, final ChatMsgBody tail, final int position, final int flags) {
        SpannableString spannableString = new SpannableString(DefaultV.defaultIfNullEmpty(text));
        int length = spannableString.length();
        if (length > 0) {
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View v) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(tail, flags, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }

            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * BaseQuickAdapter calls this for each row bind; position is the row index that is passed on
     * to every click callback.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatMsgBody item, int position) {
        ViewGroup container = helper.getView(R.id.container);
        TextView textView = helper.getView(R.id.userMsgContent);
        // Runs before the text is set, so any image request still pending from the recycled row is
        // cancelled first.
        loadImage(textView, item, position);
        // The movement method is what delivers taps to the ClickableSpans; without it, the spans
        // draw but never fire.
        textView.setMovementMethod(LongPressLinkMovementMethod.getInstance());
        // Type -1 is drawn as plain coloured text with a fixed background and returns early, so any
        // earlier long-click listener is cleared on this path.
        if (item.getMsgType() == -1) {
            textView.setOnLongClickListener(null);
            // This path uses a fixed background instead of setItemViewBgColor, and gets the same
            // dp_2 margin and dp_33 minimum height as a coloured row.
            container.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.color_fff8faff_0affffff));
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                textView.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            } else {
                textView.setText(TextTinter.createColoredText(item.getContent(), SkinCompatResources.getColor(mContext, R.color.color_f26161)));
            }

            setMargin(container, (int) AppUtils.getDimension2(R.dimen.dp_2));
            container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            // Line count is known only after layout, so the padding is set in a posted runnable.
            // Wrapped text gets dp_6 top and dp_8 bottom padding, and a single line gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), textView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }

        setItemViewBgColor(container, item);
        setItemViewContent(textView, item, position);
        // The listener is replaced on every bind, so item and position always refer to the current
        // message.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The event is consumed only when a listener is set; otherwise false lets the
                // view's default long-press handling run.
                if (longClickListener != null) {
                    longClickListener.onLongClick(item, 0, position);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first match wins: types 13, 15 and 11, then a message
     * whose link user is the logged-in user, then noble or wealth senders. Everything else keeps
     * 0, which is transparent. Type 11 under a non-default skin uses the message's own colour
     * string; an empty or unparseable string leaves 0.
     */
    private void setItemViewBgColor(ViewGroup container, ChatMsgBody item) {
        int bgColor = 0;
        if (13 == item.getMsgType()) {
            bgColor = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (15 == item.getMsgType()) {
            bgColor = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                bgColor = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else {
                String bgColorStr = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(bgColorStr)) {
                    try {
                        bgColor = Color.parseColor(bgColorStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (LoginManager.getUserInfo() != null && (LoginManager.getUserInfo().getUid() + "").equals(item.getLinkUserId())) {
            // The uid is turned into a string by concatenation so it can be compared with the
            // string link user id.
            bgColor = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (isNobleUser(item) || isWealthUser(item)) {
            bgColor = SkinCompatResources.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        }
        // A visible background widens the row. For example, type 11 with "#FF0000" under a
        // non-default skin gives a red background, dp_2 top and bottom margins and a dp_33 minimum
        // height. A transparent row gets no margin and a dp_28 minimum height.
        container.setBackgroundColor(bgColor);
        if (bgColor != 0) {
            setMargin(container, (int) AppUtils.getDimension2(R.dimen.dp_2));
            container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
        } else {
            setMargin(container, 0);
            container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
        }
    }

    /**
     * Called both from convert and from rxMainListener after images load. Type 13 gets a fixed
     * announcement line with no prefix badges, no failure icon and no padding adjustment. Every
     * other type is built as prefix badges, then body, then failure icon.
     */
    private void setItemViewContent(TextView textView, ChatMsgBody item, int position) {
        if (13 == item.getMsgType()) {
            textView.setText(createWealthLevelChangeBuilder(item, imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            msgPrefix(builder, item, position);
            msgContent(builder, item, position);
            msgSuffix(builder, item, position);
            textView.setText(builder);
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), textView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * Builds the line as the wealth badge, a fixed phrase, the nickname in blue, a second phrase,
     * then the level followed by its unit in orange. A null drawable leaves the badge out.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody msg, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createWealthImageSpan(drawable));
        builder.append("恭喜");
        builder.append(TextTinter.createColoredText(msg.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(TextTinter.createColoredText(msg.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * Opaque dark grey, the body colour for light-skin text when nothing else applies.
     */
    private static int default_color = 0xFF111111;

    /**
     * Each later step overrides the earlier ones. An empty colour, or either form of the default
     * grey, gives orange to noble or wealth users. Any other value is parsed, and a parse failure
     * keeps default_color. The default skin then forces 0xE6FFFFFF. Last, an empty colour with a
     * noble level parsing above zero forces orange again. So "#00FF00" gives green under a
     * non-default skin and 0xE6FFFFFF under the default skin.
     */
    private int getContentColor(ChatMsgBody item) {
        int color = default_color;
        String bg = item.getContentColor();
        if (TextUtils.isEmpty(bg) || "#32343a".equalsIgnoreCase(bg) || "#ff32343a".equalsIgnoreCase(bg)) {
            if (isNobleUser(item) || isWealthUser(item)) {
                color = 0xFFF54E11;
            }
        } else {
            try {
                color = Color.parseColor(bg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            color = 0xE6FFFFFF;
        }
        if (TextUtils.isEmpty(bg) && StringParser.parseInt(item.getNobleLevel()) > 0) {
            color = 0xFFF54E11;
        }
        return color;
    }

    /**
     * Status 2 appends the failure icon. The span covers only the range the icon added, so tapping
     * it reports flag 2. When no drawable was appended, the range is empty and no span is set.
     */
    private void msgSuffix(SpannableStringBuilder builder, final ChatMsgBody tail, final int position) {
        if (tail.getStatus() == 2) {
            int position0 = builder.length();
            builder.append(createMsgFailImageSpan());
            int position1 = builder.length();
            if (position1 > position0) {
                builder.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View v) {
                        if (chatClickListener != null) {
                            chatClickListener.onClick(tail, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            // Colour 0 is fully transparent, so the span adds no tint over the
                            // icon.
                            ds.setColor(0);
                            ds.setUnderlineText(false);
                        }
                    }

                }, position0, position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Always starts with "nickname:" in blue and two spaces, then a body chosen by message type,
     * and ends with a half space. Gifts (types 4, 8 and 9) show a fixed lead-in and then content
     * with its count: content "Rose" with count 5 becomes "Rose x5" in orange.
     */
    private void msgContent(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        builder.append(tintNickName(item.getNickName() + ":", 0xFF4171E3, item, position));
        builder.append("  ");
        if (1 == item.getMsgType()) {
            if (isNobleUser(item) || isWealthUser(item)) {
                builder.append(tintContent(item.getContent(), 0xFFF54E11, item, position));
            } else {
                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                    builder.append(tintContent(item.getContent(), 0x66FFFFFF, item, position));
                } else {
                    builder.append(tintContent(item.getContent(), 0xFFB6BFCE, item, position));
                }
            }
        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent("送给主播 ", 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent("送给主播 ", default_color, item, position));
            }
            builder.append(tintContent(item.getContent() + " x" + item.getCount(), 0xFFFE9100, item, position));
        } else if (10 == item.getMsgType()) {
            // Type 10 puts the mount name between two fixed phrases in one teal span.
            builder.append(tintContent("骑着 " + item.getMountName() + " 驾临", 0xFF3CBCCC, item, position));
        } else if (15 == item.getMsgType()) {
            builder.append(tintContent(item.getContent(), 0xFF3E2CBD, item, position));
        } else if (14 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                // Type 14 puts the multiplier inside a fixed sentence, then appends the amount
                // from getQzNum in gold as a separate span.
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, position));
            }

            builder.append(tintContent(item.getQzNum() + "球钻", 0xFFD8AD66, item, position));
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {
            builder.append(tintContent(item.getContent(), 0xFFD8AD66, item, position));
        } else if (11 == item.getMsgType()) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                builder.append(tintContent(item.getContent(), 0xE6FFFFFF, item, position));
            } else {
                builder.append(tintContent(item.getContent(), default_color, item, position));
            }
            // The colour-barrage logo comes after the body text. It is drawn only once cached;
            // until then rxMainListener has nothing to add.
            builder.append(createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl())));
        } else if (item.getMsgType() == 0) {
            // Link message: preLink text, then the underlined link, then sufLink. When no link is
            // given, the link text is the content minus its first two and last two characters,
            // e.g. "abcdefg" gives "cde". Content shorter than four characters gives an empty
            // link.
            if ("1".equals(item.getIsLink())) {
                int color = getContentColor(item);
                builder.append(tintContent(item.getPreLink(), color, item, position));
                if (TextUtils.isEmpty(item.getLink())) {
                    String content = item.getContent().length() < 4 ? "" : item.getContent().substring(2, item.getContent().length() - 2);
                    builder.append(tintLink(content, 0xFF4171E3, item, position));
                } else {
                    builder.append(tintLink(item.getLink(), 0xFF4171E3, item, position));
                }
                builder.append(tintContent(item.getSufLink(), color, item, position));
            } else {
                // A mention message: "@" plus the linked nickname is drawn as its own blue span,
                // and that text is then removed from the body to avoid showing it twice.
                if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                    int nickNameColor = Color.parseColor("#4171e3");
                    Color.parseColor("#3aa02c");
                    // The sender is matched to the logged-in user by nickname, not id. In that
                    // case "&nbsp;" is turned into spaces before the "@name" is cut from the body,
                    // so the mention is shown only once, as the tinted prefix.
                    if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getNickName().equals(item.getNickName())) {
                        String nickName = "@" + item.getLinkNickName();
                        String content = item.getContent().replaceAll("&nbsp;", " ");
                        builder.append(tintNickName(nickName, nickNameColor, item, position));
                        // String.replace removes every occurrence of the mention, not only the
                        // first.
                        builder.append(tintContent(content.replace(nickName, ""), getContentColor(item), item, position));
                    } else {
                        String content = item.getContent();
                        String linkNickName = item.getLinkNickName();
                        String linkUserId = item.getLinkUserId();
                        if (linkUserId != null && !linkUserId.isEmpty()) {
                            // This path adds a plain space between the mention and the body, which
                            // the own-message path does not.
                            builder.append(tintNickName("@" + linkNickName, nickNameColor, item, position));
                            builder.append(" ");
                            builder.append(tintContent(content.replace("@" + linkNickName, ""), getContentColor(item), item, position));
                        } else {
                            builder.append(tintContent(item.getContent(), getContentColor(item), item, position));
                        }
                    }
                } else {
                    builder.append(tintContent(item.getContent(), getContentColor(item), item, position));
                }
            }
        } else {
            // Types with no case of their own use getContentColor and the same link layout as type
            // 0, but without mention handling.
            int color = getContentColor(item);
            if ("1".equals(item.getIsLink())) {
                builder.append(tintContent(item.getPreLink(), color, item, position));
                if (TextUtils.isEmpty(item.getLink())) {
                    String content = item.getContent().length() < 4 ? "" : item.getContent().substring(2, item.getContent().length() - 2);
                    builder.append(tintLink(content, 0xFF4171E3, item, position));
                } else {
                    builder.append(tintLink(item.getLink(), 0xFF4171E3, item, position));
                }
                builder.append(tintContent(item.getSufLink(), color, item, position));
            } else {
                builder.append(tintContent(item.getContent(), color, item, position));
            }
        }
        builder.append(half_space);
    }

    /**
     * Badges are appended in a fixed order. Each helper returns an empty builder when nothing
     * applies, so appending it adds nothing. For the anchor, identity is forced to 3 and the
     * anchor level badge replaces the noble and wealth badges.
     */
    private void msgPrefix(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        if (isAnchor(anchorUserId, item.getUserId())) {//is anchor
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(StringParser.parseInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }
    }

    /**
     * Identity values 1, 2 and 3 each map to a drawable. Any other value draws nothing. The badge
     * is twice as wide as it is tall: dp_16 × 2 by dp_16.
     */
    private SpannableStringBuilder createIdentityImageSPan(int type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resId = -1;
        if (type == 2) {
            resId = R.drawable.e_e0;
        } else if (type == 3) {
            resId = R.drawable.e_ny;
        } else if (type == 1) {
            resId = R.drawable.e_ei;
        }

        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (dp_16 * 2f), dp_16);
                builder.append(TextTinter.createImageText(space, drawable));
                // insert pad half space
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * The wealth badge is drawn 2.25 × dp_22 wide and dp_24 tall; with dp_22 at 22 px, the width
     * truncates to 49 px.
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable));
            // insert pad half space
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * The anchor level badge is 1.5 × dp_24 wide and dp_24 tall.
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
            builder.append(TextTinter.createImageText(space, drawable));
            // insert pad half space
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * A noble level of zero or less, including one that fails to parse to a positive value, gives
     * an empty builder.
     */
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody item, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int nobleLevel = StringParser.parseInt(item.getNobleLevel());

        if (nobleLevel <= 0) return builder;

        Drawable drawable = AppUtils.getDrawable(VipConfigUtils.getNobleIconRes(nobleLevel));
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_22, dp_22);
            builder.append(TextTinter.createImageText(space, drawable));
            // clickable noble badge
            builder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View v) {
                    if (chatClickListener != null) {
                        chatClickListener.onClick(item, 1, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(0);
                        ds.setUnderlineText(false);
                    }
                }

            }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // insert pad half space
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * The space comes before the image because this badge follows the body text instead of
     * preceding it.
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
     * Only type 15 shows this badge, at dp_51 by dp_22.
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.k_vh);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_51 , dp_22);
                builder.append(TextTinter.createImageText(space, drawable));
                // insert pad half space
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Types 17 and 18 show a square dp_20 badge in front of every other badge.
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.d_m);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
                builder.append(TextTinter.createImageText(space, drawable));
                // insert pad half space
                builder.append(half_space);
            }
        }
        return builder;
    }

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
     * Cancels the request still pending from the row's previous bind, then lists only the URLs
     * that are not cached yet: the anchor level, the wealth badge, and the type 11 logo. When all
     * are cached, nothing is requested and the tag stays null. Otherwise the returned Disposable
     * is kept in the tag, so the next bind of this view can cancel it.
     */
    private void loadImage(TextView textView, ChatMsgBody item, int position) {
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);
        }
        textView.setTag(null);

        List<ChatImageLoader.Image> imageList = new ArrayList<>();
        if (isAnchor(anchorUserId, item.getUserId()) && !TextUtils.isEmpty(anchorLevelUrl) && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
            imageList.add(new ChatImageLoader.Image(anchorLevelUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(item.getWealthImgUrl()) && imageLoader.getCachedDrawable(item.getWealthImgUrl()) == null) {
            imageList.add(new ChatImageLoader.Image(item.getWealthImgUrl(), 282, 108));
        }

        if (item.getMsgType() == 11
                && !TextUtils.isEmpty(item.getColorBarrageLogoUrl())
                && imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl()) == null) {
            imageList.add(new ChatImageLoader.Image(item.getColorBarrageLogoUrl(), 108, 108));
        }

        if (!imageList.isEmpty()) {
            ChatImageLoader.ItemInfo itemInfo = new ChatImageLoader.ItemInfo(textView, item, position);
            tag = imageLoader.loadImages(imageList, itemInfo, rxMainListener);
            textView.setTag(tag);
        }
    }

    /**
     * Acts only when the view's params are RecyclerView.LayoutParams, as they are for the row
     * root. Any other params leave the view unchanged. The params are set again so the changed
     * margins are applied.
     */
    private void setMargin(View view, int margin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        marginLayoutParams.topMargin = margin;
        marginLayoutParams.bottomMargin = margin;
        view.setLayoutParams(layoutParams);
    }
}
