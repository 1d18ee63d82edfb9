/*
 * Backs the splash screen by answering startup checks, loading a launch advert and running a
 * countdown. The device and proxy checks do work only when DebugUtils.isDeviceCheckEnabled() is
 * true, while the F0 channel counts as always configured and always shown the guide. loadImage
 * parses the stored advert list on a background task and publishes the chosen entry to imageData
 * on the UI thread. startTimer drives a Runnable on a Handler that lowers time once a second and
 * publishes each value to timerData until it reaches zero.
 */
package com.garneto.app.xmsport.ui.vm;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app.xmsport.httpapi.SplashHttpApi;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.ImageUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.utils.device.EmulatorCheckUtil;
import com.garneto.app1.config.api.MenuConfigHelper;
import com.garneto.app1.config.welcome.WelcomeConfig;
import com.garneto.app1.information.ui.home.bean.LaunchImg;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.io.File;
import java.util.List;

public class SplashVM extends BaseViewModel {

    private static final String VIP_CHANNEL = "F0";

    /**
     * Compared as VIP_CHANNEL.equals(channel), so a null channel simply counts as not F0.
     */
    private String channel;

    public SplashVM(@NonNull Application application) {
        super(application);
        channel = AppUtils.getChannel();
        Logan.i("0xSplash/channel", "channel=" + DefaultV.defaultIfNullEmpty(channel));
    }

    /**
     * Countdown in seconds. The first tick runs at once, so timerData receives 3, 2, 1 and 0 about
     * one second apart, and the timer stops at 0.
     */
    private long time = 4;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * view model.
     */
    private Handler handler = new Handler();
    private boolean isTimerStart = false;
    /**
     * Set only when time reaches 0 and never reset, so once it is true the runnable does nothing
     * on later posts.
     */
    private boolean isTimerFinish;

    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();

    public LiveDataWrap<LaunchImg> imageData = new LiveDataWrap<>();

    /**
     * Always false unless DebugUtils.isDeviceCheckEnabled() is true. The result is cached in SP as 1 or 0, with -1
     * meaning not yet checked, so the emulator check runs only until a value is stored.
     */
    public boolean isSuspectDevice(Context context) {
        if (!DebugUtils.isDeviceCheckEnabled()) {
            return false;
        }
        int isSuspectDevice = SpUtil.getInt("is_suspect_device", -1);
        if (isSuspectDevice == -1) {//说明本地连sp都没有，sp里没有，是新安装时，此时需要去检测
            boolean suspect = EmulatorCheckUtil.readSysProperty(context, s -> {});
            boolean isSuspectDevice1 = suspect;//用于将bool存为了int型
            SpUtil.putInt("is_suspect_device", isSuspectDevice1 ? 1 : 0);
            if (suspect) {
                return true;
            }
        } else if (isSuspectDevice == 1) {
            return true;
        }
        return false;
    }

    /**
     * 从本地SP中加载首屏广告图片
     */
    public void loadImage() {
        //控制输入输出线程
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, LaunchImg>("") {
            @Override
            public LaunchImg doInThread(String img) {
                try {
                    // If the stored JSON is null or empty, Gson returns null and iterating it
                    // throws, so the catch falls through to an empty LaunchImg.
                    String json = SpUtil.getString("SP_LAUNCH_IMG_LIST");
                    Gson gson = new Gson();
                    List<LaunchImg> launchImgList = gson.fromJson(json, new TypeToken<List<LaunchImg>>() {
                    }.getType());
                    long now = System.currentTimeMillis();
                    for (LaunchImg launchImg : launchImgList) {
                        long start = TimeUtil.parseToMillis(BaseCommonConstant.DATE_TIME_PATTERN, launchImg.getStartDate());
                        long end = TimeUtil.parseToMillis(BaseCommonConstant.DATE_TIME_PATTERN, launchImg.getEndDate());
                        // Entries are checked in list order, and the first with status 1 whose
                        // start and end bracket the current time wins. Both ends are inclusive, so
                        // a time equal to end still matches.
                        if (launchImg.getStatus() == 1 && now >= start && now <= end) {
                            if (launchImg.getFileType() == 1) {//图片
                                // An image entry qualifies only if its local file exists; if the
                                // file is missing, the loop moves on to the next entry.
                                if (new File(launchImg.getLocalPath()).exists()) {
                                    launchImg.setBitmap(ImageUtils.decodeSampled(launchImg.getLocalPath(), 1200));
                                    return launchImg;
                                }
                            } else if (launchImg.getFileType() == 2) {
                                return launchImg;
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no entry qualifies or parsing fails, so the UI thread gets a
                // non-null value.
                return new LaunchImg();
            }

            @Override
            public void doInUIThread(LaunchImg s) {
                if (imageData != null) {
                    if (s != null) {
                        imageData.setData(s);
                    }
                }
            }
        });
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isTimerFinish) {
                time--;
                // Clamping to 0 keeps timerData from receiving a negative value.
                if (time <= 0) {
                    time = 0;
                    isTimerFinish = true;
                }
                timerData.setData(time);
                if (!isTimerFinish) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Posts without delay, so the first decrement happens on the next Looper pass rather than
     * after one second.
     */
    public void startTimer() {
        isTimerStart = true;
        handler.post(runnable);
    }

    /**
     * time and isTimerFinish keep their values, so a later startTimer continues from the current
     * count.
     */
    public void stopTimer() {
        try {
            handler.removeCallbacks(runnable);//停止定时任务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFinishTimer() {
        return isTimerFinish;
    }

    public boolean isTimerStart() {
        return isTimerStart;
    }

    /**
     * A proxy is reported when the host property is non-empty and the port is not -1. A missing
     * port property falls back to BaseCommonConstant.NO_PROXY_PORT, and a non-numeric port makes parseInt
     * throw NumberFormatException.
     */
    public boolean isWifiProxy(Context context) {
        if (DebugUtils.isDeviceCheckEnabled()) {
            String host = System.getProperty(BaseCommonConstant.PROXY_HOST_PROPERTY);
            String portStr = System.getProperty(BaseCommonConstant.PROXY_PORT_PROPERTY);
            int port = Integer.parseInt(portStr != null ? portStr : BaseCommonConstant.NO_PROXY_PORT);
            return (!TextUtils.isEmpty(host)) && (port != -1);
        }
        return false;
    }


    public boolean getPermissionSwitch() {
        return SplashHttpApi.getPermissionSwitchCache();
    }

    public boolean hasChannelConfig() {
        boolean menuConfig;
        if (VIP_CHANNEL.equals(channel)) {
            menuConfig = true;
        } else {
            // Channels other than F0 depend on whether MenuConfigHelper reports a successful load.
            menuConfig = MenuConfigHelper.getInstance().isLoadSuccess();
        }
        Logan.i("0xSplash/channel", "MenuConfigHelper hasChannelConfig=" + menuConfig);
        return menuConfig;
    }

    //启动广告数据
    public boolean hasImageConfig() {
        // Only checks that the key exists; loadImage may still find no usable entry in it.
        return SpUtil.containsKey("SP_LAUNCH_IMG_LIST");
    }

    //引导页
    public boolean enableShowGuide() {
        boolean menuConfig;
        if (VIP_CHANNEL.equals(channel)) {
            menuConfig = true;
        } else {
            // Channels other than F0 follow WelcomeConfig.isWelcomeEnabled().
            menuConfig = WelcomeConfig.isWelcomeEnabled();
        }
        Logan.i("0xSplash/channel", "menuConfig enableShowGuide=" + menuConfig);
        return menuConfig;
    }

}
