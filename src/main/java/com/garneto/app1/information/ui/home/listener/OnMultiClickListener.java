package com.garneto.app1.information.ui.home.listener;

/**
 * The news package's name for the shared double-tap filter; all the work is in
 * {@link com.garneto.app1.common.utils.OnMultiClickListener}.
 */
public abstract class OnMultiClickListener extends com.garneto.app1.common.utils.OnMultiClickListener {
}
