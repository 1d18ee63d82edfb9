/*
 * Describes one price option with its type, price text, and selected and enabled flags; the
 * getters return the fields as stored.
 */
package com.garneto.app1.material.model.entity;

public class MaterialPublishPrice {

    private String type;
    private String price;
    private boolean selected;
    private boolean enable;
    /**
     * A public field with no accessors, so callers set and read it directly.
     */
    public MaterialPublishRule.QzEntity entity;
    /**
     * Type constants for setType; nothing here checks that type holds one of them.
     */
    public static final String PRICE_TYPE_QP = "QP";
    public static final String PRICE_TYPE_QZ = "QZ";

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
