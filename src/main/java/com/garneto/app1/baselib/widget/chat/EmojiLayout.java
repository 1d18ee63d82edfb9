/*
 * Shows emoji pages in a swipeable banner and types the tapped emoji into whichever registered
 * EditText has focus. initView inflates the layout, gives the banner one page per EmojiData, and
 * wires the delete button. BannerHolder fills each page with a 10-column grid served by
 * EmojiItemAdapter, and after the first layout it sizes the banner and positions the delete
 * button. The emoji and delete taps both fall back to editing the focused field only when no
 * custom listener is set, so a listener replaces that default rather than adding to it.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.pingerx.banner.BannerView;
import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BaseBannerHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.base.recycler.decorate.GridItemSpaceDecoration;
import com.garneto.app1.baselib.data.EmojiData;
import com.garneto.app1.baselib.data.EmojiDataProvider;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Function:
 * 支持绑定多个输入框，支持点击事件设置，支持自定义删除键的点击事件
 */
public class EmojiLayout extends SkinCompatFrameLayout {

    /**
     * Receives the tapped emoji text; once set, EmojiItemAdapter calls it instead of inserting
     * into a field.
     */
    public interface OnEmojiClickListener {
        void onClick(String emoji);
    }

    private BannerView<EmojiData> bannerView;
    private ImageView deleteButton;
    /**
     * Weak references, so registering a field does not keep it alive; cleared entries are skipped
     * by the lookups below.
     */
    private List<WeakReference<EditText>> editTexts = new ArrayList<>();

    private OnEmojiClickListener emojiClickListener;
    /**
     * When non-null, a tap on the delete button goes only here and the built-in backspace is
     * skipped.
     */
    private View.OnClickListener deleteClickListener;

    /**
     * Returns the first live registered field that has focus, in registration order, or null when
     * none does, which turns emoji and delete taps into no-ops.
     */
    private EditText getFocusEditText() {
        if (editTexts != null) {
            for (WeakReference<EditText> editText : editTexts) {
                if (editText != null && editText.get() != null && editText.get().hasFocus()) {
                    return editText.get();
                }
            }
        }
        return null;
    }

