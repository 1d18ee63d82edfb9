/*
 * Marker type for JavaScript bridge providers that are fetched as ARouter services.
 */
package com.garneto.app1.baselib.web.interact;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseJsInterfaceProvider extends IProvider {
}
