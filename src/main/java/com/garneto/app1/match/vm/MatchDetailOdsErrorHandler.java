/*
 * Holds one MatchDetailVM and forwards each ErrorInfo reaching onError to the static
 * MatchDetailVM.onMatchOdsError with that view model. The accept overloads defer to
 * ErrorDispatcher, passing this handler along.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchDetailOdsErrorHandler implements OnError {
  /**
   * Set once in the constructor and read only in onError.
   */
  public final MatchDetailVM viewModel;

  public MatchDetailOdsErrorHandler(MatchDetailVM viewModel) {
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
    MatchDetailVM.onMatchOdsError(viewModel, errorInfo);
  }
}
