/*
 * Pairs a bracket entry with an integer start x and start y position. The constructor sets all
 * three values, and they can change later through the public fields or the setters.
 */
package com.garneto.app1.baselib.api.data;

/**
 *  整个赛制排成一排中 下一个节点
 */
public class FootballPromotionNextNode {
    public FootballPromotionEntity promotionEntity;
    public int startX; // 开始的位置
    /**
     * Paired with startX; both are plain ints with no unit or range checked here.
     */
    public int startY;


    /******
     *
     * @param promotionEntity 下一个节点
     * @param startX 开始x位置
     * @param startY 开始y位置
     */
    public FootballPromotionNextNode(FootballPromotionEntity promotionEntity, int startX, int startY) {
        this.promotionEntity = promotionEntity;
        this.startX = startX;
        this.startY = startY;
    }

    public FootballPromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setPromotionEntity(FootballPromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }
}
