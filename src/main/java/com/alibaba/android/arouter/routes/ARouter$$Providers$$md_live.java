/*
 * Indexes five provider implementations by the fully qualified name of the interface each serves,
 * so a service can be fetched by type instead of by path. Each entry also carries a '/LIVE/...'
 * path and the LIVE group, which the md_live root registers. A second put with the same interface
 * name would replace the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garneto.app1.main.anchor.activity.AnchorApplyJsInterface;
import com.garneto.app1.main.anchor.provider.AnchorApplyProvider;
import com.garneto.app1.main.manager.RegisterActivitiesJsInterface;
import com.garneto.app1.main.provider.LiveProviderImpl;
import com.garneto.app1.main.routerApi.AnchorDetailProvider;

import java.util.Map;

public class ARouter$$Providers$$md_live implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface keys come from two packages, baselib.web.provider and routerApi; a lookup must
    // pass the exact interface name.
    providers.put("com.garneto.app1.baselib.web.provider.AnchorApplyJsProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/LIVE/AnchorApplyJsInterface", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.routerApi.IAnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/LIVE/AnchorApplyProvider", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.baselib.web.provider.RegisterActivitiesJsProvider", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/LIVE/RegisterActivitiesJsInterface", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.routerApi.IAnchorDetailProvider", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/LIVE/anchor_detail", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.baselib.provider.ILiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveProviderImpl.class, "/LIVE/live_service", "LIVE", null, -1, Integer.MIN_VALUE));
  }
}
