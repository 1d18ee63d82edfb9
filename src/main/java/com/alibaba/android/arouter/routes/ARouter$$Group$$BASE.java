/*
 * Registers one route for the BASE group: loadInto adds key /BASE/MissionDetailsActivity to the
 * caller's map, pointing at MissionDetailsActivity as an ACTIVITY whose stored path is the key
 * lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.mission.MissionDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$BASE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BASE/MissionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MissionDetailsActivity.class, "/base/missiondetailsactivity", "base", null, -1, Integer.MIN_VALUE));
  }
}
