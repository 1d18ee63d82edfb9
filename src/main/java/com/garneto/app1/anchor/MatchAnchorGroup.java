/*
 * Groups the anchors shown for one match status with anchors from other matches, as two separately
 * typed lists.
 */
package com.garneto.app1.anchor;

import java.util.List;

/**
 * Anchors of a match and anchors of other matches.
 */
public class MatchAnchorGroup {

    private String matchStatus;
    /**
     * The two lists hold different element types, MatchLiveAnchor here and AnchorInfo below, and
     * either may be null until set.
     */
    private List<MatchLiveAnchor> matchList;
    private List<AnchorInfo> otherMatchList;

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public List<MatchLiveAnchor> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchLiveAnchor> matchList) {
        this.matchList = matchList;
    }

    public List<AnchorInfo> getOtherMatchList() {
        return otherMatchList;
    }

    public void setOtherMatchList(List<AnchorInfo> otherMatchList) {
        this.otherMatchList = otherMatchList;
    }
}
