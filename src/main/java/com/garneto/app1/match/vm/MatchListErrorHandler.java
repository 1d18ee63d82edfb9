/*
 * Carries a MatchListVM and a refresh flag set at construction and passes both with each ErrorInfo
 * given to onError to the static MatchListVM.onMatchListError. Both accept overloads defer to
 * ErrorDispatcher.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchListErrorHandler implements OnError {
  public final MatchListVM viewModel;

  /**
   * Never changes after construction; it is only forwarded as the second argument.
   */
  public final boolean refresh;

  public MatchListErrorHandler(MatchListVM viewModel, boolean refresh) {
    this.viewModel = viewModel;
    this.refresh = refresh;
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
    MatchListVM.onMatchListError(viewModel, refresh, errorInfo);
  }
}
