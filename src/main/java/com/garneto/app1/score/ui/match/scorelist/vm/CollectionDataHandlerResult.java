/*
 * Pairs a list of adapter items with the integer match ids gathered alongside them. The
 * no-argument constructor leaves both fields null.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataHandlerResult {

    public ArrayList<Integer> matchIds;
    public List<MultiItemEntity> datas;

    public CollectionDataHandlerResult(List<MultiItemEntity> datas, ArrayList<Integer> matchIds) {
        this.datas = datas;
        this.matchIds = matchIds;
    }

    public CollectionDataHandlerResult() {
    }
}
