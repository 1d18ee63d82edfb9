/*
 * Carries one int, which Gson reads and writes under the JSON key originSource.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TabTypeIndex {

    public TabTypeIndex(int originSource) {
        this.originSource = originSource;
    }

    @SerializedName("originSource")
    public int originSource;

}
