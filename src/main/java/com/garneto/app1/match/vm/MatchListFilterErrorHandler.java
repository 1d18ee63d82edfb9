/*
 * Holds one MatchListVM, without the refresh flag the other list handlers carry, and forwards each
 * ErrorInfo given to onError to the static MatchListVM.onMatchFilterError. The accept overloads
 * defer to ErrorDispatcher.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchListFilterErrorHandler implements OnError {
  /**
   * Fixed at construction and read only in onError.
   */
  public final MatchListVM viewModel;

  public MatchListFilterErrorHandler(MatchListVM viewModel) {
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
    MatchListVM.onMatchFilterError(viewModel, errorInfo);
  }
}
