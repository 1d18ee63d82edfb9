/*
 * Callback that receives the parsed list of service info entries in one call.
 */
package com.hpplay.sdk.source.browse.api;

import com.hpplay.sdk.source.bean.ServiceInfoParseBean;

import java.util.List;

public interface IServiceInfoListParseListener {

    void onServiceInfoListParsed(List<ServiceInfoParseBean> list);
}
