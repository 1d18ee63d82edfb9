/*
 * Wraps one MatchCompareView model as a row of a multi-type list; the model is set only by the
 * constructor and has no setter.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.widget.MatchCompareView.Model;

public class BasketballMatchStatistics implements MultiItemEntity {
    private Model data;

    public Model getData() {
        return data;
    }

    public BasketballMatchStatistics(Model data) {
        this.data = data;
    }

    /**
     * A statistics row of the basketball events list (view type 2).
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
