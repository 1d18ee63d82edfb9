package com.garneto.app1.baselib.provider;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteProviderManager {

    /**
     * 获取指定的  Provider
     *
     * @param clazz    Provider 类型
     * @param pagePath 路由路径
     * @param <T>      Provider 类型
     * @return 返回对应的 Provider 实例（可能为 null）
     */
    public static <T extends IProvider> T getProvider(Class<T> clazz, String pagePath) {
        // A null or empty path returns null without calling ARouter.
        if (TextUtils.isEmpty(pagePath)) {
            return null;
        }
        T provider = null;
        // Any navigation exception is printed and becomes null. The cast to T is unchecked, so a
        // provider of another type fails only where the caller uses it.
        try {
            // 通过 ARouter 导航获取 Provider
            provider = (T) ARouter.getInstance()
                    .build(pagePath)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }

}
