/*
 * Shows the material list for one match, plus a publish button whose visibility follows the match
 * start time and whose tap path follows login and expert status. initVM must run before bindEvent
 * and initData, because both use mPresenter. initData asks the view model for match odds, fetches
 * the expert flag and refreshes the list. The hasOds observer then passes the time carried in the
 * result tag to showPublish. After each refresh, handleRefresh checks whether the first item's
 * author is the current anchor and posts that on the event bus, while login, logout and publish
 * events re-fetch the flag or reload the list.
 */
package com.garneto.app1.material.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.MaterialPublishMatch;
import com.garneto.app1.material.model.entity.MaterialPublishParams;
import com.garneto.app1.material.model.entity.MaterialPublishSuccessEvent;
import com.garneto.app1.material.model.vm.MatchMaterialVM;
import com.garneto.app1.material.view.ui.activity.MaterialAuthActivity;
import com.garneto.app1.material.view.ui.activity.MaterialPublishActivityNew;
import com.garneto.app1.material.view.ui.adapter.MaterialMatchAdapter;

import java.util.List;

/**
 * 赛事资料列表
 */
@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {
    
    /**
     * Shared by the list, the odds query and refresh events; it is assigned only in initVM, so any
     * earlier use throws a NullPointerException.
     */
    private MatchMaterialVM mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    
    //发布资料按钮
    private ImageView ivPush;
    private ImageView ivMore;
    /**
     * Starts false and changes only when getPersonalInfo succeeds, so a tap on publish before that
     * reply arrives goes to MaterialAuthActivity.
     */
    private boolean isMaterialExpert = false;
    
    /**
     * Params are serialized into the arguments bundle under "params", which Android keeps when it
     * recreates the fragment.
     */
    public static MaterialMatchNewFragment newInstance(MaterialParams params) {
        MaterialMatchNewFragment fragment = new MaterialMatchNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public boolean enableLazyData() {
        return false;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.t_o;
    }
    
    
    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        ivMore = findView(R.id.iv_live_material_more);
        ivPush = findView(R.id.iv_live_material_push);
        placeholder = findView(R.id.placeholder);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);
        
        initRefreshView();
        enableRefresh(true);
        // Only pull-down refresh is enabled for this list; load-more stays off.
        enableLoadMore(false);
        setFooterNoMoreDataMsg( getString(R.string.p_z));
    }
    
    @Override
    protected void onEventRefresh(String key, int cmd) {
        // Key and cmd are ignored; every refresh event reloads the whole list.
        mPresenter.refresh();
    }
    
    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Retry reruns all of initData, so odds and expert status are requested again along with
        // the list.
        placeholder.setPageErrorRetryListener(view -> initData());
        ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // getActivity returns null once the fragment is detached, and a tap in that state
                // does nothing.
                if (activity!=null){
                    try2Publish(activity);
                }
                
                
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.postTaskIntegralEvent(NavigationUtils.MainTab.tabLabel4);
            }
        });
        // The button is shown only for a successful result whose data is true. A String tag is
        // taken as the match time; any other tag sends an empty string to showPublish.
        mPresenter.hasOds.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSucceeded() && result.getData()) {
                    Object tag = result.getTag();
                    String tagTime = "";
                    if (tag != null && tag instanceof String) tagTime = (String) tag;
                    showPublish(tagTime);
                }
                
            }
        });
        
        // These bus observers are bound to this fragment's lifecycle and stop delivering once it
        // is destroyed.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, new Observer<MaterialPublishSuccessEvent>() {
                    @Override
                    public void onChanged(MaterialPublishSuccessEvent event) {
                        mPresenter.refresh();
                    }
                });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo event) {
                        getMaterialExpertState();
                    }
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent event) {
                        // Logout re-queries as well; if no user is stored, getMaterialExpertState
                        // sends no request.
                        getMaterialExpertState();
                    }
                });
        
    }
    
    @Override
    protected void initData() {
        // The three requests run independently and their replies can arrive in any order.
        showPageLoading();
        mPresenter.getMatchOds(params.getMatchId());
        getMaterialExpertState();
        mPresenter.refresh();
        
    }
    /**
     * The inherited anchorUserId takes priority over the value in params; null is returned when
     * both are empty.
     */
    private String getAnchorUserId() {
        if (!StringUtils.isEmpty(anchorUserId)) {
            return anchorUserId;
        }
        if (params != null && !StringUtils.isEmpty(params.getAnchorUserId())) {
            return params.getAnchorUserId();
        }
        return null;
    }
    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> result) {
        // The base class runs first so that adapter.getData already holds the new items when the
        // first one is read.
        super.handleRefresh(result);
        //刷新结束，找到第一名名主播，则进行赋值
        if (StringUtils.isEmpty(getAnchorUserId())) return;
        boolean isAnchor = false;
        List<MaterialData> items = adapter.getData();
        // An empty list posts nothing and leaves the adapter's anchor id unset. With anchor "A", a
        // first item whose author id is "A" posts true, and any other first item posts false.
        if (ListUtil.getItem(items, 0) != null) {
            MaterialData firstItem = ListUtil.getItem(items, 0);
            //判判断第一条的主播是否是当前主播id
            if (firstItem != null && firstItem.getAuthorVo() != null
                    && !StringUtils.isEmpty(firstItem.getAuthorVo().getUserId())
                    && firstItem.getAuthorVo().getUserId().equals(getAnchorUserId()))
                isAnchor = true;
            adapter.setCurAnchorId(getAnchorUserId());
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class)
                    .post(isAnchor);
        }
        
    }
    
    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MatchMaterialVM.class);
        // The view model receives params right after creation, before any query that needs the
        // match id.
        mPresenter.setMaterialParams(params);
    }
    
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
    
    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }
    
    @Override
    protected String getEmptyMsg() {
        return getString(R.string.p_x);
    }
    
    @Override
    protected void toDetail(String materialId) {
        // Type 1 opens the detail with the extra flag set to true; null params or any other type
        // fall back to the base navigation.
        if (params!=null&&params.getType()==1){
            NavigateToDetailUtil.navigateToDetail(getActivity(), materialId, true);
        }else {
            super.toDetail(materialId);
        }
    }
    
    /**
     * There are three outcomes: not authenticated opens the auth flow, authenticated but not an
     * expert opens MaterialAuthActivity, and both open the publish screen for this match id and
     * sport type.
     */
    private void try2Publish(Activity activity) {
        if (NavigateToDetailUtil.isAuthenticated()) {
            //先判断认证状态
            if (isMaterialExpert) {
                MaterialPublishParams publishParams = new MaterialPublishParams();
                publishParams.setMatch(new MaterialPublishMatch(params.getMatchId(), params.getSportType()));
                MaterialPublishActivityNew.start(MaterialMatchNewFragment.this, publishParams);
            } else {
                MaterialAuthActivity.launch(activity);
            }
        } else {
            NavigateToDetailUtil.navigateToAuth(activity);
        }
    }
    
    //判断时间
    private void showPublish(String time) {
        
        // This local shadows the params field and holds the match time in milliseconds as parsed
        // by StringParser.parseTime.
        long params = StringParser.parseTime(time);
        
        // Integer division truncates to whole minutes. At 7.5 minutes ahead subTime is 7 and the
        // button shows. At 5 minutes 59 seconds it is 5 and the button hides, and past times give
        // zero or less, which also hides it.
        long subTime = (params - System.currentTimeMillis()) / (1000 * 60);
        if (subTime <= 5) {
            ivPush.setVisibility(View.GONE);
            return;
        } else {
            ivPush.setVisibility(View.VISIBLE);
            
        }
        // The observer is added only when the button was made visible, and each such call to
        // showPublish adds one more. Each tick can only hide the button; nothing here shows it
        // again.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                .observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent event) {
                        long subTime = (params - System.currentTimeMillis()) / (1000 * 60);
                        if (subTime <= 5) {
                            ivPush.setVisibility(View.GONE);
                            return;
                        }
                        
                    }
                });
    }
    
    /**
     * 重新获取用户身份
     */
    private void getMaterialExpertState() {
        try {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                PersonalHttpApi httpApi = new PersonalHttpApi();
                // The uid is turned into a String by concatenation; a failed request leaves
                // isMaterialExpert unchanged.
                httpApi.getPersonalInfo(userInfo.getUid() + "", new LifecycleCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo data) {
                        if (data != null) {
                            // Only an author flag of exactly 1 marks an expert; a null reply
                            // leaves the previous value.
                            isMaterialExpert = data.getIsProphecyAuthor() == 1;
                        }
                    }
                    
                    @Override
                    public void onFailed(int code, String msg) {
                    
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
