/*
 * Indexes the three user providers for lookup by name, using the same classes and '/USER/...'
 * paths as the USER group table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garneto.app1.user.ui.login.LoginHelper;
import com.garneto.app1.user.ui.presenter.UserProvider;
import com.garneto.app1.user.ui.presenter.WalletJsInterface;

import java.util.Map;

public class ARouter$$Providers$$md_user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // LoginHelper is keyed by its own class name, not an interface name, so a lookup by type must
    // ask for that concrete class.
    providers.put("com.garneto.app1.user.ui.login.LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelper.class, "/USER/LoginHelper", "USER", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.baselib.web.provider.WalletJsProvider", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/USER/WalletJsInterface", "USER", null, -1, Integer.MIN_VALUE));
    // The key is the IUserProvider interface name, while the path keeps the info_http_api_provider
    // suffix from the USER group table.
    providers.put("com.garneto.app1.routerApi.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/USER/info_http_api_provider", "USER", null, -1, Integer.MIN_VALUE));
  }
}
