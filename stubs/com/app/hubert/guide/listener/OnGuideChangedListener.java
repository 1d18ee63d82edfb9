/*
 * Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert.guide).
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
