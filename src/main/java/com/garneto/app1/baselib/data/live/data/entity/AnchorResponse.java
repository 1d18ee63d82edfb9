/*
 * One page of AnchorInfo results, with total item and page counts, all public fields.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.AnchorInfo;
import java.util.List;

public class AnchorResponse {
    public List<AnchorInfo> list;
    public int totalCount;
    public int totalPage;
}
