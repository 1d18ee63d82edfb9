/*
 * Runs the search entry screen, which loads search history and popular searches through
 * LiveSearchVM and shows them as tappable lists. initData and the retry button ask the view model
 * for both lists, and each LiveData observer fills its adapter and then calls showPage. showPage
 * picks content, empty or error state from what both adapters hold. Typing a term and pressing the
 * keyboard search action, or tapping any item, opens LiveSearchResultActivity for a result.
 * onActivityResult either closes this screen as well or clears the input and reloads history.
 */
package com.garneto.app1.main.search.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.chat.MyEditTextLengthFilter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.search.vm.LiveSearchVM;
import com.garneto.app1.main.ui.adapter.LiveSearchHistoryAdapter;
import com.garneto.app1.main.ui.adapter.LiveSearchHotAdapter;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 类描述：搜索页
 */
public class LiveSearchActivity extends BaseRefreshActivity {

    /**
     * Holds historyData and hotData, which bindEvent observes, and the getHistory, getHot and
     * clearHistory calls that feed them. It is null until initVM runs, and initData and bindEvent
     * both dereference it.
     */
    private LiveSearchVM mPresenter;

    private PlaceholderView placeholder;
    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;
    private TextView tvHotSearch;
    /**
     * Request code passed to the result screen, so that onActivityResult can tell its reply apart
     * from any other.
     */
    private int requestCodeResult = 10000;

    /**
     * Both adapters start with empty lists at construction, so showPage can read getData() before
     * any load has finished.
     */
    private LiveSearchHistoryAdapter historyAdapter = new LiveSearchHistoryAdapter(new ArrayList<>());
    private LiveSearchHotAdapter hotAdapter = new LiveSearchHotAdapter(new ArrayList<>());

    /**
     * Starts this screen only when the owner is a Fragment, using fragment.startActivity so the
     * fragment is the caller. A null owner, or an owner of any other type, does nothing.
     */
    public static void lunch(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, LiveSearchActivity.class));
        }
    }

    /**
     * Null or empty terms are dropped here, so a blank search never opens the result screen.
     */
    private void lunchResult(String content) {
        if(!TextUtils.isEmpty(content)){
            LiveSearchResultActivity.lunch(this, content, requestCodeResult);
        }
    }

    /**
     * Asks for confirmation first. Only the sure button calls clearHistory, and cancel just
     * dismisses the dialog.
     */
    private void showDelDialog() {
        final CommonDialog commonDialog = new CommonDialog(this, "", "你确认要删除历史吗？");
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    mPresenter.clearHistory();
                }
            }
        });
        commonDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_search;
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent and the window does not fit system windows, so content
        // draws under the bar; initView sizes statusView to fill that gap.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin())
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar))
                .init();
    }

    @Override
    public void initVM() {
        // Scoped to this activity through getViewModel, so both observers and all request calls
        // share one instance.
        mPresenter = getViewModel(LiveSearchVM.class);
    }

    @Override
    protected void initView() {
        // Sets the spacer height to the real status bar height, for example 72 px on a device
        // whose bar is 72 px tall, so the search bar sits just below it.
        View view = findView(R.id.statusView);
        int statusBarH = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarH;
        view.setLayoutParams(layoutParams);
        // Uses a dark fill under the default skin and leaves it transparent for other skins.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            view.setBackgroundResource(R.color.color_181920);
        } else {
            view.setBackgroundResource(R.color.transparent);
        }

        placeholder = findView(R.id.placeholder);

        etInput = findView(R.id.etInput);
        ivDelete = findView(R.id.ivDelete);
        tvCancel = findView(R.id.tvCancel);
        llHistory = findView(R.id.llHistory);
        llClearHistory = findView(R.id.llClearHistory);
        tvHotSearch = findView(R.id.tvHotSearch);

        RecyclerView rvHistory = findView(R.id.rvHistory);
        RecyclerView rvHot = findView(R.id.rvHot);

        // Flexbox wraps history chips of varying width across lines. Popular searches sit in a
        // fixed two-column grid.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        rvHistory.setLayoutManager(flexboxLayoutManager);
        rvHistory.setAdapter(historyAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvHot.setLayoutManager(gridLayoutManager);
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void initData() {

        // Both requests run together, and each observer calls showPage when its result arrives.
        // The loading state ends as soon as either list has items, or is replaced by empty or
        // error once both are empty.
        showPageLoading();
        mPresenter.getHistory();
        mPresenter.getHot();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK with this request code means the result screen's cancel was pressed, so this
        // screen closes too. Any other reply, such as back or the input being cleared there,
        // clears the input and refreshes history.
        if(requestCodeResult == requestCode && Activity.RESULT_OK == resultCode){
            finish();
        }else{
            etInput.setText("");

            mPresenter.getHistory();
        }
    }

    @Override
    protected void bindEvent() {
        // Retry repeats the same two loads as initData.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();

                mPresenter.getHistory();
                mPresenter.getHot();
            }
        });

        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@org.jetbrains.annotations.Nullable Editable s) {
                super.afterTextChanged(s);
                // The delete icon shows only while the field has text, including text set by code.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });

        // Only the search action is consumed (true). Other editor actions return false so default
        // handling goes on.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    String srh = etInput.getText().toString().trim();
                    //执行搜索
                    lunchResult(srh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        });
        // Caps the field at 10 as MyEditTextLengthFilter counts length. The result screen uses the
        // same limit.
        etInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(10)});
        ivDelete.setOnClickListener((view) -> etInput.setText(""));
        tvCancel.setOnClickListener((view) -> finish());

        llClearHistory.setOnClickListener((view) -> showDelDialog());
        // Position indexes the adapter's current data. An out-of-range index or null content is
        // caught and logged, so a stale tap does nothing.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                String srh = historyAdapter.getData().get(position).getContent();
                //执行搜索
                lunchResult(srh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                String srh = hotAdapter.getData().get(position).getContent();
                //执行搜索
                lunchResult(srh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A failed result or null data keeps the previous list. An empty successful list does
        // replace it, and "" is passed so no message comes from this side.
        mPresenter.historyData.observe(this, liveDataResult -> {
            if (liveDataResult != null && liveDataResult.isSuccess()) {
                List<LiveSearchPopular> rdata = liveDataResult.getData();
                if (rdata != null) {
                    historyAdapter.setNewData(rdata);
                }
            }
            showPage("");
        });

        // An empty hot list is never applied, so earlier items stay. The result's message, or a
        // fixed network-error text when it is missing, is handed to showPage for the error state.
        mPresenter.hotData.observe(this, liveDataResult -> {
            if (liveDataResult != null && liveDataResult.isSuccess()) {
                List<LiveSearchPopular> rdata = liveDataResult.getData();
                if (rdata != null && !rdata.isEmpty()) {
                    hotAdapter.setNewData(rdata);
                }
            }
            String err = liveDataResult != null ? liveDataResult.getMessage() : "";
            showPage(TextUtils.isEmpty(err) ? "网络异常" : err);
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Shows each section only when its adapter has items. Example: history empty, hot with 4 items
     * hides llHistory, shows tvHotSearch and hides loading. Both empty while online gives the
     * empty page; both empty while offline gives the error page with err.
     */
    public void showPage(String err) {
        boolean hasHistory = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
        boolean hasHot = hotAdapter.getData() != null && !hotAdapter.getData().isEmpty();
        llHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        tvHotSearch.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        if (!hasHistory && !hasHot) {
            // Connectivity, not the request result, decides between empty and error, so a failed
            // request while online still shows the empty page.
            if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                showPageEmpty("");
            } else {
                showPageError(err);
            }
        } else {
            hidePageLoading();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
