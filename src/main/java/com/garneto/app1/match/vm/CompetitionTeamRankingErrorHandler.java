/*
 * Keeps the view model given at construction in a public final field and uses it only inside
 * onError, so one handler instance stays bound to one CompetitionTeamRankingVM for its whole life.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Routes team-ranking failures to CompetitionTeamRankingVM.handleCompetitionRankingListError.
 * Both accept overloads go through ErrorDispatcher; only onError touches the view model.
 */
public final class CompetitionTeamRankingErrorHandler implements OnError {

    public final CompetitionTeamRankingVM viewModel;

    public CompetitionTeamRankingErrorHandler(CompetitionTeamRankingVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object objThrowable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, objThrowable);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The view model goes to a static method as an explicit argument, together with the
        // ErrorInfo exactly as received.
        CompetitionTeamRankingVM.handleCompetitionRankingListError(viewModel, error);
    }
}
