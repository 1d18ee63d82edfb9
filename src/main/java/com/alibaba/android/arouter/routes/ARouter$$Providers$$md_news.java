/*
 * Indexes two provider classes by the interface names they serve, rather than by path. Their paths
 * lie in the INFORMATION group, which the md_news root registers. Each key must match the
 * requested interface name exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garneto.app1.information.ui.community.presenter.InfoHttpAPIProvider;
import com.garneto.app1.information.ui.community.presenter.ReportProvider;

import java.util.Map;

public class ARouter$$Providers$$md_news implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This path shares the info_http_api_provider suffix with a USER route, but the INFORMATION
    // prefix makes it a different path.
    providers.put("com.garneto.app1.routerApi.IInfoHttpAPIProvider", RouteMeta.build(RouteType.PROVIDER, InfoHttpAPIProvider.class, "/INFORMATION/info_http_api_provider", "INFORMATION", null, -1, Integer.MIN_VALUE));
    providers.put("com.garneto.app1.routerApi.IReportProvider", RouteMeta.build(RouteType.PROVIDER, ReportProvider.class, "/INFORMATION/ireport_provider", "INFORMATION", null, -1, Integer.MIN_VALUE));
  }
}
