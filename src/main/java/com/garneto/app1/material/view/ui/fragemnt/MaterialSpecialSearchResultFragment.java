/*
 * Runs a user search for each term posted on KEY_MATERIAL_SPECIAL_SEARCH_EVENT and lists the
 * matching users through resultAdapter. The subscription is sticky, so a term posted before this
 * fragment observed still triggers a search. Each outcome is reported on the match-result key for
 * the history fragment's overlay, encoded in succeeded and errorCode. Follow buttons go through
 * attentionAction, which flips the row's flag on success and broadcasts a FollowState change. The
 * FollowState observer applies follow changes made anywhere to rows with the same user id.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.FocusListBean;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;
import com.garneto.app1.material.model.vm.MaterialSpecialSearchResultVM;
import com.garneto.app1.material.view.ui.adapter.MaterialSpecialSearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 《搜索结果》
 */
public class MaterialSpecialSearchResultFragment extends BaseFragment {

    /**
     * View model that holds searchData and sends follow and unfollow requests.
     */
    private MaterialSpecialSearchResultVM mPresenter;
    private PlaceholderView placeholder;

    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    /**
     * Created in initView; bindEvent registers click listeners on it, so initView must run before
     * bindEvent.
     */
    private MaterialSpecialSearchResultAdapter resultAdapter;

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
            }
        });

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observeSticky(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                        // Null events and blank terms are ignored, so no empty search is sent.
                        if (materialSpecialSearch==null || TextUtils.isEmpty(materialSpecialSearch.getNickname())) return;
                        showPageLoading();
                        mPresenter.search(materialSpecialSearch.getNickname());
                    }
                });

        // Loading is hidden first in every branch. For the history overlay, an empty success posts
        // succeeded=true and a failure posts succeeded=true with errorCode -1 and the message. A
        // non-empty list posts succeeded=false, which the overlay reads as nothing to show, so
        // both sides must change together.
        mPresenter.searchData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> listLiveDataResult) {
                hidePageLoading();
                if (listLiveDataResult.isSucceeded()){
                    if (listLiveDataResult.getData()==null || listLiveDataResult.getData().isEmpty()){
                        placeholder.setEmptyImage(R.drawable.k_q8);
                        showPageEmpty(getString(R.string.p_e));

                        LiveDataResult result = new LiveDataResult();
                        result.setSucceeded(true);
                        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class)
                                .post(result);
                    }else {
                        resultAdapter.setNewData(listLiveDataResult.getData());

                        LiveDataResult result = new LiveDataResult();
                        result.setSucceeded(false);
                        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class)
                                .post(result);
                    }
                }else {
                    placeholder.setEmptyImage(R.drawable.n_zx);
                    showPageEmpty(listLiveDataResult.getErrorMsg());

                    LiveDataResult result = new LiveDataResult();
                    result.setSucceeded(true);
                    result.setErrorCode(-1);
                    result.setErrorMsg(listLiveDataResult.getErrorMsg());
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class)
                            .post(result);
                }
            }
        });

        // A row tap opens that user's page; the numeric userId becomes a string by concatenation
        // with "".
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (bean == null) return;
                NavigateToDetailUtil.navigateToUserPage(getActivity(), "" + bean.userId, 3);
            }
        });

        // The follow button vibrates before the login check, so it also vibrates when the tap only
        // leads to the login screen. The avatar opens the profile just as a row tap does.
        resultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
            if (bean == null) return;
            int id = view.getId();
            if (id == R.id.flow_expert_attention) {
                VibratorManager.INSTANCE.vibrate();
                if (LoginManager.isLogin()) {
                    onAttentionClick(bean, position);
                } else {
                    NavigateToDetailUtil.navigateToLogin(getActivity());
                }
            }else if (id == R.id.iv_expert_icon) {
                NavigateToDetailUtil.navigateToUserPage(getActivity(), "" + bean.userId, 3);
            }
        });

        // Looks for the first row whose userId equals the event's parsed id and whose flag
        // differs, updates it, redraws the whole list and stops. Rows with userId 0 are skipped.
        // Exceptions are printed and swallowed, so a malformed event does not propagate out of the
        // observer.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null) {
                        return;
                    } else if (resultAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> newData = resultAdapter.getData();
                    if (newData != null && newData.size() > 0) {
                        for (FocusListBean.FocusBean data : newData) {
                            if (data == null || data.userId == 0) {
                                continue;
                            } else if (data.userId == StringParser.toInt(followState.getUserId())
                                    && followState.isFollow() != data.isAttention) {
                                data.isAttention = followState.isFollow();
                                resultAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Passes the current flag through: true leads to an unfollow request and false to a follow
     * request.
     */
    private void onAttentionClick(FocusListBean.FocusBean bean, int position) {
        boolean isAttention = bean.isAttention;
        if (isAttention) {
            // 已关注，点击后 -> 取消关注
            attentionAction(true, bean, position);
        } else {
            // 未关注，点击后 -> 去关注
            attentionAction(false, bean, position);
        }
    }

    /**
     * 关注/取消
     */
    private void attentionAction(boolean isAttention, FocusListBean.FocusBean bean, int position) {
        // isAttention is the state before the tap; the dialog loader covers the request until
        // either callback hides it.
        showDialogLoading();
        mPresenter.attentionAction(bean.userId, isAttention, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? getString(R.string.m_w) : msg);
            }

            @Override
            public void onSuccess(Object o) {
                hideDialogLoading();

                // The list may have been replaced or shrunk while the request was running. The
                // checks refresh the row only if it still holds this item.
                List<FocusListBean.FocusBean> data = resultAdapter.getData();
                // The bean is updated even if its row has gone, so the object itself holds the new
                // state.
                bean.isAttention = !isAttention;
                if (!data.isEmpty() && position < data.size() && data.get(position) == bean) {
                    resultAdapter.notifyItemChanged(position);
                }

                // x_s is shown after an unfollow succeeds and x_b after a follow succeeds.
                if (isAttention) {
                    ToastUtils.showToast(getString(R.string.x_s));
                } else {
                    ToastUtils.showToast(getString(R.string.x_b));
                }
                // Broadcasts the new state. This fragment's own FollowState observer then finds
                // the row already flipped and leaves it unchanged.
                FollowState.postFollowChangeEvent(!isAttention, "" + bean.userId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_s;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialSpecialSearchResultVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);

        RecyclerView recyclerView = findView(R.id.recyclerView);
        // The adapter is assigned inline while it is attached to the list.
        recyclerView.setAdapter(resultAdapter = new MaterialSpecialSearchResultAdapter(new ArrayList<>()));

    }

    @Override
    protected void processClick(View v) {

    }

}
