/*
 * Registers the single fragment route of the USER$USER group. The '$' is part of the group name,
 * so this group is distinct from USER, and the md_user root lists the two separately.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.user.ui.account.AccountNewFragment;

import java.util.Map;

public class ARouter$$Group$$USER$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lower-cased group in the RouteMeta is 'user$user', kept apart from the plain 'user'
    // group.
    atlas.put("/USER$USER/AccountFragment", RouteMeta.build(RouteType.FRAGMENT, AccountNewFragment.class, "/user$user/accountfragment", "user$user", null, -1, Integer.MIN_VALUE));
  }
}
