/*
 * Holds the two sides of a set of player transfers: an "in" side and an "out" side, each with a
 * player count, a fee amount, a fee unit string and a list of PlayerTransferIn entries. The fields
 * are package-private and reached only through plain getters and setters, and nothing ties the
 * counts or fees to the lists.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class PlayerTransfer implements Serializable {
    /**
     * The in-side count is named inPNum while the out-side count is outPlayerNum, and each
     * accessor follows its field's name as written.
     */
    int inPNum;
    /**
     * This is a primitive float, so it reads 0.0 when never set. Its unit lives apart in
     * inTransferFeeUnit, so the amount alone does not give its scale.
     */
    float inTransferFee;
    String inTransferFeeUnit;
    int outPlayerNum;
    float outTransferFee;
    String outTransferFeeUnit;
    /**
     * Both lists, the out list included, use PlayerTransferIn as the element type, and either
     * stays null until its setter is called.
     */
    List<PlayerTransferIn> inList;
    List<PlayerTransferIn> outList;

    public List<PlayerTransferIn> getInList() {
        return inList;
    }

    public int getInPNum() {
        return inPNum;
    }

    public float getInTransferFee() {
        return inTransferFee;
    }

    public String getInTransferFeeUnit() {
        return inTransferFeeUnit;
    }

    public List<PlayerTransferIn> getOutList() {
        return outList;
    }

    public int getOutPlayerNum() {
        return outPlayerNum;
    }

    public float getOutTransferFee() {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit() {
        return outTransferFeeUnit;
    }

    public void setInList(List<PlayerTransferIn> inList) {
        this.inList = inList;
    }

    public void setInPNum(int inPNum) {
        this.inPNum = inPNum;
    }

    public void setInTransferFee(float inTransferFee) {
        this.inTransferFee = inTransferFee;
    }

    public void setInTransferFeeUnit(String inTransferFeeUnit) {
        this.inTransferFeeUnit = inTransferFeeUnit;
    }

    public void setOutList(List<PlayerTransferIn> outList) {
        this.outList = outList;
    }

    public void setOutPlayerNum(int outPlayerNum) {
        this.outPlayerNum = outPlayerNum;
    }

    public void setOutTransferFee(float outTransferFee) {
        this.outTransferFee = outTransferFee;
    }

    public void setOutTransferFeeUnit(String outTransferFeeUnit) {
        this.outTransferFeeUnit = outTransferFeeUnit;
    }
}
