/*
 * Supplies paged anchor records to LoadMoreVM, which calls load for each page. load sends the
 * paging values from getParams() together with the anchor id from params.
 */
package com.garneto.app1.information.ui.personal.vm.anchor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.anchor.AnchorRecordGroup;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.http.PersonalHttpApi;

public class AnchorRecordPresenter extends LoadMoreVM<AnchorRecordGroup> {
    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private AnchorZoneParams params;

    public AnchorRecordPresenter(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        onScopeStart(httpApi.getAnchorRecords(getParams(), params.getAnchorId(),
                getScopeCallback()));
    }

    /**
     * Must run before the first load, since load reads params directly. A null argument is
     * replaced by a default AnchorZoneParams.
     */
    public void setParams(AnchorZoneParams params) {
        this.params = null == params ? new AnchorZoneParams() : params;
    }
}
