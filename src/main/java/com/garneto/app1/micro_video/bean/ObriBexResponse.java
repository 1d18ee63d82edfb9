package com.garneto.app1.micro_video.bean;

import com.garneto.app1.common.data.bean.ResponseListBean;

/**
 * A list response whose items are parsed as ObriBex entries.
 */
public class ObriBexResponse extends ResponseListBean<ObriBex> {
}
