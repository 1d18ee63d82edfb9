/*
 * Neither accept overload touches the view model; each hands the incoming value and this handler
 * to ErrorDispatcher. The view model is read in onError alone, where it is passed with the
 * ErrorInfo to a static CompetitionTeamVM method.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handleTeamTournamentDataError for the view model given at
 * construction.
 */
public final class CompetitionTeamListErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamListErrorHandler(CompetitionTeamVM viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object o) throws Exception {
    ErrorDispatcher.acceptThrowable(this, o);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatcher.dispatchError(this, throwable);
  }

  @Override
  public final void onError(ErrorInfo errorInfo) {
    // The call is static, so the held view model is supplied as its first argument.
    CompetitionTeamVM.handleTeamTournamentDataError(viewModel, errorInfo);
  }
}
