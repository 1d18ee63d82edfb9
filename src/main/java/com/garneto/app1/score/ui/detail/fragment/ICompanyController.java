/*
 * Contract for a component that holds a CusDataBean list, adds and removes entries, refreshes its
 * data and handles back events.
 */
package com.garneto.app1.score.ui.detail.fragment;

import com.garneto.app1.baselib.api.entity.CusDataBean;

import java.util.List;

/**
 * 公司显示选择的接口
 */
public interface ICompanyController {
    void onDataRefresh();

    boolean onBackEvent();

    void add(CusDataBean bean);

    void remove(CusDataBean bean);

    List<CusDataBean> getData();
}
