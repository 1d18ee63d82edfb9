/*
 * Search screen with an input box above a container that switches between a history fragment and a
 * result fragment. Submitting through the keyboard search action or the search icon posts the text
 * on the KEY_MATCH_SEARCH_EVENT bus. The activity observes that same key, so a post from here or
 * from elsewhere writes the name into the box and shows results. Emptying the box goes back to
 * history. bindEvent uses the views that initView looks up, so those fields must be assigned
 * first.
 */
package com.garneto.app1.score.ui.home.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.chat.MyEditTextLengthFilter;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.score.R;

import java.util.List;

public class HotSearchActivity extends BaseRefreshActivity {

    private ImageView ivDelete;
    private TextView tvCancel;
    private ImageView ivSearch;
    private EditText etInput;

    /**
     * TAG_01 marks the history fragment and TAG_02 the result fragment, and they double as
     * fragment manager tags.
     */
    private static final String TAG_01 = "TAG_01";
    private static final String TAG_02 = "TAG_02";

    @Override
    protected void bindEvent() {
        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
                super.afterTextChanged(s);
                // The delete icon shows only while there is text; clearing it, including through
                // ivDelete, switches back to history.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);
                }
            }
        });

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = etInput.getText().toString();
                // Empty or whitespace-only input is not posted; a toast says the search content
                // cannot be empty.
                if (!TextUtils.isEmpty(search) && !TextUtils.isEmpty(search.trim())) {
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(search));
                } else {
                    showToastMsgLong("搜索内容不能为空");
                }
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                return true;
            }
            return false;
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = etInput.getText().toString();
                if (!TextUtils.isEmpty(search) && !TextUtils.isEmpty(search.trim())) {
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(search));
                } else {
                    showToastMsgLong("搜索内容不能为空");
                }
            }
        });

        // Input is capped at 12, counted the way MyEditTextLengthFilter counts.
        etInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(12)});

        ivDelete.setOnClickListener(v -> {
            etInput.setText("");
        });

        tvCancel.setOnClickListener(v -> {
            finish();
        });


        // The observer is bound to this activity's lifecycle, so it stops with the activity.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                    if (etInput != null) {
                        // This setText fires the watcher, which keeps the current fragment because
                        // the text is not empty; the cursor then moves to the end.
                        etInput.setText(hotSearch.getName());
                        etInput.setSelection(etInput.getText().length());
                        switchFragment(TAG_02);
                    }
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.k_1h;
    }

    @Override
    protected void initView() {

        View statusView = findView(R.id.statusView);
        // The spacer view is given the status bar's height.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = statusBarHeight;
        statusView.setLayoutParams(params);

        etInput = findView(R.id.etInput);
        etInput.setHint(getString(R.string.k_y8));
        ivDelete = findView(R.id.ivDelete);
        tvCancel = findView(R.id.tvCancel);
        ivSearch = findView(R.id.ivSearch);
        // History is the first fragment shown.
        switchFragment(TAG_01);
    }

    private void switchFragment(String tag) {
        // An empty tag does nothing; an unknown non-empty tag hides every fragment and shows none.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();

        // An existing fragment with this tag is reused, so switching to TAG_02 a second time
        // creates no new instance.
        Fragment currentFragment = fm.findFragmentByTag(tag);
        if (currentFragment == null) {
            if (TAG_01.equals(tag)) {
                currentFragment = HotSearchHistoryFragment.newInstance();
            } else if (TAG_02.equals(tag)) {
                currentFragment = HotSearchResultFragment.newInstance();
            }
            if (currentFragment != null) {
                // Each transaction is committed on its own, and the commit is allowed even after
                // the state is saved.
                fm.beginTransaction().add(R.id.layout_container, currentFragment, tag).commitAllowingStateLoss();
            }
        }

        // Every fragment is hidden first, and only then is the chosen one shown.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    fm.beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }
        if (currentFragment != null) {
            fm.beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }
}
