/*
 * A player's transfer history: a list of records plus an overall fee and its unit, as public
 * strings.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballPlayerTransferRecord {
    public List<RecordItem> list;
    public String transferFee;
    public String transferFeeUnit;

    /**
     * One transfer record: a private reason behind a getter, two team logos, a start time and a
     * fee string.
     */
    public static class RecordItem {
        private String typeReason;
        public String fromTeamLogo;
        public String startTime;
        public String teamLogo;
        public String transferFee;

        public String getTypeReason() {
            return typeReason;
        }
    }
}
