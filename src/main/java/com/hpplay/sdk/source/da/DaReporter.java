/*
 * Reporting contract: send an OutParameter now, or after a delay given in milliseconds.
 */
package com.hpplay.sdk.source.da;

import com.hpplay.sdk.source.bean.OutParameter;

public interface DaReporter {

    void report(OutParameter parameter);


    void reportDelayed(OutParameter parameter, long millis);
}
