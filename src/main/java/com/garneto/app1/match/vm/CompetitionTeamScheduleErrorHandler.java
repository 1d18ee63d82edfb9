package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handleRecentMatchError. The view model is fixed at
 * construction and never changes.
 */
public final class CompetitionTeamScheduleErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamScheduleErrorHandler(CompetitionTeamVM viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object o) throws Exception {
    // Both accept overloads pass this handler to ErrorDispatcher and leave the view model alone.
    ErrorDispatcher.acceptThrowable(this, o);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatcher.dispatchError(this, throwable);
  }

  @Override
  public final void onError(ErrorInfo errorInfo) {
    CompetitionTeamVM.handleRecentMatchError(viewModel, errorInfo);
  }
}
