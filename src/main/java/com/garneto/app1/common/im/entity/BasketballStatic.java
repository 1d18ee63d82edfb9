/*
 * Holds one basketball match's team statistics as public fields, with a set for the host and a
 * mirrored set for the guest. The int counts read 0 when never assigned. The Integer fields may be
 * null: the penalty and three-point getters turn null into 0, while the remaining-pause and
 * this-foul getters pass null through unchanged.
 */
package com.garneto.app1.common.im.entity;

/**
 * A basketball match's team statistics, host and guest side by side.
 */
public class BasketballStatic {

    public int matchId;
    public int hostAssist;
    public int hostBlckSht;
    public int hostDefensiveRebound;
    public int hostOffensiveRebound;
    public int hostPoint;
    public int hostPossessionRate;
    public int hostRbnd;
    public int hostSteal;
    public int hostThrow;
    public int hostThrowPoint;
    public int hostTurnover;
    public int hostThrPntMade;
    public int hostTwoPointMade;
    public int hostPnltyPoint;
    /**
     * Boxed so that a missing value can be told apart from a real zero.
     */
    public Integer hostPnlty;
    public Integer hostThrPnt;
    public Integer hostRemainingPause;
    public Integer hostThisFoul;
    public int guestAssist;
    public int guestBlckSht;
    public int guestDefensiveRebound;
    public int guestOffensiveRebound;
    public int guestPoint;
    public int guestPossessionRate;
    public int guestRbnd;
    public int guestSteal;
    public int guestThrow;
    public int guestThrowPoint;
    public int guestTurnover;
    public int guestThrPntMade;
    public int guestTwoPointMade;
    public int guestPnltyPoint;
    public Integer guestPnlty;
    public Integer guestThrPnt;
    public Integer guestRemainingPause;
    public Integer guestThisFoul;

    public int getHostThrPntMade() {
        return hostThrPntMade;
    }

    public int getHostTwoPointMade() {
        return hostTwoPointMade;
    }

    public int getHostPnltyPoint() {
        return hostPnltyPoint;
    }

    public Integer getHostPnlty() {
        // Returns 0 when the value was never set, so callers can unbox it without a null check.
        return hostPnlty == null ? 0 : hostPnlty;
    }

    public Integer getHostThrPnt() {
        return hostThrPnt == null ? 0 : hostThrPnt;
    }

    public Integer getHostRemainingPause() {
        // May return null, and unboxing that to an int throws a NullPointerException.
        return hostRemainingPause;
    }

    public Integer getHostThisFoul() {
        return hostThisFoul;
    }

    public int getGuestThrPntMade() {
        return guestThrPntMade;
    }

    public int getGuestTwoPointMade() {
        return guestTwoPointMade;
    }

    public int getGuestPnltyPoint() {
        return guestPnltyPoint;
    }

    public Integer getGuestPnlty() {
        return guestPnlty == null ? 0 : guestPnlty;
    }

    public Integer getGuestThrPnt() {
        return guestThrPnt == null ? 0 : guestThrPnt;
    }

    public Integer getGuestRemainingPause() {
        // Like the host getter, this may return null and must be checked before unboxing.
        return guestRemainingPause;
    }

    public Integer getGuestThisFoul() {
        return guestThisFoul;
    }
}
