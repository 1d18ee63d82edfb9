/*
 * Indexes the MATCH group's two providers by the interface names they serve. The classes and paths
 * match those in the MATCH group table, so lookup by interface type or by '/MATCH/...' path
 * resolves to the same implementation class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garneto.app1.score.component.provider.MatchProviderImpl;
import com.garneto.app1.score.component.provider.SettingProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$md_score implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Unlike the MATCH group table, this entry keeps the group name in upper case, 'MATCH'.
    providers.put("com.garneto.app1.baselib.provider.IMatchProvider", RouteMeta.build(RouteType.PROVIDER, MatchProviderImpl.class, "/MATCH/match_service", "MATCH", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.baselib.provider.ISettingProvider", RouteMeta.build(RouteType.PROVIDER, SettingProviderImpl.class, "/MATCH/setting", "MATCH", null, -1, Integer.MIN_VALUE));
  }
}
