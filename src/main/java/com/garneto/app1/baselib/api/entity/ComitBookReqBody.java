/*
 * Serializable holder for one list of ComitBookBean; the getter hands back the very list reference
 * the setter stored, or null before any set.
 */
package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class ComitBookReqBody implements Serializable {

    private List<ComitBookBean> comitBookList;

    public void setComitBookList(List<ComitBookBean> comitBookList) {
        this.comitBookList = comitBookList;
    }

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }
}
