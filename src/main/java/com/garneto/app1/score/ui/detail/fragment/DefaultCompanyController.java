/*
 * A do-nothing ICompanyController that CompanyListFragment uses when it is not hosted by
 * CompanyActivity. Every callback is empty, getData returns null and onBackEvent returns false.
 */
package com.garneto.app1.score.ui.detail.fragment;

import com.garneto.app1.baselib.api.entity.CusDataBean;

import java.util.List;

public class DefaultCompanyController implements ICompanyController {
    @Override
    public void onDataRefresh() {

    }

    @Override
    public void remove(CusDataBean dataBean) {

    }

    @Override
    public void add(CusDataBean dataBean) {

    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public boolean onBackEvent() {
        return false;
    }
}
