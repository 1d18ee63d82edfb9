/*
 * Both accept overloads pass their argument to ErrorDispatcher along with this handler and do
 * nothing else. Only onError reaches the view model, handing it and the ErrorInfo to a static
 * method on CompetitionTeamVM.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handleMemberTransferRecordError for the view model fixed at
 * construction.
 */
public final class CompetitionTeamLineupErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamLineupErrorHandler(CompetitionTeamVM viewModel) {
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
    // The method is static, so the stored view model goes in explicitly as the first argument.
    CompetitionTeamVM.handleMemberTransferRecordError(viewModel, errorInfo);
  }
}
