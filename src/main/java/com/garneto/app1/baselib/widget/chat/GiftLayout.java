/*
 * Binds an inflated layout with two tabs that share one panel. The gift list and the pack list are
 * each cut into pages of eight and shown in a banner as four-column grids; a tap makes an item the
 * one selection of its list and repaints every page adapter still alive. Buttons pass the selected
 * gift or pack item to listeners set by the caller, who reports back through onPackSent,
 * onPackUsed and onPackCancelled; these edit the pack items in place and refresh pages and
 * buttons. onActivityFinish drops every listener.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BaseBannerHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.databinding.KABinding;
import com.garneto.app1.baselib.utils.StringParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Gift panel of the live and match chat rooms, shown by LiveGiftDialog. The gift tab pages
 * through the room's gifts, paid in ball tickets (type 1, integral) or ball diamonds (type 2,
 * price in hundredths); the caller checks and lowers the balances shown here. The pack tab lists
 * the user's items: items of article type 1 are gifts and are given away, the others are put to
 * use or put away (user status 1 = in use).
 */
public class GiftLayout extends FrameLayout {

    public interface OnLayoutClickListener {
        void onSendClick(Gift gift);
    }

    public interface OnPackSendClickListener {
        void onPackClick(LivePackData data);
    }

    public interface onTkClickLisenter {
        void onClick();
    }

    public interface onMoneyClickLisenter {
        void onClick();
    }

    /**
     * Items per page; pages() slices both lists by it, so a page of four columns holds two rows.
     */
    private static final int PAGE_SIZE = 8;
    private static final int PAGE_COLUMNS = 4;
    /**
     * Article type of pack gifts, also the gift type toGift gives when no room gift matches.
     */
    private static final int PACK_TYPE_GIFT = 1;

    private final KABinding binding;
    private final List<Gift> gifts = new ArrayList<>();
    private final List<LivePackData> packs = new ArrayList<>();
    /**
     * Weak keys hold an adapter only while something else keeps it, so adapters of pages that are
     * gone drop out without being removed.
     */
    private final Set<RecyclerView.Adapter<?>> pageAdapters = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Compared by identity in the page binders to draw the highlight.
     */
    private Gift selectedGift;
    private LivePackData selectedPack;
    /**
     * Parsed copies of the balances, with 0 as the fallback; the raw strings are what the views
     * show.
     */
    private int tk;
    private double money;

    private OnLayoutClickListener giftSendClickListener;
    private OnLayoutClickListener packSendGiftListener;
    private OnPackSendClickListener packUseListener;
    private OnPackSendClickListener packCancelListener;
    private onTkClickLisenter tkClickListener;
    private onMoneyClickLisenter moneyClickListener;

    public GiftLayout(@NonNull Context context) {
        this(context, null);
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = KABinding.inflate(LayoutInflater.from(context), this, true);
        binding.rlChatGift.setOnClickListener(v -> showPackTab(false));
        binding.rlChatPack.setOnClickListener(v -> showPackTab(true));
        // Does nothing without both a selected gift and a listener.
        binding.tvSend.setOnClickListener(v -> {
            if (selectedGift != null && giftSendClickListener != null) {
                giftSendClickListener.onSendClick(selectedGift);
            }
        });
        binding.tvPackGift.setOnClickListener(v -> {
            if (selectedPack != null && packSendGiftListener != null) {
                // The pack item is turned into a Gift before it is reported.
                packSendGiftListener.onSendClick(toGift(selectedPack));
            }
        });
        binding.tvPackUse.setOnClickListener(v -> {
            if (selectedPack != null && packUseListener != null) {
                packUseListener.onPackClick(selectedPack);
            }
        });
        binding.tvPackNoUse.setOnClickListener(v -> {
            if (selectedPack != null && packCancelListener != null) {
                packCancelListener.onPackClick(selectedPack);
            }
        });
        binding.ballTkLl.setOnClickListener(v -> {
            if (tkClickListener != null) {
                tkClickListener.onClick();
            }
        });
        // One listener shared by the diamond number and its icon.
        View.OnClickListener moneyClick = v -> {
            if (moneyClickListener != null) {
                moneyClickListener.onClick();
            }
        };
        binding.ballDiamondNumber.setOnClickListener(moneyClick);
        binding.ivBallDiamondNumber.setOnClickListener(moneyClick);
        // Starts on the gift tab with no pack selected, so all three pack buttons start hidden.
        showPackTab(false);
        refreshPackButtons();
    }

