/*
 * Groups matches into three lists: finish, going and uncoming. It has no setters, and any list
 * stays null until filled.
 */
package com.garneto.app1.baselib.data;

import java.util.List;

public class MatchRes {
    private List<MatchItem> finish;
    private List<MatchItem> going;
    private List<MatchItem> uncoming;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }
}
