/*
 * Runs the expert search screen: an input box, a delete icon, a cancel button and a container that
 * shows either a history fragment or a result fragment. A search is not executed here directly.
 * The IME search action posts a MaterialSpecialSearch event on LiveEventBus, and this activity's
 * own observer of that key fills the input and switches to the result fragment, so any other
 * poster of the key triggers the same switch. Clearing the input returns to history and posts a
 * failed LiveDataResult. A succeeded LiveDataResult on that key also returns to history. bindEvent
 * uses the views that initView assigns.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.chat.MyEditTextLengthFilter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;
import com.garneto.app1.material.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.garneto.app1.material.view.ui.fragemnt.MaterialSpecialSearchResultFragment;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 专家搜索
 */
public class MaterialSpecialSearchActivity extends SystemBarActivity {

    /**
     * These double as FragmentManager tags: TAG_01 is the history fragment and TAG_02 the result
     * fragment.
     */
    private static final String TAG_01 = "TAG_01";
    private static final String TAG_02 = "TAG_02";

    /**
     * Same launch rules as the rule screen: a null owner or an unsupported owner type does
     * nothing.
     */
    public static void lunch(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return;
        }
        if (lifecycleOwner instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment parent = (androidx.fragment.app.Fragment) lifecycleOwner;
            Intent intent = new Intent(parent.getActivity(), MaterialSpecialSearchActivity.class);
            parent.startActivity(intent);
        } else if (lifecycleOwner instanceof Activity) {
            Activity parent = (Activity) lifecycleOwner;
            Intent intent = new Intent(parent, MaterialSpecialSearchActivity.class);
            parent.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_a;
    }


    @Override
    protected void initView() {
        // The status placeholder view is sized to the status bar height so the search bar sits
        // below it. Its background resource depends on whether the default skin is active.
        View statusView = findView(R.id.statusView);
        // 设置状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = statusBarHeight;
        statusView.setLayoutParams(params);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            statusView.setBackgroundResource(R.color.color_181920);
        } else {
            statusView.setBackgroundResource(R.color.color_FFFFFF);
        }

        etInput = (EditText) findView(R.id.etInput);
        String hint = getString(R.string.x_6);
        etInput.setHint(hint);

        ivDelete = (ImageView) findView(R.id.ivDelete);
        tvCancel = (TextView) findView(R.id.tvCancel);

        // 切换tag
        switchFragment(TAG_01);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // 输入框获取焦点
        etInput.requestFocus();
        // 设置文本输入框文本变化监听器
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
                super.afterTextChanged(s);
                // The delete icon is shown only while the input has text.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
                // When the input is emptied, the history view returns and succeeded=false is
                // posted. This activity's own observer ignores false results, so only other
                // observers of the key react.
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);

                    LiveDataResult liveDataResult = new LiveDataResult();
                    liveDataResult.setSucceeded(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(liveDataResult);
                }
            }
        });

        // 设置输入框动作监听器
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed (returns true); other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String nickname = etInput.getText().toString();
                // Empty or whitespace-only input such as "   " shows the x_3 toast instead of
                // posting an event.
                if (!(TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim()))) {
                    // The untrimmed text is posted. The observer below then puts it into the input
                    // and shows results.
                    LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(nickname));
                } else {
                    showToastMsgLong(getString(R.string.x_3));
                }
                return true;
            }
            return false;
        });

        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(LiveDataResult liveDataResult) {
                // Only a succeeded result switches back to history; failed ones are ignored here.
                if (liveDataResult.isSucceeded()) {
                    switchFragment(TAG_01);
                }
            }
        });

        // 设置过滤器
        InputFilter[] filters = new InputFilter[1];
        // 最大可输入长度
        filters[0] = new MyEditTextLengthFilter(12);
        // Input length is capped by MyEditTextLengthFilter with a limit of 12.
        etInput.setFilters(filters);

        // Clearing the text fires the watcher above, which hides the icon and returns to history.
        ivDelete.setOnClickListener(v -> etInput.setText(""));
        tvCancel.setOnClickListener(v -> finish());

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                // Events with a null or empty nickname are ignored. setText re-fires the watcher,
                // but with non-empty text it only shows the delete icon.
                if (materialSpecialSearch != null) {
                    if (!TextUtils.isEmpty(materialSpecialSearch.getNickname())) {
                        if (MaterialSpecialSearchActivity.this.etInput != null) {
                            MaterialSpecialSearchActivity.this.etInput.setText(materialSpecialSearch.getNickname());
                            // Puts the cursor at the end, e.g. "abc" gives position 3.
                            MaterialSpecialSearchActivity.this.etInput.setSelection(materialSpecialSearch.getNickname().length());
                            switchFragment(TAG_02);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Creates and adds the fragment for a tag on first use, hides every fragment, then shows the
     * target. A non-empty unknown tag creates nothing and leaves all fragments hidden.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if (TAG_01.equals(tag)) {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            } else if (TAG_02.equals(tag)) {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }

            if (fragment != null) {
                // commitAllowingStateLoss lets this commit run after state is saved, at the cost
                // that the change may be lost on restore.
                fm.beginTransaction()
                        .add(R.id.layout_container, fragment, tag)
                        .commitAllowingStateLoss();
            }
        }

        // Commits run asynchronously, so a fragment added just above may not be in this list yet.
        // It still ends up visible because the show transaction runs after it.
        List<androidx.fragment.app.Fragment> list = fm.getFragments();
        if (list != null && !list.isEmpty()) {
            for (androidx.fragment.app.Fragment f : list) {
                if (f != null) {
                    fm.beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }

        // Committed transactions run in commit order, so this show follows all the hides and the
        // target ends up as the only fragment this call shows.
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Assigned in initView and used by the listeners set in bindEvent.
     */
    private ImageView ivDelete;
    private TextView tvCancel;
    private EditText etInput;
}