    private void showPackTab(boolean pack) {
        binding.tvTabGift.setSelected(!pack);
        binding.tvTabPack.setSelected(pack);
        binding.viewChatGiftLine.setVisibility(pack ? INVISIBLE : VISIBLE);
        binding.viewChatPackLine.setVisibility(pack ? VISIBLE : INVISIBLE);
        // Only one of the gift banner and the pack page shows; the send row goes with the gift
        // banner.
        binding.bannerView.setVisibility(pack ? GONE : VISIBLE);
        binding.rlSendLayout.setVisibility(pack ? GONE : VISIBLE);
        binding.rlLivePackPage.setVisibility(pack ? VISIBLE : GONE);
    }

    /**
     * A pack gift is sent as the room gift of the same id when there is one, so it plays that
     * gift's animation; the prop call then uses its article id.
     */
    private Gift toGift(LivePackData pack) {
        Gift gift = new Gift();
        Gift same = null;
        // The loop does not stop early, so with repeated ids the last matching room gift wins.
        for (Gift item : gifts) {
            if (item != null && TextUtils.equals(item.getId(), pack.getArticleId())) {
                same = item;
            }
        }
        // Fields come from the room gift when one matches, otherwise from the pack item.
        gift.setId(same != null ? same.getId() : pack.getArticleId());
        gift.setName(same != null ? same.getName() : pack.getName());
        gift.setType(same != null ? same.getType() : PACK_TYPE_GIFT);
        gift.setImgUrl(same != null ? same.getImgUrl() : pack.getImgUrl());
        // The animation falls back to the pack's own when the room gift has none.
        gift.setAnimationUrl(same != null && !TextUtils.isEmpty(same.getAnimationUrl()) ? same.getAnimationUrl() : pack.getAnimationUrl());
        gift.setBigAnimationUrl(same != null ? same.getBigAnimationUrl() : null);
        // Without a matching mark on the room gift, the mark is "2".
        gift.setGiftMark(same != null && !TextUtils.isEmpty(same.getGiftMark()) ? same.getGiftMark() : "2");
        // The article id is always the pack item's, whatever was matched.
        gift.setArticleId(pack.getArticleId());
        gift.setPackageGIft(true);
        return gift;
    }

