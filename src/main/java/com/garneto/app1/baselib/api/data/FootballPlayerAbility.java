package com.garneto.app1.baselib.api.data;

public class FootballPlayerAbility {
    public String advantages;
    public Object att;
    public Object cre;
    public Object def;
    public String positions;
    public Object tac;
    public Object tec;
    public String weaknesses;
}
