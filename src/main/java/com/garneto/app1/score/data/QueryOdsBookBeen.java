package com.garneto.app1.score.data;

/**
 * An odds company (book) that the score settings let the user pick.
 */
public class QueryOdsBookBeen {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