    /**
     * Example: 19 items give pages of 8, 8 and 3; an empty list gives no pages. Each page is a
     * copy, so later changes to the source list leave it unchanged.
     */
    private static <T> List<List<T>> pages(List<T> items) {
        List<List<T>> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i += PAGE_SIZE) {
            pages.add(new ArrayList<>(items.subList(i, Math.min(items.size(), i + PAGE_SIZE))));
        }
        return pages;
    }

    private void refreshPages() {
        for (RecyclerView.Adapter<?> adapter : pageAdapters) {
            // Every page repaints, so the old highlight clears even when it sits on another page.
            adapter.notifyDataSetChanged();
        }
    }

    public void setGiftsData(List<Gift> data) {
        gifts.clear();
        if (data != null) {
            gifts.addAll(data);
        }
        // A new gift list always clears the selection.
        selectedGift = null;
        binding.bannerView.setPages(pages(gifts), new BannerHolderCreator<List<Gift>, BaseBannerHolder<? super List<Gift>>>() {
            @NonNull
            @Override
            public BaseBannerHolder<? super List<Gift>> createViewHolder() {
                return new PageHolder<>(R.layout.i_m, (helper, gift) -> {
                    helper.setText(R.id.tv_name, gift.getName());
                    // Type 1 shows the integral text unchanged; other types parse the price and
                    // divide by 100, so "1250" shows as "12.5".
                    helper.setText(R.id.tv_price, gift.getType() == 1 ? gift.getIntegral()
                            : String.valueOf(StringParser.parseDouble(gift.getPrice(), 0) / 100));
                    loadImage(helper.getView(R.id.iv_icon), gift.getImgUrl());
                    helper.itemView.setSelected(gift == selectedGift);
                    helper.itemView.setOnClickListener(v -> {
                        selectedGift = gift;
                        refreshPages();
                    });
                });
            }
        });
    }

    public void setPacksData(List<LivePackData> data) {
        packs.clear();
        if (data != null) {
            packs.addAll(data);
        }
        // The old selection stays only if the new list contains it by equals; otherwise it is
        // cleared.
        if (!packs.contains(selectedPack)) {
            selectedPack = null;
        }
        showPacks();
    }

    private void showPacks() {
        // The empty placeholder and the pack banner never show together.
        binding.llPackNull.setVisibility(packs.isEmpty() ? VISIBLE : GONE);
        binding.packView.setVisibility(packs.isEmpty() ? GONE : VISIBLE);
        binding.packView.setPages(pages(packs), new BannerHolderCreator<List<LivePackData>, BaseBannerHolder<? super List<LivePackData>>>() {
            @NonNull
            @Override
            public BaseBannerHolder<? super List<LivePackData>> createViewHolder() {
                return new PageHolder<>(R.layout.i_w, (helper, pack) -> {
                    helper.setText(R.id.tv_name, pack.getName());
                    // The item count is shown as, for example, "x3".
                    helper.setText(R.id.tv_price, "x" + pack.getCount());
                    loadImage(helper.getView(R.id.iv_icon), pack.getImgUrl());
                    helper.itemView.setSelected(pack == selectedPack);
                    helper.itemView.setOnClickListener(v -> {
                        selectedPack = pack;
                        refreshPages();
                        // A pack tap also refreshes the buttons, which follow the selection.
                        refreshPackButtons();
                    });
                });
            }
        });
        // Run after every rebuild, so a selection cleared by setPacksData or onPackSent also hides
        // its buttons.
        refreshPackButtons();
    }

    /**
     * A pack gift can be given; another item can be used, or put away while in use.
     */
    private void refreshPackButtons() {
        LivePackData pack = selectedPack;
        binding.tvPackDesc.setText(pack != null ? pack.getName() : "");
        // At most one of the three buttons shows: give for type 1, put away for another type with
        // status 1, use otherwise.
        boolean gift = pack != null && pack.getArticleType() == PACK_TYPE_GIFT;
        binding.tvPackGift.setVisibility(gift ? VISIBLE : GONE);
        binding.tvPackUse.setVisibility(pack != null && !gift && pack.getUserStatus() != 1 ? VISIBLE : GONE);
        binding.tvPackNoUse.setVisibility(pack != null && !gift && pack.getUserStatus() == 1 ? VISIBLE : GONE);
    }

    /**
     * First item whose article id matches, or null.
     */
    private LivePackData findPack(String articleId) {
        for (LivePackData pack : packs) {
            if (pack != null && TextUtils.equals(pack.getArticleId(), articleId)) {
                return pack;
            }
        }
        return null;
    }

    /**
     * One of the pack gift was given: its count drops, and at 0 it leaves the pack.
     */
    public void onPackSent(String articleId) {
        LivePackData pack = findPack(articleId);
        if (pack == null) {
            return;
        }
        // The count is lowered on the shared item itself, so the pages show it on repaint.
        pack.setCount(pack.getCount() - 1);
        // At 0 or below the item leaves the list and the pages are rebuilt; otherwise a repaint
        // shows the new count.
        if (pack.getCount() <= 0) {
            packs.remove(pack);
            if (pack == selectedPack) {
                selectedPack = null;
            }
            showPacks();
        } else {
            refreshPages();
        }
    }

    /**
     * Only one item of a kind is in use at a time.
     */
    public void onPackUsed(String articleId, int articleType) {
        // Among items of the given article type, the one with the given id gets status 1 and every
        // other gets 0; items of other types keep theirs.
        for (LivePackData pack : packs) {
            if (pack != null && pack.getArticleType() == articleType) {
                pack.setUserStatus(TextUtils.equals(pack.getArticleId(), articleId) ? 1 : 0);
            }
        }
        // Buttons follow the new status if the selected item was among those changed.
        refreshPackButtons();
    }

    public void onPackCancelled(String articleId, int articleType) {
        LivePackData pack = findPack(articleId);
        // Nothing changes when the id is missing or its type differs from the one given.
        if (pack != null && pack.getArticleType() == articleType) {
            pack.setUserStatus(0);
        }
        refreshPackButtons();
    }

    private void loadImage(ImageView view, String url) {
        // An empty url loads nothing, and the view keeps whatever it showed.
        if (view != null && !TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(view);
        }
    }

    public RelativeLayout getRlPack() {
        return binding.rlChatPack;
    }

    public int getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = StringParser.parseInt(tk, 0);
        // The raw text is shown; the parsed number is what getTk returns.
        binding.tvMoney.setText(tk);
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = StringParser.parseDouble(money, 0);
        // The raw text is shown; the parsed number is what getMoney returns.
        binding.ballDiamondNumber.setText(money);
    }

    /**
     * Floats the change of a balance up from it: type 1 tickets, otherwise diamonds.
     */
    public void showChangeText(String text, int type) {
        // Type 1 floats over the ticket balance, any other type over the diamond balance.
        FlowLikeView view = type == 1 ? binding.flowLikeView : binding.flowLikeView2;
        view.addFloatingText(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showCostAnim(String text, int type) {
        // Same as showChangeText.
        showChangeText(text, type);
    }

    /**
     * Selected while a combo of the gift runs.
     */
    public void setSendBtSelected(boolean selected) {
        binding.tvSend.setSelected(selected);
    }

    public void setSendGiftProBtSelected(boolean selected) {
        // Sets the same send button as setSendBtSelected.
        binding.tvSend.setSelected(selected);
    }

    public void setGiftSendClickListener(OnLayoutClickListener listener) {
        this.giftSendClickListener = listener;
    }

    public void setPackSendGiftListener(OnLayoutClickListener listener) {
        this.packSendGiftListener = listener;
    }

    public void setOnPackUseListener(OnPackSendClickListener listener) {
        this.packUseListener = listener;
    }

    public void setOnPackCancelListener(OnPackSendClickListener listener) {
        this.packCancelListener = listener;
    }

    public void setOnTkClickListener(onTkClickLisenter listener) {
        this.tkClickListener = listener;
    }

    public void setOnMoneyClickListener(onMoneyClickLisenter listener) {
        this.moneyClickListener = listener;
    }

    /**
     * The room is closing: floating texts go and no callback reaches it any more.
     */
    public void onActivityFinish() {
        // Floating texts still on screen are removed.
        binding.flowLikeView.removeAllViews();
        binding.flowLikeView2.removeAllViews();
        // With every listener null, all buttons do nothing from now on.
        giftSendClickListener = null;
        packSendGiftListener = null;
        packUseListener = null;
        packCancelListener = null;
        tkClickListener = null;
        moneyClickListener = null;
    }

    private interface ItemBinder<T> {
        void bind(BaseViewHolder helper, T item);
    }

    /**
     * One page: a grid of PAGE_COLUMNS columns. Its adapter is kept (weakly) so a new selection
     * repaints every page.
     */
    private class PageHolder<T> implements BaseBannerHolder<List<T>> {
        private final int itemLayout;
        private final ItemBinder<T> binder;

        PageHolder(int itemLayout, ItemBinder<T> binder) {
            this.itemLayout = itemLayout;
            this.binder = binder;
        }

        @Override
        public int getLayoutId() {
            // Layout of a whole page, holding the grid that onBindData fills.
            return R.layout.n_0;
        }

        @Override
        public void onBindData(@NonNull View itemView, List<T> items) {
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
            // Each bind makes a new layout manager and adapter for the page's items.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), PAGE_COLUMNS));
            BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(itemLayout, items) {
                @Override
                protected void convert(BaseViewHolder helper, T item, int position) {
                    binder.bind(helper, item);
                }
            };
            // Registered before being set, so a selection made later repaints this page too.
            pageAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onPageClick(@NonNull View itemView, int position, List<T> data) {
        }
    }
}
