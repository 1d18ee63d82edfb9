/*
 * Gives every report channel the same launch flow, so a subclass only says how one event is sent,
 * in report. init keeps the config map that config(key) reads, reportRegister sends the register
 * event on every call, and reportActivate chooses between activation and retention from preference
 * flags. The flags use the same keys in every subclass.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * The flow the channels share: registration on every call; activation once per install; one
 * retention report on the first launch dated after the first one. The flags are the shared
 * SP_IS_LAUNCHED_FIRST, SP_IS_OPEN_TODAY and SP_IS_LAUNCHED_FIRST2.
 */
abstract class LaunchReportDomains implements ReportDomains {

    static final String REGISTER = "register";
    static final String ACTIVATE = "activate";
    static final String RETAIN = "retain_1day";

    protected Map<String, String> config;

    /**
     * Sends one event of the channel.
     */
    protected abstract void report(Context context, String url, Map<String, String> headMap, String event);

    @Override
    public void init(Application application, Map<String, String> initConfig) {
        // Must run before any report, or every config lookup returns null.
        config = initConfig;
    }

    @Override
    public void reportRegister(Context context, String url, Map<String, String> headMap, String customJsonData) {
        report(context, url, headMap, REGISTER);
    }

    @Override
    public void reportActivate(Context context, String url, Map<String, String> headMap, String customJsonData) {
        // The flag defaults to true, so a fresh install takes this branch. It turns false only
        // after report has returned, and today's formatted date is saved alongside it for the
        // retention check below.
        if (AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true)) {
            Logan.d("上传数据 数据回传 " + getClass().getSimpleName() + " 开始上报激活 ");
            report(context, url, headMap, ACTIVATE);
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else if (!AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "").equals(DataUtils.formatDate(new Date()))
                && !AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false)) {
            // Reached only once activation has happened and the formatted date differs from the
            // saved one, with no retention sent yet. For example, activation on one day and a
            // launch on a later day sends retain_1day once, and FIRST2 then blocks it on later
            // launches. A second launch on the activation day sends nothing.
            Logan.d("上传数据 数据回传 " + getClass().getSimpleName() + " 开始 上报留存 ");
            report(context, url, headMap, RETAIN);
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
        }
    }

    /**
     * These channels send no events other than register, activate and retain.
     */
    @Override
    public void reportOther(Context context, String url, Map<String, String> headMap, String customJsonData) {
    }

    /**
     * Gives null before init or for an absent key, and subclasses pass such nulls straight into
     * their beans.
     */
    protected String config(String key) {
        return config == null ? null : config.get(key);
    }
}
