/*
 * Plain data holder for a group of leagues: a list of MatchLib plus names, logos, times and flags.
 * The private fields are exposed through getters only, and the remaining fields are public.
 */
package com.garneto.app1.baselib.entity;

import java.util.List;

public class MatchLibGroup {
    private String cnName;
    private boolean isEdit;
    private List<MatchLib> list;
    private String logo;
    public String cnAlias;
    public String enAlias;
    public String enName;
    public String endTime;
    public long id;
    public boolean isESport;
    public int isFollow;
    public String logoUrl;
    public String startTime;

    public String getCnName() {
        return cnName;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public List<MatchLib> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public int sportId;
    public String type;

    /**
     * isFollow is 1 when the league is followed, 0 when not.
     */
    public boolean isFollow() {
        // Only the value 1 returns true. The method shares its name with the int field it reads.
        return isFollow == 1;
    }
}
