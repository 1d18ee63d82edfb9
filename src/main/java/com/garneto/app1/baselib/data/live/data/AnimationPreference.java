/*
 * Holds one animation entry by id and name, with a show flag. All three fields have a getter and a
 * setter, so the flag can be switched on the same object.
 */
package com.garneto.app1.baselib.data.live.data;

public class AnimationPreference {
    private String id;
    private String name;
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
