/*
 * Fills the path table for the USER group with eight activity routes and three provider routes.
 * Activity entries open screens; provider entries let classes be fetched as services by path. The
 * same three provider classes are also indexed by name in the md_user provider table with
 * identical paths, so a lookup by path or by name reaches the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.user.ui.account.activity.AccountInviteActivity;
import com.garneto.app1.user.ui.account.activity.PersonalHomepageActivity;
import com.garneto.app1.user.ui.account.activity.RechargeConsumptionActivity;
import com.garneto.app1.user.ui.account.activity.UserAttentionActivity;
import com.garneto.app1.user.ui.account.activity.UserCollectionActivity;
import com.garneto.app1.user.ui.account.activity.WalletActivity;
import com.garneto.app1.user.ui.account.activity.WdActivityNews;
import com.garneto.app1.user.ui.login.LoginHelper;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.presenter.UserProvider;
import com.garneto.app1.user.ui.presenter.WalletJsInterface;

import java.util.Map;

public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/USER/AccountInviteActivity", RouteMeta.build(RouteType.ACTIVITY, AccountInviteActivity.class, "/user/accountinviteactivity", "user", null, -1, Integer.MIN_VALUE));
    // LoginHelper is registered as a PROVIDER here, so resolving this path yields a service object
    // rather than a screen.
    atlas.put("/USER/LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelper.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
    // The key says LoginRegisterActivity but the destination is UserLoginActivity, so navigation
    // must use the key string.
    atlas.put("/USER/LoginRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/user/loginregisteractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/PersonalHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/user/personalhomepageactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/RechargeConsumptionActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeConsumptionActivity.class, "/user/rechargeconsumptionactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/UserAttentionActivity", RouteMeta.build(RouteType.ACTIVITY, UserAttentionActivity.class, "/user/userattentionactivity", "user", null, -1, Integer.MIN_VALUE));
    // Likewise, this key ends in UserCollectionList while the class is UserCollectionActivity.
    atlas.put("/USER/UserCollectionList", RouteMeta.build(RouteType.ACTIVITY, UserCollectionActivity.class, "/user/usercollectionlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/walletactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletJsInterface", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/user/walletjsinterface", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WdActivityNews", RouteMeta.build(RouteType.ACTIVITY, WdActivityNews.class, "/user/wdactivitynews", "user", null, -1, Integer.MIN_VALUE));
    // The suffix info_http_api_provider also appears under the INFORMATION group; the group prefix
    // keeps the two paths distinct.
    atlas.put("/USER/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/user/info_http_api_provider", "user", null, -1, Integer.MIN_VALUE));
  }
}
