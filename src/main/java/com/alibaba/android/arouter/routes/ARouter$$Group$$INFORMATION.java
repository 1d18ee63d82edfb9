/*
 * Fills the route table for the INFORMATION group: loadInto puts one RouteMeta per key into the
 * caller's map. The keys map to activities (detail, comment, publish and gallery screens),
 * fragments (home, community, zone and material tabs) and two PROVIDER service classes. Every
 * entry shares the lowercase group string information, so they load together, including classes
 * from the material and micro_video packages. The method only adds entries and never clears the
 * map, so it must run before these keys are looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.information.HomeInformationFragment;
import com.garneto.app1.information.MainInformationFragment;
import com.garneto.app1.information.ui.community.presenter.InfoHttpAPIProvider;
import com.garneto.app1.information.ui.community.presenter.ReportProvider;
import com.garneto.app1.information.ui.community.view.CommunityHotFragmentNew;
import com.garneto.app1.information.ui.community.view.CommunityNewActivity;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.detail.CommunityCommentActivity;
import com.garneto.app1.information.ui.detail.InforCommentActivity;
import com.garneto.app1.information.ui.detail.InformationGalleryActivity;
import com.garneto.app1.information.ui.detail.NewsTextDetailActivity;
import com.garneto.app1.information.ui.detail.NewsTextDetailActivityLollipop;
import com.garneto.app1.information.ui.detail.NewsVideoDetailActivity;
import com.garneto.app1.information.ui.home.view.PublishArticleActivity;
import com.garneto.app1.information.ui.home.view.PublishVideoActivity;
import com.garneto.app1.information.ui.personal.view.community.PersonalPostReleaseFragment;
import com.garneto.app1.information.ui.personal.view.info.InfoAuditActivity;
import com.garneto.app1.information.ui.personal.view.info.InfoZoneCommentFragment;
import com.garneto.app1.information.ui.personal.view.info.InfoZonePublishFragment;
import com.garneto.app1.material.view.ui.activity.MaterialAuthActivity;
import com.garneto.app1.material.view.ui.activity.MaterialDetailActivity;
import com.garneto.app1.material.view.ui.fragemnt.MaterialPublishFragment;
import com.garneto.app1.material.view.ui.home.MaterialConsumeFragment;
import com.garneto.app1.material.view.ui.home.MaterialSubscribeFragment;
import com.garneto.app1.micro_video.activity.ObriBexActivity;

import java.util.Map;

/**
 * A null map makes the first put throw NullPointerException; otherwise the map gains the 25
 * entries below, each replacing any entry already stored under the same key.
 */
public class ARouter$$Group$$INFORMATION implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build call passes the type, the target class, the key lowercased as path, group
    // information, no parameter type map, priority -1 and extra Integer.MIN_VALUE; all entries
    // here use those last three values. Example: key /INFORMATION/CommunityCommentActivity is
    // stored with path /information/communitycommentactivity.
    atlas.put("/INFORMATION/CommunityCommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityCommentActivity.class, "/information/communitycommentactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CommunityHotFragmentNew", RouteMeta.build(RouteType.FRAGMENT, CommunityHotFragmentNew.class, "/information/communityhotfragmentnew", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CommunityNewActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityNewActivity.class, "/information/communitynewactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/HomeInformationFragment", RouteMeta.build(RouteType.FRAGMENT, HomeInformationFragment.class, "/information/homeinformationfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoAuditActivity", RouteMeta.build(RouteType.ACTIVITY, InfoAuditActivity.class, "/information/infoauditactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZoneCommentFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZoneCommentFragment.class, "/information/infozonecommentfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZonePublishFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZonePublishFragment.class, "/information/infozonepublishfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InforCommentActivity", RouteMeta.build(RouteType.ACTIVITY, InforCommentActivity.class, "/information/inforcommentactivity", "information", null, -1, Integer.MIN_VALUE));
    // Key InformationDetailActivity opens NewsVideoDetailActivity, not a class of that name; the
    // text-article screens have their own keys, NewsTextDetailActivity and its Lollipop variant.
    atlas.put("/INFORMATION/InformationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsVideoDetailActivity.class, "/information/informationdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InformationGalleryActivity", RouteMeta.build(RouteType.ACTIVITY, InformationGalleryActivity.class, "/information/informationgalleryactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MainInformationFragment", RouteMeta.build(RouteType.FRAGMENT, MainInformationFragment.class, "/information/maininformationfragment", "information", null, -1, Integer.MIN_VALUE));
    // MaterialAuthActivity and the other Material entries come from the material package but are
    // registered under the INFORMATION group, so their keys start with /INFORMATION/ and they load
    // with this group.
    atlas.put("/INFORMATION/MaterialAuthActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialAuthActivity.class, "/information/materialauthactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialConsumeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialConsumeFragment.class, "/information/materialconsumefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity.class, "/information/materialdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialPublishFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialPublishFragment.class, "/information/materialpublishfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialSubscribeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialSubscribeFragment.class, "/information/materialsubscribefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/NewsTextDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsTextDetailActivity.class, "/information/newstextdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    // NewsTextDetailActivity and NewsTextDetailActivityLollipop are separate keys for separate
    // classes; nothing here chooses between them, so the caller must pick the key.
    atlas.put("/INFORMATION/NewsTextDetailActivityLollipop", RouteMeta.build(RouteType.ACTIVITY, NewsTextDetailActivityLollipop.class, "/information/newstextdetailactivitylollipop", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PersonalPostReleaseFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalPostReleaseFragment.class, "/information/personalpostreleasefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PublishArticleActivity", RouteMeta.build(RouteType.ACTIVITY, PublishArticleActivity.class, "/information/publisharticleactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PublishVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PublishVideoActivity.class, "/information/publishvideoactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/information/topicdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    // The key UserVedioDetail opens ObriBexActivity. Key and class names differ, so trace
    // callers by searching for the key.
    atlas.put("/INFORMATION/UserVedioDetail", RouteMeta.build(RouteType.ACTIVITY, ObriBexActivity.class, "/information/uservediodetail", "information", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries bind a key to a service class instead of a screen: navigating to
    // /INFORMATION/info_http_api_provider obtains an InfoHttpAPIProvider object rather than
    // opening a page. Unlike the entries above, these two keys use lowercase snake case after the
    // group segment, and callers must match that case exactly.
    atlas.put("/INFORMATION/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, InfoHttpAPIProvider.class, "/information/info_http_api_provider", "information", null, -1, Integer.MIN_VALUE));
    // Key ireport_provider maps to ReportProvider; the key has a leading i that the class name
    // lacks, so callers must use the key as written.
    atlas.put("/INFORMATION/ireport_provider", RouteMeta.build(RouteType.PROVIDER, ReportProvider.class, "/information/ireport_provider", "information", null, -1, Integer.MIN_VALUE));
  }
}
