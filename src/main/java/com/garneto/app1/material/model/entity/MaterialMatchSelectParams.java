/*
 * Serializable holder of one isPublish flag, which is false until setPublish is called.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class MaterialMatchSelectParams implements Serializable {

    private boolean isPublish;

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }
}
