/*
 * Hosts a match search screen: a text field above a container that swaps between a history
 * fragment and a results fragment. An empty field shows the history view. A search action posts
 * the keyword on the KEY_MATCH_SEARCH_EVENT bus, and the activity's own observer of that key
 * writes the keyword back into the field and switches to the results view. Each fragment is
 * created once for its tag and after that is only hidden or shown.
 */
package com.garneto.app1.score.ui.match.score.activity;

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
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.chat.MyEditTextLengthFilter;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.fragment.MatchSearchFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchSearchHistoryFragment;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/SCORE/MatchSearchActivity")
public class MatchSearchActivity extends BaseRefreshActivity {
    /**
     * Fragment tags: TAG_01 selects the history fragment and TAG_02 the results fragment.
     */
    private static final String TAG_01 = "TAG_01";
    private static final String TAG_02 = "TAG_02";

    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.k_1h;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {
        // A spacer view sized to the status bar height and colored to match the active skin.
        View statusView = findView(R.id.statusView);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
        /*改不同的样式*/
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {//深色模式
            statusView.setBackgroundResource(R.color.color_181920);
        } else {
            statusView.setBackgroundResource(R.color.color_FFFFFF);
        }

        etInput = findView(R.id.etInput);
        etInput.setHint("输入国家、地区或赛事名称");
        ivDelete = findView(R.id.ivDelete);
        tvCancel = findView(R.id.tvCancel);
        // The history view is shown before any typing.
        switchFragment(TAG_01);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
                super.afterTextChanged(s);
                // Runs on every edit, including setText from the bus observer. Only an empty field
                // switches back to history, so filling in a keyword leaves the current view in
                // place.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);
                }
            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etInput.getText().toString();
                // Whitespace-only input counts as empty: three spaces trim to an empty string and
                // get the toast instead of a search.
                if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
                    showToastMsgLong("搜索内容不能为空");
                } else {
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(keyword));
                }
                // Returning true consumes the search action; any other action returns false so its
                // default handling still runs.
                return true;
            }
            return false;
        });
        InputFilter[] filters = {new MyEditTextLengthFilter(12)};/*最多12个字符*/
        etInput.setFilters(filters);
        ivDelete.setOnClickListener(v -> etInput.setText(""));
        tvCancel.setOnClickListener(v -> MatchSearchActivity.this.finish());

        // Observes the same key the editor action posts to, so a typed search also reaches this
        // handler. The observer is bound to the activity's lifecycle.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch result) {
                if (result != null && !TextUtils.isEmpty(result.getName()) && etInput != null) {
                    etInput.setText(result.getName());
                    // Moves the cursor to the end of the inserted keyword.
                    etInput.setSelection(etInput.getText().length());
                    switchFragment(TAG_02);
                }
            }
        });
    }


    /**
     * Adds the tagged fragment to layout_container on first use, hides every fragment the manager
     * reports, then shows the target. Each step is its own transaction, committed in order. An
     * unknown tag hides everything and shows nothing.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment SearchFragment = fragmentManager.findFragmentByTag(tag);
        if (SearchFragment == null) {
            if (TAG_01.equals(tag)) {
                SearchFragment = MatchSearchHistoryFragment.newInstance();

            } else if (TAG_02.equals(tag)) {
                SearchFragment = MatchSearchFragment.newInstance();
            }
            if (SearchFragment != null) {
                fragmentManager.beginTransaction().add(R.id.layout_container, SearchFragment, tag).commitAllowingStateLoss();
            }
        }

        // A fragment added just above may not be listed here yet because commits run later, but
        // the show transaction after this loop makes it visible either way.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment f : fragmentList) {
                if (f != null) {
                    fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }
        if (SearchFragment != null) {
            fragmentManager.beginTransaction().show(SearchFragment).commitAllowingStateLoss();
        }
    }
}
