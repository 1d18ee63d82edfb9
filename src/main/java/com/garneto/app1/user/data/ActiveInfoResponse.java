/*
 * Response wrapper whose list items are ActiveInfo, with all handling inherited from
 * ResponseListBean.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.data.bean.ResponseListBean;

public class ActiveInfoResponse extends ResponseListBean<ActiveInfo> {
}
