/*
 * Implements OnError for one CompetitionTeamScoreRankingVM held in a final field: accept(Object)
 * goes to ErrorDispatcher.acceptThrowable and accept(Throwable) to ErrorDispatcher.dispatchError,
 * each with this handler, while onError is the only member that calls into the view model.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Not interchangeable with CompetitionTeamScoreRankingErrorHandler. This one reports to
 * handleCompetitionTeamWorldRankingTypeError and the other to
 * handleCompetitionTeamWorldRankingError, on the same view model type.
 */
public final class CompetitionTeamScoreRankingHandler implements OnError {

    public final CompetitionTeamScoreRankingVM viewModel;

    public CompetitionTeamScoreRankingHandler(CompetitionTeamScoreRankingVM viewModel) {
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
        // Passes the view model and the ErrorInfo unchanged to the static type-error method.
        CompetitionTeamScoreRankingVM.handleCompetitionTeamWorldRankingTypeError(viewModel, error);
    }
}
