package com.garneto.app1.anchor;

import java.util.List;

/**
 * The anchors live on one hot match.
 */
public class ChildAnchor {

    private List<Anchor> anchorList;
    /**
     * A header row of the group rather than an anchor.
     */
    private boolean title;

    public ChildAnchor(boolean title, List<Anchor> anchorList) {
        this.title = title;
        this.anchorList = anchorList;
    }

    public boolean isTitle() {
        return title;
    }

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        this.anchorList = anchorList;
    }
}
