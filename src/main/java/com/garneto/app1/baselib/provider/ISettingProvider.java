/*
 * ARouter service contract exposing one call that requests push settings by type.
 */
package com.garneto.app1.baselib.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISettingProvider extends IProvider {

    /**
     * 查询后台推送设置
     */
    void querySettingPushList(int type);

}
