/*
 * Fills the route table for the LIVE group: loadInto adds activity, fragment and PROVIDER entries
 * to the caller's map under keys starting /LIVE/. Each entry has group live, no parameter type
 * map, priority -1 and extra Integer.MIN_VALUE. The PROVIDER entries include the two JsInterface
 * classes, which callers reach by key like any other service. Because it only adds entries, it
 * must run before these keys are looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.main.anchor.activity.AnchorApplyJsInterface;
import com.garneto.app1.main.anchor.activity.AnchorApplyResultActivity;
import com.garneto.app1.main.anchor.activity.AnchorApplyWebActivity;
import com.garneto.app1.main.anchor.provider.AnchorApplyProvider;
import com.garneto.app1.main.home.fragment.AnchorHomeFragment;
import com.garneto.app1.main.liveroom.fragment.LiveChatFragment;
import com.garneto.app1.main.manager.RegisterActivitiesJsInterface;
import com.garneto.app1.main.provider.LiveProviderImpl;
import com.garneto.app1.main.routerApi.AnchorDetailProvider;
import com.garneto.app1.main.ui.activity.AnchorPublishActivity;
import com.garneto.app1.main.ui.activity.LiveVideoNewActivity;
import com.garneto.app1.main.ui.activity.MyAnchorListActivity;
import com.garneto.app1.main.ui.activity.TheHornActivity;
import com.garneto.app1.main.ui.fragment.AnchorReservationRcvFragment;

import java.util.Map;

public class ARouter$$Group$$LIVE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AnchorApplyJsInterface and RegisterActivitiesJsInterface are registered as PROVIDER, so
    // navigating to their keys yields an object, not a screen; changing their type here would
    // change what callers get back.
    atlas.put("/LIVE/AnchorApplyJsInterface", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/live/anchorapplyjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/live/anchorapplyprovider", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyResultActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorApplyResultActivity.class, "/live/anchorapplyresultactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyWebActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorApplyWebActivity.class, "/live/anchorapplywebactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorPublishActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorPublishActivity.class, "/live/anchorpublishactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorReservationRcvFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorReservationRcvFragment.class, "/live/anchorreservationrcvfragment", "live", null, -1, Integer.MIN_VALUE));
    // LiveChatFragment here is a different class from MatchLiveChatFragment in the E_LIVE group,
    // and each has its own key.
    atlas.put("/LIVE/LiveChatFragment", RouteMeta.build(RouteType.FRAGMENT, LiveChatFragment.class, "/live/livechatfragment", "live", null, -1, Integer.MIN_VALUE));
    // Key LiveVideoActivity opens LiveVideoNewActivity, and the NewLiveMainFragment key opens
    // AnchorHomeFragment, so trace callers by key rather than by class name.
    atlas.put("/LIVE/LiveVideoActivity", RouteMeta.build(RouteType.ACTIVITY, LiveVideoNewActivity.class, "/live/livevideoactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/MyAnchorListActivity", RouteMeta.build(RouteType.ACTIVITY, MyAnchorListActivity.class, "/live/myanchorlistactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/NewLiveMainFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorHomeFragment.class, "/live/newlivemainfragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/RegisterActivitiesJsInterface", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/live/registeractivitiesjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/TheHornActivity", RouteMeta.build(RouteType.ACTIVITY, TheHornActivity.class, "/live/thehornactivity", "live", null, -1, Integer.MIN_VALUE));
    // anchor_detail and live_service use lowercase snake case and map to AnchorDetailProvider and
    // LiveProviderImpl; lookups must match the key's case exactly.
    atlas.put("/LIVE/anchor_detail", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/live/anchor_detail", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/live_service", RouteMeta.build(RouteType.PROVIDER, LiveProviderImpl.class, "/live/live_service", "live", null, -1, Integer.MIN_VALUE));
  }
}
