package com.garneto.app1.anchor;

import java.util.List;

/**
 * The anchors live on one hot match.
 */
public class ChildAnchor {

    private List<AnchorInfo> anchorList;
    /**
     * A header row of the group rather than an anchor.
     */
    private boolean title;

    public boolean isTitle() {
        return title;
    }

    public List<AnchorInfo> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorInfo> anchorList) {
        this.anchorList = anchorList;
    }
}
