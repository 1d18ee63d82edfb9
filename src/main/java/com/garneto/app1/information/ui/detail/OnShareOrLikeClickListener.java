/*
 * Extends the standard view click callback with an overload that also passes the item position and
 * the item's view.
 */
package com.garneto.app1.information.ui.detail;

import android.view.View;

public interface OnShareOrLikeClickListener extends View.OnClickListener{
    void onClick(int position, View itemView);
}
