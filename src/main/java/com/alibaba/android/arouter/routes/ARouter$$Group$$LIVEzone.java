/*
 * Registers two fragment routes for the LIVEzone group; the key segment is mixed case, while the
 * stored group and paths are lowercase livezone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.information.ui.personal.view.anchor.AnchorDynamicLIveFragment;
import com.garneto.app1.information.ui.personal.view.anchor.AnchorRecordLiveFragment;

import java.util.Map;

public class ARouter$$Group$$LIVEzone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key AnchorDynamicFragment opens AnchorDynamicLIveFragment, and AnchorRecordFragment opens
    // AnchorRecordLiveFragment; the keys omit the Live part of the class names.
    atlas.put("/LIVEzone/AnchorDynamicFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorDynamicLIveFragment.class, "/livezone/anchordynamicfragment", "livezone", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVEzone/AnchorRecordFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorRecordLiveFragment.class, "/livezone/anchorrecordfragment", "livezone", null, -1, Integer.MIN_VALUE));
  }
}
