/*
 * Plain mutable record of a filter entry's id, name, sort and display values, all set by one
 * constructor.
 */
package com.garneto.app1.score.data;

public class FilterConfig {
    public int display;
    public int id;
    public String name;
    public int sort;

    public FilterConfig(int id, String name, int sort, int display) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.display = display;
    }
}
