/*
 * Describes one hot schedule entry by id, name, sport id, an unEditableFlag int and a sort value.
 * The five-argument constructor fills every field. The empty constructor leaves the ints at 0 and
 * the strings null.
 */
package com.garneto.app1.baselib.api.entity;

public class HotSchedule {
    private String id;
    private String name;
    private int sportId;
    private int unEditableFlag;
    /**
     * Set only by the five-argument constructor.
     */
    private int sort;

    public HotSchedule() {
    }

    public HotSchedule(String id, String name, int sportId, int unEditableFlag, int sort) {
        this.id = id;
        this.name = name;
        this.sportId = sportId;
        this.unEditableFlag = unEditableFlag;
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSportId() {
        return sportId;
    }

    public int getUnEditableFlag() {
        return unEditableFlag;
    }
}
