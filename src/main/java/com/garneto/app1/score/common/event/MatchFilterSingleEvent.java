/*
 * Describes one filter item: a string id, a refresh-type int, a filter id, a size and a selected
 * flag, with getters, setters and a toString that prints all five. The two constructors differ
 * only in whether the filter id is supplied.
 */
package com.garneto.app1.score.common.event;

public class MatchFilterSingleEvent {
    private String id;
    private int isRefreshType;
    private int fitlerId;

    public int getFitlerId() {
        return fitlerId;
    }

    /**
     * A null id prints as 'null' inside the quotes, because string concatenation turns a null
     * reference into that word.
     */
    @Override
    public String toString() {
        return "MatchFilterSingleEvent{" +
                "id='" + id + '\'' +
                ", isRefreshType=" + isRefreshType +
                ", fitlerId=" + fitlerId +
                ", size=" + size +
                ", isSelected=" + isSelected +
                '}';
    }

    public void setFitlerId(int fitlerId) {
        this.fitlerId = fitlerId;
    }

    private int size;

    public int getIsRefreshType() {
        return isRefreshType;
    }

    private boolean isSelected;

    public MatchFilterSingleEvent(String id, int isRefreshType, int fitlerId, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.fitlerId = fitlerId;
        this.size = size;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getSize() {
        return size;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRefreshType(int isRefreshType) {
        this.isRefreshType = isRefreshType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * fitlerId is not set here and stays 0 until setFitlerId is called, so receivers cannot tell
     * it apart from a real filter id of 0.
     */
    public MatchFilterSingleEvent(String id, int isRefreshType, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.size = size;
        this.isSelected = isSelected;
    }
}
