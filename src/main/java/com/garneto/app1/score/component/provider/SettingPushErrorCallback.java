/*
 * Routes each failure of the push settings request to the package-private handler in
 * SettingProviderImpl.
 */
package com.garneto.app1.score.component.provider;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

final class SettingPushErrorCallback implements OnError {
    @Override
    public void onError(ErrorInfo errorInfo) {
        SettingProviderImpl.handleSettingPushListError(errorInfo);
    }
}
