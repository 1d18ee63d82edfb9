/*
 * Picks a third-party login implementation from a numeric login type, checks that the matching app
 * is installed, and hands the stored listener to it before starting login. A single shared object
 * from getInstance keeps the listener, the last login instance it created and the latest result
 * Intent between calls. login must run before onLoginResult, because a result that arrives with no
 * login instance is reported as a failure. onLoginResult only stores the Intent, and callers read
 * it back through getIntent.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.sharesdk.login.DefaultLoginInstance;
import com.garneto.app1.common.sharesdk.login.HuaweiLoginInstance;
import com.garneto.app1.common.sharesdk.login.LoginInstance;
import com.garneto.app1.common.sharesdk.login.LoginListener;
import com.garneto.app1.common.sharesdk.login.QQLoginInstance;
import com.garneto.app1.common.sharesdk.login.SinaLogininstance;
import com.garneto.app1.common.sharesdk.login.WechatLoginInstance;

public class LoginUtil {
    private LoginInstance loginInstance;
    private LoginListener listener;///授权登录回调
    private static LoginUtil instance;
    private Intent intent = null;
    private int loginType;

    /**
     * The outer null test skips the lock once the object exists. The inner test stops two threads
     * that both passed the outer one from each creating an object.
     */
    public static LoginUtil getInstance() {///单例模式
        if (instance == null) {
            synchronized (LoginUtil.class) {
                if (instance == null) {
                    instance = new LoginUtil();
                }
            }
        }
        return instance;
    }

    private LoginInstance createLoginInstance(int shareType, Activity activity) {
        LoginInstance loginInstance;
        // Types 7, 8 and 10 read their keys from ShareManager.config, so that config must be set
        // before login is called with them. Any unmatched type, such as 0, falls back to
        // DefaultLoginInstance.
        switch (shareType) {///根据登陆类型的不同创建不同的登录实例
            case 7:///微信登录
                loginInstance = new WechatLoginInstance(activity, ShareManager.config.getWechatAppId());
                break;
            case 8:
                loginInstance = new QQLoginInstance(activity, ShareManager.config.getQqAppId());
                break;
            case 10:
                loginInstance = new SinaLogininstance(activity, ShareManager.config.getWeiboAppKey());
                break;
            case 9:
                loginInstance = new HuaweiLoginInstance(activity);
                break;
            default:
                loginInstance = new DefaultLoginInstance();
                break;
        }
        return loginInstance;
    }

    public void login(Activity activity) {
        // With no listener there is nobody to tell about success or failure, so the activity is
        // closed at once.
        if (listener == null) {///登录回调为空 销毁该activity
            activity.finish();
            return;
        }
        loginInstance = createLoginInstance(loginType, activity);///创建该登录实例
        // Example: loginType 8 with the app missing reports code 213 with the QQ install message.
        // A type outside 7 to 10 keeps the generic text.
        if (!loginInstance.isInstalled(activity)) {///判断对应App是否已安装
            String msg = "检查是否安装App";
            if (loginType == 8) {
                msg = BaseCommonConstant.LOGIN_INSTALL_QQ;
            } else if (loginType == 7) {
                msg = BaseCommonConstant.LOGIN_INSTALL_WECHAT;
            } else if (loginType == 10) {
                msg = BaseCommonConstant.LOGIN_INSTALL_WEIBO;
            } else if (loginType == 9) {
                msg = BaseCommonConstant.LOGIN_INSTALL_HMS;
            }
            listener.onLoginFailed(213, msg);///未安装
            activity.finish();///销毁Activity
            return;
        }
        // The listener is attached before doLogin so that any callback fired during the login call
        // reaches it.
        loginInstance.setLoginListener(listener);///注册回调接口
        loginInstance.doLogin();///开始登录
    }

    public Intent getIntent() {
        return intent;
    }

    public void onLoginResult(Intent data, int resultCode) {///页面跳转后的结果处理
        if (listener == null) {
            return;
        }
        if (resultCode == -1) {
            listener.onLoginFailed(213, BaseCommonConstant.MSG_LOGIN_FAILED);
            return;
        }
        if (loginInstance == null) {
            listener.onLoginFailed(213, BaseCommonConstant.MSG_LOGIN_FAILED);//登录实例为空
            return;
        }
        // The data is kept only when a listener exists, the code is not -1 and a login instance
        // was created.
        this.intent = data;
    }
}
