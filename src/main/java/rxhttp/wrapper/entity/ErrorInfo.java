/*
 * Turns a Throwable into a display message and, for a ParseException, a numeric code; both are
 * fixed in the constructor.
 */
package rxhttp.wrapper.entity;

import android.text.TextUtils;

import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {

    private Throwable throwable;

    private String message;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        // The helper's text is the default, and it is overridden only for HTTP 416 and for
        // ParseException.
        String parseMessage = ExceptionHelper.getErrorMessage(this.throwable);
        if(throwable instanceof HttpStatusCodeException){
            HttpStatusCodeException exception = (HttpStatusCodeException)throwable;
            if("416".equals(exception.getLocalizedMessage())){
                parseMessage = "请求范围不符合要求";
            }
        }else if(throwable instanceof ParseException){
            ParseException exception = (ParseException)throwable;
            // The localized message carries the code. "-1" keeps code 0 and uses a generic text;
            // any other value must be numeric, or Integer.valueOf throws NumberFormatException out
            // of the constructor.
            String code = exception.getLocalizedMessage();
            if("-1".equals(code)){
                parseMessage = "数据解析失败,请稍后再试";
            }else{
                this.code = Integer.valueOf(code);
                if(!TextUtils.isEmpty(exception.getMessage())){
                    //自己定义的服务器的message的信息
                    parseMessage = exception.getMessage();
                }
            }
        }
        message = parseMessage;
    }

    /**
     * Stays 0 unless a ParseException supplied a code other than -1.
     */
    private int code;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
