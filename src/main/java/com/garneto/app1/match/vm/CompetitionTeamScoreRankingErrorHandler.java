/*
 * Binds one CompetitionTeamScoreRankingVM, fixed at construction, to an OnError consumer; the two
 * accept overloads differ only in the ErrorDispatcher entry point they use, acceptThrowable for an
 * untyped object and dispatchError for a Throwable.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Reports to CompetitionTeamScoreRankingVM.handleCompetitionTeamWorldRankingError, not to
 * handleCompetitionTeamWorldRankingTypeError
 * as CompetitionTeamScoreRankingHandler does. Both accept overloads go through ErrorDispatcher.
 */
public final class CompetitionTeamScoreRankingErrorHandler implements OnError {


    public final CompetitionTeamScoreRankingVM viewModel;

    public CompetitionTeamScoreRankingErrorHandler(CompetitionTeamScoreRankingVM viewModel) {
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
        // Calling the type-error method here instead would give this class the same effect as
        // CompetitionTeamScoreRankingHandler.
        CompetitionTeamScoreRankingVM.handleCompetitionTeamWorldRankingError(viewModel, error);
    }
}
