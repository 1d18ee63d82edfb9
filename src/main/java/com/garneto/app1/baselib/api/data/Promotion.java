/*
 * Describes a promotion entry with English and Chinese names, a colour string and an id. Gson's
 * SerializedName binds each field to the JSON key of the same name.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Promotion {

    @SerializedName("promotionEnName")
    private String promotionEnName;

    @SerializedName("promotionCnName")
    private String promotionCnName;

    @SerializedName("promotionColour")
    private String promotionColour;

    /**
     * The constructor does not set this, so an instance built in code has id 0 until
     * setPromotionId is called. For parsed objects, Gson fills it from the promotionId key.
     */
    @SerializedName("promotionId")
    private int promotionId;

    /**
     * Because the class has no no-argument constructor, Gson creates parsed instances without
     * running this constructor and writes their fields directly. Logic added here would not apply
     * to objects read from JSON.
     */
    public Promotion(String promotionEnName, String promotionCnName, String promotionColour) {
        this.promotionEnName = promotionEnName;
        this.promotionCnName = promotionCnName;
        this.promotionColour = promotionColour;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public void setPromotionCnName(String promotionCnName) {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionColour(String promotionColour) {
        this.promotionColour = promotionColour;
    }

    public String getPromotionColour() {
        return promotionColour;
    }

    public void setPromotionEnName(String promotionEnName) {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }
}
