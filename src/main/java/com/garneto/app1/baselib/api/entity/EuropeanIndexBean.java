/*
 * Holds a name and two lists of StyleString, each filled through a varargs setter that reuses one
 * list per field.
 */
package com.garneto.app1.baselib.api.entity;

import com.garneto.app1.common.widget.StyleString;

import java.util.ArrayList;
import java.util.List;

public class EuropeanIndexBean {

    private List<StyleString> list1;
    private List<StyleString> list2;
    private String name;

    public List<StyleString> getList1() {
        return list1;
    }

    public List<StyleString> getList2() {
        return list2;
    }

    public String getName() {
        return name;
    }

    /**
     * Null or zero arguments leave list1 as it was, not cleared; otherwise the existing list is
     * cleared and refilled in argument order, so a list obtained earlier from getList1 sees the
     * new items. Example: setList1(a, b) then setList1() still holds [a, b].
     */
    public void setList1(StyleString... list1) {
        if (list1 != null && list1.length != 0) {
            if (this.list1 == null) {
                this.list1 = new ArrayList<>();
            } else {
                this.list1.clear();
            }
            for (StyleString styleString : list1) {
                this.list1.add(styleString);
            }
        }
    }

    /**
     * Same rules as setList1, applied to list2.
     */
    public void setList2(StyleString... list2) {
        if (list2 != null && list2.length != 0) {
            if (this.list2 == null) {
                this.list2 = new ArrayList<>();
            } else {
                this.list2.clear();
            }
            for (StyleString styleString : list2) {
                this.list2.add(styleString);
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
