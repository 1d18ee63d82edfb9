package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

/**
 * The author's pick on one match of a material: the chosen outcomes (ptResult, and bothPtResult
 * for the second play), the odds picked, the match's actual result and the material's result
 * code. Every getter returns "" in place of null.
 */
public class MaterialDetailAuthorOdd {

    private String bothOds;
    private String bothPtResult;
    private String ods;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public String getBothOds() {
        return DefaultV.defaultIfNullEmpty(bothOds);
    }

    public String getBothPtResult() {
        return DefaultV.defaultIfNullEmpty(bothPtResult);
    }

    public String getOds() {
        return DefaultV.defaultIfNullEmpty(ods);
    }

    public String getProphecyResult() {
        return DefaultV.defaultIfNullEmpty(prophecyResult);
    }

    public String getPtResult() {
        return DefaultV.defaultIfNullEmpty(ptResult);
    }

    public String getResult() {
        return DefaultV.defaultIfNullEmpty(result);
    }
}
