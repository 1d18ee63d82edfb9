package com.garneto.app1.baselib.entity;

import java.util.List;

public class MatchLibGroup {
    private String cnName;
    private boolean isEdit;
    private List<MatchLib> list;
    private String logo;
    private boolean follow;
    public String cnAlias;
    public String enAlias;
    public String enName;
    public String endTime;
    public int id;
    public boolean isESport;
    public Object isFollow;
    public String logoUrl;
    public Object startTime;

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

    public boolean isFollow() {
        return follow;
    }
}
