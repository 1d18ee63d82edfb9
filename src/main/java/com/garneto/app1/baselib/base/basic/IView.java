/*
 * Adds nothing to View.OnClickListener; implementers handle clicks through onClick.
 */
package com.garneto.app1.baselib.base.basic;

import android.view.View;

public interface IView extends View.OnClickListener {}
