/*
 * Builds a single-item screen from a title bar, a refresh container, a loading placeholder and an
 * item area that receives the subclass layout. initView binds the views, wires retry on the
 * placeholder and sets refresh modes. initData and reloadData both show loading and ask the view
 * model to load. bindEvent observes the view model's LiveData and routes each success or failure
 * to the two abstract handlers. When getVM returns null, nothing is observed or loaded.
 */
package com.garneto.app1.common.base.template;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.DataResultExt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.CommonTitleBar;

public abstract class ItemTemplateActivity<Bean extends TemplateBean> extends TitleBarActivity {


    protected LinearLayout topLayout;

    protected LinearLayout itemLayout;

    protected SmartRefreshLayout smartRefreshLayout;

    protected PlaceholderView placeholder;

    protected CommonTitleBar commonTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_template;
    }

    public abstract ItemTemplateVM getVM();

    @Override
    protected void bindEvent() {
        // getVM is called once for the null check and again to observe, so both calls must return
        // the same view model.
        if (getVM() != null)
            getVM().getDataItem().observe(this, new LiveDataObserver<DataResultExt<Bean>>() {
                @Override
                public void onSuccess(DataResultExt<Bean> data) {
                    onSuccessHandler(data);
                }

                @Override
                public void onFailed(int code, String message) {
                    onFailedHandler(code, message);
                }
            });
    }


    public abstract int getItemLayoutId();

    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // placeholder is bound in initView, so this throws if initView has not run yet.
        placeholder.showLoading();
        if (getVM() != null)
            getVM().loadData();
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        // initTitleBar works through getCommonTitleBar(), which the subclass supplies, not through
        // the field assigned just above.
        initTitleBar();
        topLayout = findViewById(R.id.topLayout);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        placeholder = findViewById(R.id.placeholder);
        initRefreshView();
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        // Pull-to-refresh is on and load-more is off here; a subclass can change either after
        // calling super.initView.
        enableRefresh(true);
        enableLoadMore(false);
        itemLayout = findViewById(R.id.itemLayout);
        // Inflation is skipped when the item container is absent or getItemLayoutId returns 0; an
        // inflate error is printed and the screen still shows without the item content.
        if (itemLayout != null && getItemLayoutId() != 0) {
            try {
                LayoutInflater.from(this).inflate(getItemLayoutId(), itemLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void processClick(View v) {

    }

    protected void reloadData() {
        placeholder.showLoading();
        if (getVM() != null)
            getVM().loadData();
    }

    public abstract void onSuccessHandler(DataResultExt<Bean> data);

    public abstract void onFailedHandler(int code, String message);

}
