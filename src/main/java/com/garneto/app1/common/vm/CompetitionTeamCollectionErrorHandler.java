/*
 * Binds one CommonMatchVM to the OnError interface so the error callback can reach the static
 * competitionTeamCollectionFailed, which takes the view model as its first argument along with the
 * error.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed request to CommonMatchVM.competitionTeamCollectionFailed.
 */
public final class CompetitionTeamCollectionErrorHandler implements OnError {
    private final CommonMatchVM host;

    public CompetitionTeamCollectionErrorHandler(CommonMatchVM host) {
        this.host = host;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.competitionTeamCollectionFailed(host, errorInfo);
    }
}
