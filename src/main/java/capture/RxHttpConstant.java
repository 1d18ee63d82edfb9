/*
 * Holds the fixed display texts of the capture and weak-network screens: a settings title, loading
 * and completion tips, the clipboard label and copy tip, and the headings for the seven request
 * and response fields of one captured exchange.
 */
package capture;

/**
 * Texts of the capture and weak-network screens.
 */
public class RxHttpConstant {

    public static final String settingTitle = "弱网设置";
    public static final String LOADING_TIP = "加载中...";
    public static final String dataLoadedTip = "数据加载完成";
    public static final String copyLabel = "capture";
    public static final String copySuccessTip = "复制成功";

    public static final String REQUEST_METHOD = "请求方式";
    public static final String REQUEST_URL = "请求地址";
    public static final String REQUEST_HEADER = "请求头";
    public static final String REQUEST_BODY = "请求体";
    public static final String RESPONSE_STATUS = "响应状态";
    public static final String RESPONSE_HEADER = "响应头";
    public static final String RESPONSE_BODY = "响应体";
}
