/*
 * Loads the posts a user has released, page by page, in the same way as the history list but
 * through loadPostRelease. The user id comes from ZoneParams and is parsed to an int.
 */
package com.garneto.app1.information.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.http.PersonalHttpApi;

public class PersonalPostReleasePresenter extends LoadMoreVM<CommunityPost> {

    private ZoneParams params;
    private PersonalHttpApi httpApi = new PersonalHttpApi();

    public PersonalPostReleasePresenter(@NonNull Application application) {
        super(application);
        // An empty ZoneParams is created here so that load() works before setZoneParams is called;
        // only setZoneParams(null) brings getUserId back to its 0 fallback.
        params = new ZoneParams();
    }

    private int getUserId(){
        if (params == null) return 0;
        return StringParser.toInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadPostRelease(getUserId(),getParams(),getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
