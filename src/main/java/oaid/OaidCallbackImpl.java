package oaid;

import com.gism.sdk.callback.onOaidGetCallback;

/**
 * 该类为oaid获取回调的空实现类
 */
public final class OaidCallbackImpl implements onOaidGetCallback {
}
