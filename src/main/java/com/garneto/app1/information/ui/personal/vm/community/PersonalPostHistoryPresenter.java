/*
 * Loads one user's post history page by page: load() parses the user id held in ZoneParams to an
 * int and passes it to PersonalHttpApi.loadPostHistory, together with the base class's paging
 * params and scope callback. params starts null, so setZoneParams should be called before the
 * first load.
 */
package com.garneto.app1.information.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.http.PersonalHttpApi;

public class PersonalPostHistoryPresenter extends LoadMoreVM<CommunityPost> {

    private ZoneParams params;
    private PersonalHttpApi httpApi = new PersonalHttpApi();

    public PersonalPostHistoryPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * A null params gives user id 0 instead of throwing.
     */
    private int getUserId(){
        if (params == null) return 0;
        return StringParser.toInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadPostHistory(getUserId(),getParams(),getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }

}
