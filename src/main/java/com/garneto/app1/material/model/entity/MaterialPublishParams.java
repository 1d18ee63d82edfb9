/*
 * Carries the matches chosen for publishing plus a boolean flag, with setters that return this for
 * chaining.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialPublishParams implements Serializable {

    private List<MaterialPublishMatch> matchList;
    private boolean fromMatchSelect = false;

    public MaterialPublishParams() {
        this.matchList = new ArrayList<>();
    }

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
        return this;
    }

    /**
     * Appends rather than replaces: setMatch(a).setMatch(b) leaves [a, b], and a null match is
     * skipped.
     */
    public MaterialPublishParams setMatch(MaterialPublishMatch match){
        if(match != null){
            matchList.add(match);
        }
        return this;
    }

    public MaterialPublishParams setMatchList(List<MaterialPublishMatch> matchList) {
        // A null or empty list is ignored and the current list is kept, so calling setMatchList
        // with an empty list after setMatch(a) still leaves [a].
        if (matchList != null && !matchList.isEmpty()) {
            this.matchList = matchList;
        }
        return this;
    }
}
