package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Sends every error it gets to CompetitionTeamVM.handleTeamHonorStatisticsError. The target view model is fixed
 * at construction and never changes.
 */
public final class CompetitionTeamInfoErrorHandler implements OnError {
  public final CompetitionTeamVM viewModel;

  public CompetitionTeamInfoErrorHandler(CompetitionTeamVM viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object o) throws Exception {
    // The raw value goes to ErrorDispatcher together with this handler, not straight to the view
    // model.
    ErrorDispatcher.acceptThrowable(this, o);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatcher.dispatchError(this, throwable);
  }

  @Override
  public final void onError(ErrorInfo errorInfo) {
    CompetitionTeamVM.handleTeamHonorStatisticsError(viewModel, errorInfo);
  }
}
