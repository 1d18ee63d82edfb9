package com.garneto.app.xmsport.imp;

import com.garneto.app.xmsport.service.IMMessageService;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.iminterface.IIMUserOnlineStatus;

/**
 * Hands the IM client's online status to IMMessageService when the client is RongYun's, whose
 * status codes handleRongYunStatus reads.
 */
public class IIMUserOnlineStatusRyStatus implements IIMUserOnlineStatus {

    private final ThirdImClient thirdImClient;
    private final IMMessageService service;

    public IIMUserOnlineStatusRyStatus(ThirdImClient thirdImClient, IMMessageService service) {
        this.thirdImClient = thirdImClient;
        this.service = service;
    }

    @Override
    public void onimlineStatus(int status) {
        if (ThirdImClient.RongYunIM == thirdImClient.getType()) {
            service.handleRongYunStatus(status);
        }
    }
}
