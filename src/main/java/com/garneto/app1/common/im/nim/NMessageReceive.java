/*
 * Process-wide holder for NIM push callbacks, with one slot per message kind: active, anchor info,
 * gray switch, match, member and domain update. PsUtils fills these slots from its register
 * methods when the client type is NIM. Each setter overwrites the previous callback of its kind,
 * so only the latest registration is kept.
 */
package com.garneto.app1.common.im.nim;

import com.garneto.app1.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMemberMessageCallBack;

public class NMessageReceive {
    private static volatile NMessageReceive instance;

    private IReceiveActiveMessageCallBack activeCallBack;
    private IReceiveAnchorInfoMessageCallBack anchorInfoCallBack;
    private IReceiveImGraySwitchMessageCallBack imGraySwitchCallBack;
    private IReceiveMatchMessageCallBack matchCallBack;
    private IReceiveMemberMessageCallBack memberCallBack;
    private IReceiveDomainUpdateMessageCallBack domainUpdateCallBack;

    private NMessageReceive() {
    }

    /**
     * Double-checked locking on the volatile field gives every caller the same holder and
     * therefore the same callback slots.
     */
    public static NMessageReceive getInstance() {
        if (instance == null) {
            synchronized (NMessageReceive.class) {
                if (instance == null) {
                    instance = new NMessageReceive();
                }
            }
        }
        return instance;
    }


    public void setActiveCallBack(IReceiveActiveMessageCallBack activeCallBack) {
        this.activeCallBack = activeCallBack;
    }

    public void setAnchorInfoCallBack(IReceiveAnchorInfoMessageCallBack anchorInfoCallBack) {
        this.anchorInfoCallBack = anchorInfoCallBack;
    }

    public void setDomainUpdateCallBack(IReceiveDomainUpdateMessageCallBack domainUpdateCallBack) {
        this.domainUpdateCallBack = domainUpdateCallBack;
    }

    public void setImGraySwitchCallBack(IReceiveImGraySwitchMessageCallBack imGraySwitchCallBack) {
        this.imGraySwitchCallBack = imGraySwitchCallBack;
    }

    public void setMatchCallBack(IReceiveMatchMessageCallBack matchCallBack) {
        this.matchCallBack = matchCallBack;
    }

    public void setMemberCallBack(IReceiveMemberMessageCallBack memberCallBack) {
        this.memberCallBack = memberCallBack;
    }

    /**
     * PsUtils.initIm passes the resolved global room id here just before it joins that room.
     */
    public void setChatRoomId(String chatRoomId) {
    }

    /**
     * Called from PsUtils.unregisterMessageReceivers when the stored client type is NIM.
     */
    public void removeReceivers() {
    }
}
