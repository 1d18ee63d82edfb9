/*
 * Incoming values go through the two accept overloads to ErrorDispatcher, each passing this
 * handler along. The view model is used only in onError, which calls a static CompetitionTeamVM
 * method with it and the ErrorInfo.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handlePlayerDetailInfoError. The view model is fixed at
 * construction and never changes.
 */
public final class CompetitionTeamPlayerStatsErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamPlayerStatsErrorHandler(CompetitionTeamVM viewModel) {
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
    // Being static, the call takes the stored view model as its first argument, not as a receiver.
    CompetitionTeamVM.handlePlayerDetailInfoError(viewModel, errorInfo);
  }
}
