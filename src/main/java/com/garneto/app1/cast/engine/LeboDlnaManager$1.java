package com.garneto.app1.cast.engine;

import com.hpplay.sdk.source.api.IBindSdkListener;

/**
 * Bind result callback. The result is not acted on.
 */
class LeboDlnaManager$1 implements IBindSdkListener {
    @Override
    public void a(boolean b) {
        //服务连接结果回调
    }
}
