/*
 * Carries a MatchListVM and a refresh flag, both fixed at construction, and hands both with each
 * ErrorInfo given to onError to the static MatchListVM.onCollectionListError. The accept overloads
 * defer to ErrorDispatcher.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchListCollectionErrorHandler implements OnError {
  public final MatchListVM viewModel;

  /**
   * Passed through unchanged on every onError call; nothing here reads it otherwise.
   */
  public final boolean refresh;

  public MatchListCollectionErrorHandler(MatchListVM viewModel, boolean refresh) {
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
    MatchListVM.onCollectionListError(viewModel, refresh, errorInfo);
  }
}
