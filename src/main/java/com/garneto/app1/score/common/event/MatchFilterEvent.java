/*
 * Carries a selected count and an unselected count together with a type code, a filter id and a
 * fragmentHashCode value. The five-argument constructor fills every field; the two-argument one
 * fills only the selected count and the type. All fields are private and reached through getters
 * and setters.
 */
package com.garneto.app1.score.common.event;

public class MatchFilterEvent {
    private int sltCount;
    private int unsltCount;

    public int getFitlerId() {
        return fitlerId;
    }

    private int type;
    private int fitlerId;

    public MatchFilterEvent(int sltCount, int unsltCount, int type, int fitlerId, int fragmentHashCode) {
        this.sltCount = sltCount;
        this.unsltCount = unsltCount;
        this.type = type;
        this.fitlerId = fitlerId;
        this.fragmentHashCode = fragmentHashCode;
    }

    private int fragmentHashCode;


    public int getFragmentHashCode() {
        return fragmentHashCode;
    }

    public void setFragmentHashCode(int fragmentHashCode) {
        this.fragmentHashCode = fragmentHashCode;
    }

    public void setFitlerId(int fitlerId) {
        this.fitlerId = fitlerId;
    }

    /**
     * Values meant for type; neither the constructors nor setType check that type holds one of
     * them.
     */
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_ODS1 = 1;
    public static final int TYPE_ODS2 = 2;
    public static final int TYPE_COUNTRY = 3;

    public int getSltCount() {
        return sltCount;
    }

    public int getType() {
        return type;
    }

    public int getUnsltCount() {
        return unsltCount;
    }

    public void setSltCount(int sltCount) {
        this.sltCount = sltCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnsltCount(int unsltCount) {
        this.unsltCount = unsltCount;
    }

    /**
     * unsltCount, fitlerId and fragmentHashCode keep Java's default of 0 here, so getFitlerId and
     * getFragmentHashCode return 0 for events built with this constructor.
     */
    public MatchFilterEvent(int sltCount, int type) {
        this.sltCount = sltCount;
        this.type = type;
    }
}
