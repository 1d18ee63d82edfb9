/*
 * Request codes: RecommendStatus "0" all, "1" featured; Sort "0" by reply time, "1" by post time.
 */
package com.garneto.app1.circle.model.entity;

public interface Constants {

    interface RecommendStatus {
        String ALL = "0";
        String GOOD = "1";
    }

    interface Sort {
        String RESP = "0";
        String POST = "1";
    }
}
