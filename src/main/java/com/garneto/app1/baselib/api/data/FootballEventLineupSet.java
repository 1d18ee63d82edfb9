/*
 * Groups each side's name, event list, and main, backup and hurt player lists in public fields
 * with no constructor logic, so every field starts null until assigned directly.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballEventLineupSet {
    public String hostName;
    public List<MatchLineupEventItem> hostEventList;
    public List<MatchLineupItemBean> hostMainList;
    public List<MatchLineupItemBean> hostBackupList;
    public List<MatchLineupItemBean> hostHurtList;


    public String guestName;
    public List<MatchLineupEventItem> guestEventList;
    public List<MatchLineupItemBean> guestMainList;
    public List<MatchLineupItemBean> guestBackupList;
    public List<MatchLineupItemBean> guestHurtList;

}
