/*
 * Keeps one MatchIntegralVM and passes every ErrorInfo given to onError to the static
 * MatchIntegralVM.onStageError with it. The accept overloads defer to ErrorDispatcher, passing
 * this handler with the incoming value.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchIntegralStageErrorHandler implements OnError {
  /**
   * Assigned once; used only as the argument in onError.
   */
  public final MatchIntegralVM viewModel;

  public MatchIntegralStageErrorHandler(MatchIntegralVM viewModel) {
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
    MatchIntegralVM.onStageError(viewModel, errorInfo);
  }
}
