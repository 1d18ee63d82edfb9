/*
 * For each side, host and guest, holds three stats named Assist, Rbnd and Scr, each as an Integer
 * value with a Name string and a Pic string, all read-only. The values are boxed, so a missing one
 * reads as null.
 */
package com.garneto.app1.baselib.api.data;

public class BasketballPlayerStatBean {
    /**
     * Guest fields mirror the host fields below, one triple per stat: value, Name and Pic.
     */
    private Integer guestAssist;
    private String guestAssistName;
    private String guestAssistPic;
    private Integer guestRbnd;
    private String guestRbndName;
    private String guestRbndPic;
    private Integer guestScr;
    private String guestScrName;
    private String guestScrPic;
    private Integer hostAssist;
    private String hostAssistName;
    private String hostAssistPic;
    private Integer hostRbnd;
    private String hostRbndName;
    private String hostRbndPic;
    private Integer hostScr;
    private String hostScrName;
    private String hostScrPic;

    /**
     * Returns the boxed value as is; unboxing a null into an int, as in arithmetic or an int
     * variable, throws NullPointerException, so callers must check for null first.
     */
    public Integer getGuestAssist() {
        return guestAssist;
    }

    public String getGuestAssistName() {
        return guestAssistName;
    }

    public String getGuestAssistPic() {
        return guestAssistPic;
    }

    public Integer getGuestRbnd() {
        return guestRbnd;
    }

    public String getGuestRbndName() {
        return guestRbndName;
    }

    public String getGuestRbndPic() {
        return guestRbndPic;
    }

    public Integer getGuestScr() {
        return guestScr;
    }

    public String getGuestScrName() {
        return guestScrName;
    }

    public String getGuestScrPic() {
        return guestScrPic;
    }

    public Integer getHostAssist() {
        return hostAssist;
    }

    public String getHostAssistName() {
        return hostAssistName;
    }

    public String getHostAssistPic() {
        return hostAssistPic;
    }

    public Integer getHostRbnd() {
        return hostRbnd;
    }

    public String getHostRbndName() {
        return hostRbndName;
    }

    public String getHostRbndPic() {
        return hostRbndPic;
    }

    public Integer getHostScr() {
        return hostScr;
    }

    public String getHostScrName() {
        return hostScrName;
    }

    public String getHostScrPic() {
        return hostScrPic;
    }
}
