/*
 * Runs app start-up work in two layers. Static helpers gate each third-party SDK on the stored
 * init_thirdsdk_key flag, which setInitThirdsdkKey writes: the full set-up runs when the flag is
 * true, and otherwise a lighter pre-init runs or nothing does. Instance methods fire network
 * requests and preloads whose results land in shared singletons, SpUtil preferences and the
 * Constants companions. Preloads pass DataLoader callbacks to Preloader and store the returned ids
 * in MatchHomeDataManager and LiveLoadDataManager. loadBallSettings copies per-sport settings from
 * preferences into Constants before the match provider requests are issued.
 */
package com.garneto.app.xmsport.service;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;

import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataLoader;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.config.DataReturnConfig;
import com.garneto.app.xmsport.TYDomainProviderConfig;
import com.garneto.app.xmsport.httpapi.SplashHttpApi;
import com.garneto.app.xmsport.utils.AppConfig;
import com.garneto.app.xmsport.utils.HuaweiAppmarketUtil;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.WorldCupDataManager;
import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.provider.ILiveProvider;
import com.garneto.app1.baselib.provider.IMatchProvider;
import com.garneto.app1.baselib.provider.ISettingProvider;
import com.garneto.app1.baselib.provider.RouteProviderManager;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.NewLableDataManager;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.api.bean.NewLableBean;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.baseapp.AccountConstants;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.im.iminterface.IMMessageReceive;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.sharesdk.ShareManager;
import com.garneto.app1.common.thirdparty.solar.SolarEngineUtil;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.threadpool.SingleThreadPool;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.httpdns.HttpDnsUtils;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.main.provider.LiveLoadDataManager;
import com.garneto.app1.mission.LineServiceData2;
import com.garneto.app1.score.data.FollowedHttpApi;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.user.data.UserHttpApi;

import java.io.File;
import java.util.List;

public class InitDataManager {

    /**
     * Handles the delayed posts in initData; its runnables run on the thread whose Looper it was
     * bound to at construction.
     */
    private  Handler mHandler;

    /**
     * Each API client is created once per instance and reused by initData and preInitData, so one
     * InitDataManager serves both calls.
     */
    private InfoHttpApi infoHttpApi;
    private CommunityHttpApi communityHttpApi;
    private MatchHttpApi matchHttpApi;
    private FollowedHttpApi followedHttpApi;
    private ResourceConfigApi resourceConfigApi;
    private SplashHttpApi splashHttpApi;
    private LiveHttpApi liveHttpApi;

    public InitDataManager() {
        infoHttpApi = new InfoHttpApi();
        communityHttpApi = new CommunityHttpApi();
        matchHttpApi = new MatchHttpApi();
        followedHttpApi = new FollowedHttpApi();
        resourceConfigApi = new ResourceConfigApi();
        splashHttpApi = new SplashHttpApi();
        liveHttpApi = new LiveHttpApi();
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be built on a thread that has one, or construction throws.
        mHandler = new Handler();
    }

    private void getCommunityData() {
        communityHttpApi.loadCommunityData();
        communityHttpApi.loadCommunityConfig();
    }

    /**
     * Persists the gate flag that every static init method below reads on each call, so a change
     * only affects init methods called afterwards.
     */
    public static void setInitThirdsdkKey(boolean bool) {
        AndroidSpUtils.putBoolean("init_thirdsdk_key", bool);
    }

    public static void preInitSolar(Application application) {
        // Pre-inits Solar only while the flag is still false, matching the else branch of
        // initSolar; once the flag is set this does nothing.
        if (!AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            SolarEngineUtil.preInit2(application);
        }
    }

