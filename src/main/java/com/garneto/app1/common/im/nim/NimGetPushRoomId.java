/*
 * Supplies NIM chat room ids for push channels, chosen per build environment. Every getter checks
 * DebugUtils in the fixed order dev, test, beta and returns the id for the first flag that is set,
 * falling back to the last id when none of the three is set. The ids are literal strings and the
 * class keeps no state, so any instance gives the same answers. PsUtils reads the sport list,
 * switch, member, domain, live and global ids from here through NimClient.buildGetPushRoomId.
 */
package com.garneto.app1.common.im.nim;

import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.im.GetPushRoomId;

public class NimGetPushRoomId implements GetPushRoomId {
    /**
     * PsUtils.getListRoomId selects the football, basketball, baseball and tennis list rooms with
     * codes 1, 2, 3 and 5.
     */
    @Override
    public String getFootballListRoomId() {
        // If more than one environment flag were true the earlier check would win: dev beats test,
        // and test beats beta.
        if (DebugUtils.isDev()) {
            return "140818784";
        } else if (DebugUtils.isTest()) {
            return "140818793";
        } else if (DebugUtils.isBeta()) {
            return "140829231";
        }
        return "140474680";
    }

    @Override
    public String getBasketballListRoomId() {
        if (DebugUtils.isDev()) {
            return "140829241";
        } else if (DebugUtils.isTest()) {
            return "140813991";
        } else if (DebugUtils.isBeta()) {
            return "140819745";
        }
        return "140485261";
    }

    @Override
    public String getBaseballListRoomId() {
        if (DebugUtils.isDev()) {
            return "140819760";
        } else if (DebugUtils.isTest()) {
            return "140822720";
        } else if (DebugUtils.isBeta()) {
            return "140828163";
        }
        return "140477529";
    }

    @Override
    public String getTennisListRoomId() {
        if (DebugUtils.isDev()) {
            return "140829250";
        } else if (DebugUtils.isTest()) {
            return "140831171";
        } else if (DebugUtils.isBeta()) {
            return "140830163";
        }
        return "140484247";
    }

    /**
     * The esport getters are reached from PsUtils.getListRoomId with code 102 for LOL, 104 for
     * DOTA2, 101 for CSGO and 103 for KOG.
     */
    @Override
    public String getESportLOLListRoomId() {
        if (DebugUtils.isDev()) {
            return "461984549";
        } else if (DebugUtils.isTest()) {
            return "461992045";
        } else if (DebugUtils.isBeta()) {
            return "461991149";
        }
        return "461988290";
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        if (DebugUtils.isDev()) {
            return "461984535";
        } else if (DebugUtils.isTest()) {
            return "461985414";
        } else if (DebugUtils.isBeta()) {
            return "461983727";
        }
        return "461993072";
    }

    @Override
    public String getESportCSGOListRoomId() {
        if (DebugUtils.isDev()) {
            return "461989304";
        } else if (DebugUtils.isTest()) {
            return "461987393";
        } else if (DebugUtils.isBeta()) {
            return "461995887";
        }
        return "461992054";
    }

    @Override
    public String getESportKOGListRoomId() {
        if (DebugUtils.isDev()) {
            return "461986388";
        } else if (DebugUtils.isTest()) {
            return "461990082";
        } else if (DebugUtils.isBeta()) {
            return "461987399";
        }
        return "461994868";
    }

    /**
     * Returned by both PsUtils.getImGraySwitchRoomId2 and getSwitchRoomId.
     */
    @Override
    public String getImGraySwitchRoomId() {
        if (DebugUtils.isDev()) {
            return "340497073";
        } else if (DebugUtils.isTest()) {
            return "340499889";
        } else if (DebugUtils.isBeta()) {
            return "340497106";
        }
        return "340497995";
    }

    /**
     * Dev and test share one id here, and likewise in getMemberLevelRoomId and
     * getDomainUpdateRoomId; every other getter gives each environment its own id.
     */
    @Override
    public String getActiveSwitchRoomId() {
        if (DebugUtils.isDev()) {
            return "7476643314";
        } else if (DebugUtils.isTest()) {
            return "7476643314";
        } else if (DebugUtils.isBeta()) {
            return "7476708558";
        }
        return "7476675937";
    }

    @Override
    public String getMemberLevelRoomId() {
        if (DebugUtils.isDev()) {
            return "7132644729";
        } else if (DebugUtils.isTest()) {
            return "7132644729";
        } else if (DebugUtils.isBeta()) {
            return "7132595326";
        }
        return "7132628136";
    }

    @Override
    public String getDomainUpdateRoomId() {
        if (DebugUtils.isDev()) {
            return "2131231816";
        } else if (DebugUtils.isTest()) {
            return "2131231816";
        } else if (DebugUtils.isBeta()) {
            return "2131379269";
        }
        return "2131248903";
    }

    /**
     * PsUtils.initIm replaces its own global room id with this value whenever it is not "0". None
     * of these four values is "0", so for NIM the id passed to initIm is always overridden.
     */
    @Override
    public String getGlobalRoomId() {
        if (DebugUtils.isDev()) {
            return "140819695";
        } else if (DebugUtils.isTest()) {
            return "140827212";
        } else if (DebugUtils.isBeta()) {
            return "140824523";
        }
        return "140471461";
    }

    /**
     * Read only through PsUtils.getLiveGlobalRoomId2, which also requires isEnabled.
     */
    @Override
    public String getLiveGlobalRoomId() {
        if (DebugUtils.isDev()) {
            return "202344733";
        } else if (DebugUtils.isTest()) {
            return "202356304";
        } else if (DebugUtils.isBeta()) {
            return "202341939";
        }
        return "202350681";
    }
}
