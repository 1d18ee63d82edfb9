/*
 * Builds the addresses of the app's H5 pages. Most are paths under
 * HttpApiConstant.getH5StaticDomain(), resolved on every call, while the privacy policy and user
 * agreement load from the app's bundled assets.
 */
package com.garneto.app1.common.api;

public class H5UrlConstant {
    public static String liveBroadcastProtocolUrl() {
        return HttpApiConstant.getH5StaticDomain() + "/html/qtx-live-broadcast-protocol.html";
    }

    public static String liveContentManagementUrl() {

        return HttpApiConstant.getH5StaticDomain() + "/html/qtx-live-content-management.html";
    }

    public static String personalInformationUrl() {

        return HttpApiConstant.getH5StaticDomain() + "/html/personalInformation/index.html";
    }
    public static String rechargeServiceAgreementUrl() {

        return HttpApiConstant.getH5StaticDomain() + "/html/recharge-service-agreement.html";
    }


    public static String shareActivityDetailUrl() {
        return HttpApiConstant.getH5StaticDomain() + "/html/shareActivityDetail.html";
    }

    public static String sharedListUrl() {

        return HttpApiConstant.getH5StaticDomain() + "/html/sharedList/index.html";
    }


    public static String liveBroadcastScriptUrl() {

        return HttpApiConstant.getH5StaticDomain() + "/html/zhibowenan.html";

    }


    public static String privacyPolicyUrl() {
        return "file:///android_asset/html/" + "privacy-policy.html";//隐私政策
    }

    public static String userAgreementUrl() {
        return "file:///android_asset/html/" + "user-agreement.html";//用户协议


    }

    /**
     * The get methods below are aliases, and several pairs return the same page:
     * getActivitiesDetailUrl and getActivityDetailUrl, getPrivacyPolicyUrl and getPrivacyUrl,
     * getUserAgreementUrl and getServiceUrl.
     */
    public static String getLiveAgreementUrl() {
        return liveBroadcastProtocolUrl();
    }

    public static String getLiveRuleUrl() {
        return liveContentManagementUrl();
    }

    public static String getPersonalInfoListUrl() {
        return personalInformationUrl();
    }

    public static String getThirdInfoShareUrl() {
        return sharedListUrl();
    }

    public static String getRechargeAgreementUrl() {
        return rechargeServiceAgreementUrl();
    }

    public static String getActivitiesDetailUrl() {
        return shareActivityDetailUrl();
    }

    public static String getActivityDetailUrl() {
        return shareActivityDetailUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl();
    }

    public static String getPrivacyUrl() {
        return privacyPolicyUrl();
    }

    public static String getUserAgreementUrl() {
        return userAgreementUrl();
    }

    /**
     * Returns the user agreement page, not a separate service page.
     */
    public static String getServiceUrl() {
        return userAgreementUrl();
    }
}
