/*
 * Keeps one MatchDetailVM and passes every ErrorInfo given to onError to the static
 * MatchDetailVM.onMatchOdsLogError with it. Both accept overloads hand their argument and this
 * handler to ErrorDispatcher.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchDetailOdsLogErrorHandler implements OnError {
  /**
   * Assigned once and used only as the argument in onError.
   */
  public final MatchDetailVM viewModel;

  public MatchDetailOdsLogErrorHandler(MatchDetailVM viewModel) {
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
    MatchDetailVM.onMatchOdsLogError(viewModel, errorInfo);
  }
}
