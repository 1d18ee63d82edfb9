/*
 * Declares the callbacks a publish-list view receives for the first load, refresh and load-more,
 * each as a success and failure pair, plus a loading signal. The presenter interface declares
 * nothing.
 */
package com.garneto.app1.information.ui.personal.vm.info;

import com.garneto.app1.information.data.InfoNews;

import java.util.List;

public class InfoPersonalPublishContract {

    public interface InfoPublishView{

        void resultSuccess(List<InfoNews> data,int totalNum);
        void resultFail(int errCode,String errMess);

        void resultRefreshSuccess();
        void resultRefreshFail(String msg);

        void requestLoading();

        void resultLoadMoreSuccess(int totalNum);
        void resultLoadMoreFail(String msg);
    }

    public interface InfoPublishPresenter{
    }
}
