package com.dueeeke.videocontroller;

/**
 * Stand-in for the DKPlayer fork's resolution entry: a definition name and whether it is the one
 * chosen.
 */
public class ControllerResolution {

    private String name;
    private boolean selectStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }
}