    /**
     * With the flag set this runs the full Solar init; without it, it falls back to the same
     * preInit2 as preInitSolar, so Solar always gets at least a pre-init.
     */
    public static void initSolar(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            SolarEngineUtil.init(application);
        } else {
            SolarEngineUtil.preInit2(application);
        }
    }

    public static void initDomainProvider(Application application) {
        // There is no deferred variant here: with the flag false the domain provider is not
        // configured at all.
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            TYDomainProviderConfig.init(application);
        }
    }

    public static void initUmeng(Application application) {
        // Like initSolar, it picks between full init and a lighter preInit, so Umeng is touched
        // whichever way the flag is set.
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            UmengUtil.init();
        } else {
            UmengUtil.preInit();
        }
    }

    public static void initSvga(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // Installs the platform HTTP response cache under the app cache directory.
                // 134217728 bytes is 128 × 1024 × 1024, a 128 MiB limit. install can throw
                // IOException, which is caught so start-up continues without the cache.
                HttpResponseCache.install(new File(application.getCacheDir(), BaseCommonConstant.HTTP_CACHE_DIR), 134217728L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initShareSDK(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            // Picks the share config by build type, checked as test, then beta, then release; a
            // build matching none of them gets the test config.
            if (DebugUtils.isTest()) {
                ShareManager.init(ShareManager.getTestConfig());
            } else if (DebugUtils.isBeta()) {
                ShareManager.init(ShareManager.getBetaConfig());
            } else if (DebugUtils.isRelease()) {
                ShareManager.init(ShareManager.getReleaseConfig());
            } else {
                ShareManager.init(ShareManager.getTestConfig());
            }
        }
    }


    public static void initDataReturn(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            // Adds channel and is_debug entries to the shared config map before handing that map
            // to ThirdDataReturnManager. is_debug is the fixed string "false" whatever the build
            // type.
            DataReturnConfig.getConfigMap().put("channel", BaseHttpApi.getAppChannelValue());
            DataReturnConfig.getConfigMap().put("is_debug", "false");
            ThirdDataReturnManager.init(application, DataReturnConfig.getConfigMap());
        }
    }

    public static void initIM(BaseApplication application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // The IM client is initialised first, then the message receiver registers with the
                // push room id from AppConfig. An exception from either is printed and swallowed,
                // so start-up carries on.
                IMUtils.getInstance().initClient(AppConfig.getIMType(), application);
                IMMessageReceive.getInstance().initWithUserId(AppConfig.getPushRoomId(application), application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initPush(BaseApplication application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // String concatenation turns the push room id into the String that initIm takes.
                // Failures are printed and swallowed, as in initIM.
                PsUtils.getInstance().initIm(AppConfig.getPushType(), AppConfig.getPushRoomId(application) + "", application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initTingYun(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            getTYMonitorParams();
            if (!DebugUtils.isDev()) {
                DebugUtils.isTest();
            }
        }
    }

    public static void initGDT(Application application) {
        AndroidSpUtils.getBoolean("init_thirdsdk_key", false).booleanValue();
    }

    public static void initHttpDns(Application application) {
        // Only with the flag set; there is no pre-init path, so HttpDns stays off until the flag
        // is true.
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            HttpDnsUtils.initHttpDns(application);
        }
    }

    /**
     * 获取听云监控参数
     */
    private static String[] getTYMonitorParams() {
        String[] tingyunParams = null;
        // Uses the same build-type order as initShareSDK (test, beta, release), and any other
        // build gets the last pair. Each array holds two BaseCommonConstant fields in the order
        // shown.
        if (DebugUtils.isTest()) {
            tingyunParams = new String[]{BaseCommonConstant.b, BaseCommonConstant.a};
        } else if (DebugUtils.isBeta()) {
            tingyunParams = new String[]{BaseCommonConstant.d, BaseCommonConstant.c};
        } else if (DebugUtils.isRelease()) {
            tingyunParams = new String[]{BaseCommonConstant.f, BaseCommonConstant.e};
        } else {
            tingyunParams = new String[]{BaseCommonConstant.h, BaseCommonConstant.g};
        }
        return tingyunParams;
    }

    /**
     * Starts post-launch loading. No call here waits for a result: outcomes reach preferences,
     * singletons or managers only through callbacks and preload ids, and failures are ignored.
     */
    public void initData() {

        // The live preload is the first task handed to SingleThreadPool, ahead of the match
        // preload and the label task submitted later in this method.
        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //直播预加载
                preloadLiveData();
            }
        });
        infoHttpApi.refreshHomeTabs();
        infoHttpApi.fetchLaunchImages(AppContext.getContext());
        // Only a non-null response writes riskFlag and showLiveCover. On failure or a null
        // response, the values already stored in SpUtil stay as they were.
        infoHttpApi.getEchatUrl2(new ApiCallback<LineServiceData2>() {
            @Override
            public void onSuccess(LineServiceData2 data) {
                if (data != null) {
                    SpUtil.put("riskFlag", data.getRiskFlag());
                    SpUtil.put("showLiveCover", data.getShowLiveCover());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
        // Fires both community requests back to back: data first, then config.
        getCommunityData();

        UserHttpApi userHttpApi = new UserHttpApi();
        // A fresh UserHttpApi is built for this single call instead of being kept as a field.
        userHttpApi.updateUserInfo();

        matchHttpApi.queryOdsBook(null);

        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //提前加载赛事数据
                preloadMatchData();
            }
        });

        // Runs on mHandler's thread one second later and reads the football sort flag at that
        // moment: true sends sort 1 and false sends sort 2. loadBallSettings, on the pool, sets
        // this flag from the f_matchSort preference.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int sort = 0;
                if (Constants.ScoreSetConstant.Companion.getMatch_sort()) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                followedHttpApi.matchAttention(1, 1, sort);
            }
        }, 1*1000);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3*1000);

        // The third pool task looks up the Huawei track id first, then issues three label requests
        // whose callbacks fill WorldCupDataManager and NewLableDataManager.
        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HuaweiAppmarketUtil.getTrackId(AppContext.getContext().getPackageName(), (Application) AppContext.getContext());
                // Type 1 fills the world-cup beans. A null or empty reply stores null, so readers
                // see null rather than an empty list, and onFailed leaves the previous value in
                // place.
                matchHttpApi.getMatchLableList(1, new ApiCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> data) {
                        if (data!=null && data.size()>0) {
                            WorldCupDataManager.getInstance().setWorldCupBeans(data);
                        } else {
                            WorldCupDataManager.getInstance().setWorldCupBeans(null);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
                //世界杯素材
                matchHttpApi.getMatchLableList(2, new ApiCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> data) {
                        if (data!=null && data.size()>0) {
                            WorldCupDataManager.getInstance().setWorldCupBeanMaterials(data);
                        } else {
                            WorldCupDataManager.getInstance().setWorldCupBeanMaterials(null);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
                //新的标签数据
                matchHttpApi.getNewLableList(new ApiCallback<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> data) {
                        if (data!=null && data.size()>0) {
                            NewLableDataManager.getInstance().setLabelBeans(data);
                        } else {
                            NewLableDataManager.getInstance().setLabelBeans(null);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
            }
        });
    }
    /**
     * 赛事预加载
     */
    private void preloadMatchData() {
        //初始化设置（赛事、直播），耗时操作
        loadBallSettings();
        // The provider is looked up by its route path. Static info, extends and Ods requests are
        // issued directly, and only the match list itself goes through Preloader.
        final IMatchProvider matchProvider = RouteProviderManager.getProvider(IMatchProvider.class, "/MATCH/match_service");
        matchProvider.loadMatchListStaticInfo(); //leagues、teams、players静态信息
        matchProvider.loadMatchListExtends(); //extends扩展数据
        matchProvider.loadMatchListOds();
        // The provider call sits inside loadData, so it runs when Preloader invokes the loader.
        // The int id returned here is what MatchHomeDataManager keeps.
        int matchReqId = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return matchProvider.loadMatchDataList();
            }
        });
        MatchHomeDataManager.getInstance().setPreloadId(matchReqId);

    }


    /**
     * 直播预加载
     */
    private void preloadLiveData() {
        // Each live section gets its own Preloader job and id, and all five ids are set on
        // LiveLoadDataManager before its loadData call at the end.
        final ILiveProvider liveProvider = RouteProviderManager.getProvider(ILiveProvider.class, "/LIVE/live_service");
        // Each preload id goes into the LiveLoadDataManager slot whose listener reads its result:
        // header (Anchor) to Special, follow to Anchor, play (banners) to Banner, room to HotMatch.
        int headerRequestId = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return liveProvider.getLiveHomeData();
            }
        });
        LiveLoadDataManager.getInstance().setSpecialRequestId(headerRequestId);
        //爆料关注头部数据
        int followId = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return liveProvider.getLiveFollowData();
            }
        });
        LiveLoadDataManager.getInstance().setAnchorRequestId(followId);
        //直播锚点
        int reqId = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return liveProvider.getLivePlayData();
            }
        });
        LiveLoadDataManager.getInstance().setBannerRequestId(reqId);
        //直播房间
        int reqId2 = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return liveProvider.getLiveRoomData();
            }
        });
        LiveLoadDataManager.getInstance().setHotMatchRequestId(reqId2);

        //精彩推荐
        int reqId3 = Preloader.preLoad(new DataLoader<PreloaderResult>() {
            @Override
            public PreloaderResult loadData() {
                return liveProvider.getLiveRecommendData();
            }
        });
        LiveLoadDataManager.getInstance().setSpareRequestId(reqId3);
        // Called only after every request id setter above has run, so the manager starts with all
        // five ids in place.
        LiveLoadDataManager.getInstance().loadData();
    }


    /**
     * Package-private and called from preloadMatchData on the pool thread, so the Constants values
     * below are set before the match provider requests in that method are issued.
     */
    void loadBallSettings() {
        //初始化设置（赛事、直播），耗时操作
        final ISettingProvider settingProvider = RouteProviderManager.getProvider(ISettingProvider.class, "/MATCH/setting");
        // Push settings are queried for types 1, 2, 5 and 3, in that order, before any setting is
        // read from preferences.
        settingProvider.querySettingPushList(1);
        settingProvider.querySettingPushList(2);
        settingProvider.querySettingPushList(5);
        settingProvider.querySettingPushList(3);

        //读取设置（赛事、直播）
        Constants.ScoreBaseballSet.Companion.setMatch_sort(SpUtil.getBoolean("base_t_matchSort_Base", false));
        Constants.ScoreBaseballSet.Companion.setMatch_language(SpUtil.getInt("base_t_language_Base", 1));
        //网球
        Constants.ScoreTennisballSet.Companion.setMatch_sort(SpUtil.getBoolean("t_matchSort_tenis", false));
        Constants.ScoreTennisballSet.Companion.setMatch_language(SpUtil.getInt("t_language_tenis", 1));
        //篮球
        Constants.ScoreBasketballSet.Companion.setMatch_sort(SpUtil.getBoolean("b_matchSort_basket", true));
        Constants.ScoreBasketballSet.Companion.setMatch_language(SpUtil.getInt("b_language_basket", 1));
        Constants.ScoreBasketballSet.Companion.setMatch_rank_show(SpUtil.getBoolean("b_matchRankShow_basket", false));
        //足球
        Constants.ScoreSetConstant.Companion.setScore_model(SpUtil.getInt("f_score_model", 0));
        Constants.ScoreSetConstant.Companion.setMatch_sort(SpUtil.getBoolean("f_matchSort", true));
        Constants.ScoreSetConstant.Companion.setMatch_rank_show(SpUtil.getBoolean("f_matchRankShow", false));
        Constants.ScoreSetConstant.Companion.setMatch_redyellow_show(SpUtil.getBoolean("f_matchRedYellowShow", true));
        Constants.ScoreSetConstant.Companion.setMatch_language(SpUtil.getInt("f_language", 1));
        Constants.ScoreSetConstant.Companion.setRedcard_popups(SpUtil.getBoolean("f_redcardPopups", true));
        Constants.ScoreSetConstant.Companion.setScore_voice(SpUtil.getBoolean("f_scoreVoice", true));
        Constants.ScoreSetConstant.Companion.setScore_prompt_range(SpUtil.getBoolean("f_scorePromptRange", true));
        Constants.ScoreSetConstant.Companion.setFootball_cornerkick_warn(SpUtil.getBoolean("f_cornerkick_warn", true));
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(SpUtil.getInt("f_football_match_remind", 0));
        // The index type is stored as a String with default "1", while the odds company id is an
        // int with default 31.
        Constants.ScoreSetConstant.Companion.setFootball_index_type(SpUtil.getString("f_index_type", "1"));
        Constants.ScoreSetConstant.Companion.setFootball_ods_company_id(SpUtil.getInt("f_odd_company_id", 31));

        AccountConstants.AccountSetConstant.personDarkEnabled = SpUtil.getBoolean(AccountConstants.AccountSetConstant.personDarkStyle, false); //默认亮模式

    }

    /**
     * Issues four requests with no callbacks passed in, and none of their results is read in this
     * class.
     */
    public void preInitData() {
        resourceConfigApi.requestServerTime();
        splashHttpApi.getPermissionSwitch();
        resourceConfigApi.requestConfig();
        resourceConfigApi.requestSignKey();
    }

}
