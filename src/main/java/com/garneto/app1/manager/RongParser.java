/*
 * Converts an incoming text message whose content is JSON into a CommonMsgBody, choosing the class
 * from the integer type field. Types 0 to 2 give a CommonMsgBody flagged as history or live, types
 * 200 and 202 to 208 give a CompeteFightMsgBody, and types 101 to 109 give an RpMsgBody. Types
 * 201, 302 and 303 only post LiveEventBus events and return null, as do unknown types, null
 * content and any exception.
 */
package com.garneto.app1.manager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import org.apache.commons.codec.binary.StringUtils;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.data.CommonMsgBody;
import com.garneto.app1.common.data.CompeteFightMsgBody;
import com.garneto.app1.common.data.RpMsgBody;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.JsonUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;

public class RongParser {
    public static CommonMsgBody parse(Message message){
        if(message==null){
            return null;
        }
        try {
            CommonMsgBody commonMsgBody = null;
            // The cast means content that is not a TextMessage ends in the catch and returns null.
            String content = ((TextMessage)message.getContent()).getContent();
            if(content==null){
                return null;
            }
            JSONObject jsonObject = new JSONObject(content);
            // Throws when type is missing or not numeric, which the catch turns into null.
            int type = jsonObject.getInt("type");
            switch (type){
                case 0:
                case 1:
                case 2:{
                    commonMsgBody = new Gson().fromJson(content,CommonMsgBody.class);
                    // History when sent before the join time plus 2000 ms, or whenever no join has
                    // succeeded. For example, a join time of 1,002,000 makes a message sent at
                    // 1,001,000 history.
                    commonMsgBody.setHistoryMsg( message.getSentTime()<RongManager.getInstance().getEnterChatRoomTime()
                            || RongManager.getInstance().getEnterChatRoomTime()==0);
                    break;
                }
                case 200:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                    commonMsgBody = new Gson().fromJson(content, CompeteFightMsgBody.class);
                    break;

                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                    commonMsgBody = new Gson().fromJson(content, RpMsgBody.class);
                    break;
                // Notices sent before the join time are dropped. A live notice posts true on
                // COMPETE_KICK_OUT only when a user is logged in and the current uid, as a string,
                // equals userId.
                case 201:{
                    Logan.i("RongManager","sentTime",message.getSentTime());
                    Logan.i("RongManager","enterTime",RongManager.getInstance().getEnterChatRoomTime());
                    if(message.getSentTime()<RongManager.getInstance().getEnterChatRoomTime()
                            || RongManager.getInstance().getEnterChatRoomTime()==0){
                        return null;
                    }
                    String userId = jsonObject.getString("userId");
                    if(LoginManager.isLogin() && StringUtils.equals(""+LoginManager.getUid2(), userId)){
                        LiveEventBus.get("COMPETE_KICK_OUT",Boolean.class).post(true);
                    }
                    break;
                }
                // Posts a body holding only the room id and msgId for observers to act on. The
                // parser still returns null here.
                case 303:{
                    if(message.getSentTime()<RongManager.getInstance().getEnterChatRoomTime()
                            || RongManager.getInstance().getEnterChatRoomTime()==0){
                        return null;
                    }
                    String chatRoomId = jsonObject.getString("chatRoomId");
                    String msgId = jsonObject.getString("msgId");
                    CommonMsgBody commonMsgBody2 = new CommonMsgBody();
                    commonMsgBody2.setRoomId(chatRoomId);
                    commonMsgBody2.setMsgUid(msgId);
                    LiveEventBus.get("COMMON_PUSH_DELETE_MSG",CommonMsgBody.class).post(commonMsgBody2);
                    break;
                }
                case 302:{
                    if(message.getSentTime()<RongManager.getInstance().getEnterChatRoomTime()
                            || RongManager.getInstance().getEnterChatRoomTime()==0){
                        return null;
                    }
                    CommonMsgBody kickOutMsg = JsonUtil.parseObject(content, CommonMsgBody.class);
                    LiveEventBus.get("COMMON_PUSH_KICK_OUT",CommonMsgBody.class).post(kickOutMsg);
                    break;
                }
                default:{
                    break;
                }
            }
            // Null for the event-only and unknown types, so only the three body-producing groups
            // get metadata.
            if(commonMsgBody==null){
                return null;
            }
            // Message metadata overrides whatever the JSON carried for these fields.
            commonMsgBody.setId(message.getMessageId());
            commonMsgBody.setMsgUid(message.getUId());
            commonMsgBody.setFromAccount(message.getSenderUserId());
            commonMsgBody.setSendTime(message.getSentTime());
            commonMsgBody.setRoomId(message.getTargetId());

            return commonMsgBody;
        }catch (Exception e){
            return null;
        }
    }
}