    /**
     * Compares by identity against live entries only, so addEditTexts never registers the same
     * field twice.
     */
    private boolean hasEditText(EditText editText) {
        if (editText != null && editTexts != null) {
            for (WeakReference<EditText> editText1 : editTexts) {
                if (editText1 != null && editText1.get() != null) {
                    if (editText == editText1.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks up the last two characters of s in the provider's emoji collection. A string shorter
     * than two characters throws inside the try and counts as not an emoji.
     */
    private boolean isEmoji(String s) {
        try {
            return EmojiDataProvider.providerEmoji().contains(TextUtils.substring(s, s.length() - 2, s.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the findViewById calls below can find the
        // delete button and banner.
        LayoutInflater.from(getContext()).inflate(R.layout.a_f, this, true);
        deleteButton = findViewById(R.id.emoji_delete);
        bannerView = findViewById(R.id.bannerView);

        // Each EmojiData becomes one banner page; the banner calls the creator for holders that
        // bind those pages.
        bannerView.setPages(EmojiDataProvider.providerEmojiData(), new BannerHolderCreator<EmojiData, BaseBannerHolder<? super EmojiData>>() {
            @NotNull
            @Override
            public BaseBannerHolder<? super EmojiData> createViewHolder() {
                return new BannerHolder();
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A custom delete listener takes over completely; otherwise the default backspace
                // runs on the focused field.
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(view);
                } else {
                    TextView textView = getFocusEditText();
                    if (textView != null) {
                        try {
                            int editStart = textView.getSelectionStart();
                            Editable editable = textView.getEditableText();
                            if (editable != null) {
                                // Checks the string SubStringUtil.substringBefore returns for the
                                // text and cursor; a match removes two chars before the cursor,
                                // else one. With the cursor at 0 the range starts below zero,
                                // delete throws, and the catch leaves the text as it was.
                                if (isEmoji(SubStringUtil.substringBefore(editable.toString(), editStart))) {
                                    //带有Unicode编码的Emoji占两个字符
                                    editable.delete(editStart - 2, editStart);
                                } else {
                                    editable.delete(editStart - 1, editStart);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers fields that emoji and delete taps may edit. Null arrays, null elements and fields
     * already registered are ignored, and the list is recreated if it was nulled.
     */
    public void addEditTexts(EditText... editText) {
        if (editTexts == null) {
            editTexts = new ArrayList<>();
        }
        if (editText != null) {
            for (EditText text : editText) {
                if (text != null && !hasEditText(text)) {
                    editTexts.add(new WeakReference<EditText>(text));
                }
            }
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    public void setOnEmojiDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Binds one EmojiData page to a grid and, on the first bind that gets to run its posted task,
     * fits the banner and the delete button to that grid.
     */
    class BannerHolder implements BaseBannerHolder<EmojiData> {

        @Override
        public int getLayoutId() {
            return R.layout.n_0;
        }

        @Override
        public void onBindData(@NotNull View itemView, EmojiData emojis) {
            if (itemView != null && emojis != null) {
                final RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
                // Ten emojis per row.
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 10));
                recyclerView.addItemDecoration(new GridItemSpaceDecoration(10, ViewUtils.dp2px(8), ViewUtils.dp2px(8), ViewUtils.dp2px(8)));
                recyclerView.setAdapter(new EmojiItemAdapter(itemView.getContext(), emojis.getData()));
                // Posted so the grid has been laid out and getHeight returns its real size rather
                // than 0.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The tag marks the adjustment as done, so later page binds skip it.
                            if (deleteButton != null && deleteButton.getTag() == null) {
                                deleteButton.setTag(true);
                                FrameLayout.LayoutParams lp = (LayoutParams) deleteButton.getLayoutParams();
                                lp.gravity = Gravity.RIGHT;
                                // Puts the button's bottom 7dp above the grid's bottom; for a
                                // 600px grid, 60px button and dp2px(7) = 21, topMargin is 519.
                                lp.topMargin = recyclerView.getHeight() - deleteButton.getHeight() - ViewUtils.dp2px(7);
                                deleteButton.setLayoutParams(lp);

                                ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                                // Banner becomes the grid height plus 30dp, e.g. 600 + 90 = 690
                                // when dp2px(30) returns 90.
                                layoutParams.height = recyclerView.getHeight() + ViewUtils.dp2px(30);
                                bannerView.setLayoutParams(layoutParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Page taps do nothing; each emoji cell handles its own clicks.
         */
        @Override
        public void onPageClick(@NotNull View itemView, int position, EmojiData data) {

        }
    }

    /**
     * Grid adapter for one page; each cell shows an emoji and routes taps to the listener or the
     * focused field.
     */
    class EmojiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        public EmojiItemAdapter(Context context, @Nullable List<String> datas) {
            super(R.layout.i_y, datas);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int pos) {
            // A null item is shown as empty text, and a tap on it then inserts nothing.
            final String emoji = item != null ? item : "";
            helper.setText(R.id.tvChatEmoji, emoji);
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (emojiClickListener != null) {
                        emojiClickListener.onClick(emoji);
                    } else {
                        TextView textView = getFocusEditText();
                        if (textView != null) {
                            try {
                                int editStart = textView.getSelectionStart();
                                Editable editable = textView.getEditableText();
                                if (editable != null) {
                                    // Inserts at the selection start without replacing a selected
                                    // range. When there is no selection the start is negative,
                                    // insert throws, and the catch drops the tap.
                                    editable.insert(editStart, emoji);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Every constructor calls initView, so the child views and listeners exist as soon as the view
     * is built.
     */
    public EmojiLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
