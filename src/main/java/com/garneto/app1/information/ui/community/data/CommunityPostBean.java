/*
 * Binds ResponseListBean to CommunityPost, giving Gson a concrete class to deserialize into.
 */
package com.garneto.app1.information.ui.community.data;

import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.CommunityPost;

public class CommunityPostBean extends ResponseListBean<CommunityPost> {

}
