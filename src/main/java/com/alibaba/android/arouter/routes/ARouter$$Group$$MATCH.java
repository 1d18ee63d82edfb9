/*
 * Registers the two provider routes of the MATCH group in the router's path table. Each entry is
 * keyed by its full path and uses priority -1 and Integer.MIN_VALUE extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.score.component.provider.MatchProviderImpl;
import com.garneto.app1.score.component.provider.SettingProviderImpl;

import java.util.Map;

public class ARouter$$Group$$MATCH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps upper case, but the RouteMeta path and group are lower-cased. A caller's
    // path must equal the key to reach this entry.
    atlas.put("/MATCH/match_service", RouteMeta.build(RouteType.PROVIDER, MatchProviderImpl.class, "/match/match_service", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/MATCH/setting", RouteMeta.build(RouteType.PROVIDER, SettingProviderImpl.class, "/match/setting", "match", null, -1, Integer.MIN_VALUE));
  }
}
