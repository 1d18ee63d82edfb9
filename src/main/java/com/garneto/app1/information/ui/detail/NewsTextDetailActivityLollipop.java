/*
 * Reuses the whole text news screen and changes only how the model is made. createModel wraps
 * NewsTextDetailVMLollipop behind the same TextDetailModel with one-to-one forwarding, so loading,
 * paging, likes, collecting and commenting all run through the inherited code against this view
 * model.
 */
package com.garneto.app1.information.ui.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.ArticleDetailBean;
import com.garneto.app1.information.data.CommitBean;

import rxhttp.wrapper.entity.Response;

/**
 * The text news screen for API 21 and below, on its own view model.
 */
@Route(path = "/INFORMATION/NewsTextDetailActivityLollipop")
public class NewsTextDetailActivityLollipop extends NewsTextDetailActivity {

    /**
     * Replaces the parent's hook without calling super, so the inherited initVM creates only the
     * Lollipop view model.
     */
    @Override
    protected TextDetailModel createModel() {
        NewsTextDetailVMLollipop vm = getViewModel(NewsTextDetailVMLollipop.class);
        return new TextDetailModel() {
            public LoadMoreVM<CommitBean> vm() {
                return vm;
            }

            public void init(String id) {
                vm.init(id);
            }

            public void loadInfo() {
                vm.loadInfo();
            }

            public void handlerPreloadData(int preloaderId) {
                vm.handlerPreloadData(preloaderId);
            }

            public LiveDataWrap<ArticleDetailBean> articleData() {
                // Returns this view model's articleData, so the inherited bindEvent observes it.
                return vm.articleData;
            }

            public void addArticleLike() {
                vm.addArticleLike();
            }

            public void addCommitLike(int commentId) {
                vm.addCommitLike(commentId);
            }

            public void collectAction(String id, boolean isCollect, ApiCallback<Response> callback) {
                vm.collectAction(id, isCollect, callback);
            }
        };
    }
}
