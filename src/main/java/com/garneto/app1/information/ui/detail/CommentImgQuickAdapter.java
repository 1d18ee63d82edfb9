package com.garneto.app1.information.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
}
