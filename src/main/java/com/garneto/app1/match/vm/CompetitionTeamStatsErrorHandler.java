/*
 * Each accept overload defers to ErrorDispatcher, passing the value and this handler. onError
 * alone uses the view model, handing it with the ErrorInfo to a static CompetitionTeamVM method.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handleTeamDataError for the view model fixed at
 * construction.
 */
public final class CompetitionTeamStatsErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamStatsErrorHandler(CompetitionTeamVM viewModel) {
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
    // The method is static, so the view model is supplied explicitly.
    CompetitionTeamVM.handleTeamDataError(viewModel, errorInfo);
  }
}
