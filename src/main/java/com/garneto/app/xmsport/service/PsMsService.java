/*
 * Runs a background service that logs the device into an instant-messaging client, joins several
 * chat rooms and routes messages pushed from those rooms to handlers across the app. initService
 * registers six static receiver callbacks with the PsUtils singleton, takes the client and the
 * main room id from PsUtils, starts login and schedules a periodic job. Login results come back
 * through mILoginCallback as mHandler messages, and those messages drive room joins, join retries
 * and re-login after a one-minute delay. The static callbacks parse JSON payloads and then save
 * settings, update GrayImHelper, refresh domains or post typed objects on LiveEventBus keys.
 * onDestroy unregisters the receivers, stops the status observers and drops any pending handler
 * messages.
 */
package com.garneto.app.xmsport.service;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ralnoria.tydomain.provider.TYDomainProviderSDK;
import com.ralnoria.tydomain.provider.callback.Callback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.LiveBroadcastMsg;
import com.garneto.app1.anchor.LiveGiftFeedback;
import com.garneto.app1.anchor.LiveWealthLevel;
import com.garneto.app1.anchor.LuckyPkgMsg;
import com.garneto.app1.anchor.VipBigGiftGlobalMarquee;
import com.garneto.app1.anchor.VipOpenEmperor;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.bean.MatchTabBean;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.im.GrayImHelper;
import com.garneto.app1.common.im.ImActiveType;
import com.garneto.app1.common.im.ImHttpApi;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.PsCmd;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IChatRoomOnlineStatus;
import com.garneto.app1.common.im.iminterface.ILoginCallback;
import com.garneto.app1.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.service.BaseService;
import com.garneto.app1.common.threadpool.SingleThreadPool;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.mission.LineServiceData2;
import com.garneto.app1.score.util.ScoreTabUtil;
import com.garneto.app1.utils.GreenAnchorFillerUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

public class PsMsService extends BaseService {

	private static final String TAG = "PushMessageService";
	public static final String CHANNEL_ID = "com.garneto.app1.PushMessageService";
	public static final String SERVERNAME = "PushMessageService";
	public boolean flag = true;
	/**
	 * Set true on login success and false on failure; a failed match-room join is retried only
	 * while this is true, so join retries stop after a login failure.
	 */
	private boolean isLogin = false;
	/**
	 * Static so isRunning can be queried without an instance; set at the start of initService and
	 * cleared in onDestroy.
	 */
	private static boolean running;
	/**
	 * Holds "0" until initService loads the real id from PsUtils; it is static because the static
	 * iChatRoomOnlineStatus also logs it.
	 */
	private static String matchPushRoomId = "0";
	private ThreadPoolExecutor threadPoolExecutor = null;
	protected ImHttpApi imHttpApi = new ImHttpApi();
	private ThirdImClient mThirdImClient;

	/**
	 * Values for Message.what on mHandler; arg1 carries the IM error code where one exists.
	 */
	private static final int LOGIN_SUCEESS = 1;
	private static final int LOGIN_FAIL = 2;
	private static final int JOIN_ROOM_FAIL = 3;
	private static final int RELOGIN_IM = 4;

	private Handler mHandler;

	public static boolean isRunning() {
		return running;
	}

	public PsMsService() {
		// The constructor without a Looper binds to the thread that creates the service, so all
		// joins and retries run there. Both LOGIN_SUCEESS and JOIN_ROOM_FAIL re-run the whole
		// joinChatRoom, which joins all five rooms again.
		mHandler = new Handler(message -> {
			switch (message.what) {
				case LOGIN_FAIL:
					handleLoginFail(message.arg1);
					break;
				case LOGIN_SUCEESS:
					joinChatRoom();
					break;
				case JOIN_ROOM_FAIL:
					joinChatRoom();
					break;
				case RELOGIN_IM:
					reLolinIM();
					break;
				default:
					break;
			}
			// Returning false lets the message continue to Handler.handleMessage after this
			// callback.
			return false;
		});
	}

	/**
	 * Used by all three login routes in LoginIM: attached to the client directly, passed to login,
	 * or passed on through getIMToken.
	 */
	private ILoginCallback mILoginCallback = new ILoginCallback() {

		@Override
		public void onSuccess(String uid, String token) {
			Logan.d(TAG, "IM login success");
			isLogin = true;
			// Receivers are registered only after a successful login; reLolinIM and onDestroy
			// unregister them, so each relogin starts without them.
			PsUtils.getInstance().registerRyReceiver();//融云消息注册接口调用
			mThirdImClient.savePushLoginInfo(uid, token);
			sendHnadlerMessage(LOGIN_SUCEESS, 0);
			mThirdImClient.getIMName();
		}

		@Override
		public void onFail(int code) {
			Logan.d(TAG, mThirdImClient.getIMName() + " login fail code:" + code);
			// Code 302 clears the cached token. handleLoginFail then schedules RELOGIN_IM, and if
			// getDeviceToken comes back empty the next LoginIM takes the getIMToken(uid, 1, ...)
			// branch.
			if (code == 302) {
				// token过期, 清除token
				if (mThirdImClient != null) {
					mThirdImClient.clearToken();
				}
			}
			sendHnadlerMessage(LOGIN_FAIL, code);
			isLogin = false;
		}

	};


	private void LoginIM() {
		observeUserOnlineStatus();//用户在线状态注册接口调用
		String uid = mThirdImClient.getDeviceId();
		String token = mThirdImClient.getDeviceToken();
		String accid = AppUtils.getDeviceId32();

		// For this client type the service makes no login call; it only attaches the callback and
		// waits for the client to report a result.
		if (mThirdImClient.getType() == ThirdImClient.RongYunIM) {
			mThirdImClient.setLoginCallback(mILoginCallback);
		} else {
			// A stored uid and token allow a direct login. A uid with no token fetches a new token
			// for that uid with flag 1. With no uid, the device id is used with flag 0, or a short
			// generated uuid if the device id is empty.
			if (uid != null && !uid.isEmpty() && token != null && !token.isEmpty()) {
				Logan.d(TAG, mThirdImClient.getIMName() + " login IM uid:" + uid);
				mThirdImClient.login(uid, token, mILoginCallback);
			} else if (uid != null && !uid.isEmpty() && TextUtils.isEmpty(token)) {
				getIMToken(uid, 1, mILoginCallback);
			} else {
				if (TextUtils.isEmpty(accid)) {
					accid = AppUtils.createShortUuid();
				}
				getIMToken(accid, 0, mILoginCallback);
			}
		}
	}

	private void handleLoginFail(int code) {
		Logan.d(TAG, "handleLoginFail code:" + code);
		// Codes 2 and 4 are logged as a server token error and end the retry chain. Any other
		// code, for example 302, schedules RELOGIN_IM after 60 * 1000 = 60000 ms.
		if (4 == code || 2 == code) {
			Logan.d(TAG, "handleLoginFail " + "服务端返回的token错误, code" + code);
		} else {
			sendMessageDelayed(RELOGIN_IM, 0, 60 * 1000);//一分钟后调重新登录im的方法
		}
	}

	/**
	 * Checks run in a fixed order: a match-tab switch, then a live-mode switch, then the version
	 * and switch record. Each of the first two returns true when it consumes the message, and the
	 * handler stops there.
	 */
	private static IReceiveActiveMessageCallBack mActiveMessageCallBack = (topic, content) -> {
		Logan.w5(PsMsService.TAG, "===获取活跃用户content成功===" + content);
		if (!TextUtils.isEmpty(content)) {
			//赛程tab栏
			boolean b = isMatchTabChanged(content);
			if (b) {
				return;
			}
			//直播模式
			boolean c = isUpdataLiveMode(content);
			if (c) {
				return;
			}
			// Acts only when version and channel both equal the running app's values and
			// clientType is 1. It then stores the active-user and force-login switches in shared
			// preferences and asks GreenAnchorFillerUtil to query again.
			LineServiceData2 appVersion = JsonUtil.parseObject(content, LineServiceData2.class);
			//判断渠道号清单+版本号
			if (appVersion.getVersion().equals(AppUtils.getVersionName())
					&& appVersion.getChannel().equals(AppUtils.getChannel())
					&& appVersion.getClientType() == 1) {
				Logan.w5(PsMsService.TAG, "===获取活跃用户 更新开关===");
				AndroidSpUtils.put("SP_Active_User_Switch", appVersion.getActiveUserSwitch());
				AndroidSpUtils.put("sp_force_login_switch", appVersion.getForceLoginSwitch());
				GreenAnchorFillerUtil.instance.queryGreenLive();

			}
		}

	};

	/**
	 * Parsing and dispatch are handed to SingleThreadPool, so they run off the thread that
	 * delivered the message.
	 */
	private final static IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack = (topic, content) -> SingleThreadPool.getInstance().execute(() -> {
		ImPsParser.parseAndDispatch(topic, content);
	});

	private static IReceiveDomainUpdateMessageCallBack mIReceiveDomainMessageCallBack = (topic, content) -> {
		// The catch keeps a malformed domain payload from throwing back into the IM receiver.
		try {
			Logan.d(TAG, "域名更新消息处理:" + content);
			if (!TextUtils.isEmpty(content)) {
				System.out.println("域名更新消息处理:" + content);
				TYDomainProviderSDK.handleDomainUpdateMessage(content);
			}
		} catch (Exception e) {
			Logan.d(TAG, "域名更新消息处理:" + e.getMessage());
			e.printStackTrace();
		}
	};

	private static IReceiveMemberMessageCallBack mIReceiveMemberLevelMessageCallBack = (topic, content) -> {

	};

	/**
	 * Content counts as a command only if it parses to a PsCmd and also has a "cmdType" key. A
	 * parsed object alone does not show the key was present, and cmdType 0 triggers a domain
	 * refresh.
	 */
	private static IReceiveImGraySwitchMessageCallBack mIReceiveRoomMessageCallBack = (topic, content) -> {
		Logan.w1("聊天室/switch", "聊天室切换推送/content="+ DefaultV.defaultIfNullEmpty(content));
		if (!TextUtils.isEmpty(content)) {
			try {
				PsCmd psCmd = JsonUtil.parseObject(content, PsCmd.class);
				if (psCmd != null && new JSONObject(content).has("cmdType")) {
					handlePushCmd(psCmd);
				} else {
					ImActiveType imActiveType = JsonUtil.parseObject(content, ImActiveType.class);
					if (imActiveType != null) {
						// Nothing changes unless the incoming main type or gray type differs from
						// the stored value.
						if (!imActiveType.getImType().equals(GrayImHelper.getInstance().getImType()) || !imActiveType.getGrayImType().equals(GrayImHelper.getInstance().getGrayImType())) {
							// Local messages are cleared only when the main type changes. For
							// stored "1"/"2" and incoming "1"/"3", this is false.
							boolean isNeedClearLocalMessage = !imActiveType.getImType().equals(GrayImHelper.getInstance().getImType());

							GrayImHelper.getInstance().setImType(imActiveType.getImType());
							GrayImHelper.getInstance().setGrayImType(imActiveType.getGrayImType());

							// When the new main type equals the gray type, the gray type is reset
							// to "0"; for example, "2"/"2" is stored as "2"/"0".
							if (!TextUtils.isEmpty(GrayImHelper.getInstance().getImType()) && GrayImHelper.getInstance().getImType().equals(GrayImHelper.getInstance().getGrayImType())) {
								GrayImHelper.getInstance().setGrayImType("0");
							}
							GrayImHelper.getInstance().setNeedClearLocalMessage(isNeedClearLocalMessage);

							LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(isNeedClearLocalMessage);

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private static IReceiveAnchorInfoMessageCallBack mIReceiveAnchorHotMessageCallBack = (topic, content) -> {
		// Every message is appended to a file before the empty-content check.
		AppendFile.append(topic, content);
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				// optInt returns 0 when "type" is missing, so nothing is posted. The same holds
				// for any value outside 1 to 9. Observers must use these key strings exactly,
				// including their trailing characters.
				int type = jsonObject.optInt("type");
				String data = jsonObject.optString("data");
				if (1 == type) {//主播信息
					LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class)
							.post(GsonUtil.fromJson(data, AnchorInfo.class));
				} else if (2 == type) {//vip开通等级
					LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class)
							.post(GsonUtil.fromJson(data, VipOpenEmperor.class));
				} else if (3 == type) {//全站大礼物跑马灯
					LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class)
							.post(GsonUtil.fromJson(data, VipBigGiftGlobalMarquee.class));
				} else if (4 == type) {//等级更新
					LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class)
							.post(GsonUtil.fromJson(data, LiveWealthLevel.class));
				} else if (5 == type) {//连击更新
					LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class)
							.post(GsonUtil.fromJson(data, LiveGiftFeedback.class));
				} else if (6 == type) {//使用广播
					// Types 6 and 7 share the LiveBroadcastMsg class but post on different keys;
					// types 8 and 9 do the same with LuckyPkgMsg.
					LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class)
							.post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
				} else if (7 == type) {//拒绝广播
					LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver——", LiveBroadcastMsg.class)
							.post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
				} else if (8 == type) {//幸运红包
					LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver—s—", LuckyPkgMsg.class)
							.post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
				} else if (9 == type) {//开奖
					LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver—s—", LuckyPkgMsg.class)
							.post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private static void handlePushCmd(PsCmd psCmd) {
		// Only cmdType 0 is handled: domains are refreshed, and HandlerTimerService.updateDomain
		// runs in the completion callback.
		if (psCmd.cmdType == 0) {
			TYDomainProviderSDK.refreshDomains(new Callback<Void>() {
				@Override
				public void onCallback(Void aVoid) {
					HandlerTimerService.updateDomain();
					return;
				}
			});
		}
	}

	/**
	 * 「赛事切换」
	 * messageType 为 "0"、clientType 为 "1" 且当前渠道在 channel 列表中时，
	 * 解析 content 并保存新的赛程 tab 配置
	 */
	private static boolean isMatchTabChanged(String msgContent) {
		try {
			JSONObject json = new JSONObject(msgContent);
			if (json.has("messageType")) {
				String messageType = json.getString("messageType");// 0：赛事/切换。1：直播/切换
				// getString throws JSONException when "clientType", "channel" or "content" is
				// absent; the catch turns that into false, so the caller moves on to the next
				// check.
				String clientType = json.getString("clientType");// 客户端类型：1：Android 2：IOS

				if (TextUtils.equals(messageType, "0") && TextUtils.equals(clientType, "1")) {
					String channels = json.getString("channel");//适用渠道
					if (TextUtils.isEmpty(channels)) {
						return false;
					}
					// Channels are matched exactly, with no trimming. For "m08, m09", the entry "
					// m09" will not match "m09".
					String[] channelList = channels.split(",");
					for (String channel : channelList) {
						if (TextUtils.equals(channel, AppUtils.getChannel())) {
							String data = json.getString("content");
							MatchTabBean bean = GsonUtil.fromJson(data, MatchTabBean.class);
							ScoreTabUtil.INSTANCE.saveChangedTabBean(bean);
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "getJsonObject: ", e);
		}
		return false;
	}

	/**
	 * {
	 * "messageType": "0",			//0：赛事/切换。1：直播切换
	 * "clientType": "1",			//客户端（1：安卓 2:ios）
	 * "channel": "m08,m09",		//适用渠道（多个渠道的情况下，渠道间用逗号分隔）
	 * "domainType": "1",			//域名类型（1：基础域名，2：附加域名）。默认1
	 * "version": "1.0.0",			//需要更新版本号（安卓和 ios 版本号对应）
	 * "content": {..."
	 * }
	 */
	private static boolean isUpdataLiveMode(String msgContent) {
		try {
			JSONObject json = new JSONObject(msgContent);
			if (json.has("messageType")) {
				String messageType = json.getString("messageType");// 0：赛事/切换。1：直播/切换
				String clientType = json.getString("clientType");// 客户端类型：1：Android 2：IOS
				// Unlike the match-tab check, this one requires "version"; if it is missing,
				// getString throws and the result is false.
				String version = json.getString("version");// 需要更新版本号（安卓和 ios 版本号对应）

				if (TextUtils.equals(messageType, "1")
						&& TextUtils.equals(clientType, "1")
						&& version.equals(AppUtils.getVersionName())) {
					String channels = json.getString("channel");//适用渠道
					if (TextUtils.isEmpty(channels)) {
						return false;
					}
					String[] channelList = channels.split(",");
					for (String channel : channelList) {
						if (TextUtils.equals(channel, AppUtils.getChannel())) {
							// No payload content is parsed; observers only receive true as a
							// prompt.
							LiveEventBus.get(
									"KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "getJsonObject: ", e);
		}
		return false;
	}


	@Override
	public void initService() {
		// Set before the try block, so it stays true even if setup throws part-way.
		running = true;
		try {
			PsUtils.getInstance().registerMatchMessageCallBack(mIReceiveMatchMessageCallBack);
			PsUtils.getInstance().registerAnchorInfoMessageCallBack(mIReceiveAnchorHotMessageCallBack);//接收主播相关通知
			PsUtils.getInstance().registerImGraySwitchMessageCallBack(mIReceiveRoomMessageCallBack);
			PsUtils.getInstance().registerDomainUpdateMessageCallBack(mIReceiveDomainMessageCallBack);
			PsUtils.getInstance().registerMemberMessageCallBack(mIReceiveMemberLevelMessageCallBack);
			PsUtils.getInstance().registerActiveMessageCallBack(mActiveMessageCallBack);

			//定义线程池
			LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(4000);
			// One worker thread and a queue bounded at 4000. When the queue is full, extra tasks
			// go to MyRejectedExecutionHandler.
			threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue, new MyRejectedExecutionHandler());

			// Both values must be set before LoginIM, because LoginIM and joinChatRoom read
			// mThirdImClient and matchPushRoomId.
			mThirdImClient = PsUtils.getInstance().getClient();
			matchPushRoomId = PsUtils.getInstance().getRoomId();

			LoginIM();

			useJobServiceForKeepAlive();
		} catch (Exception e) {
			Logan.d(TAG, "initService:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * The isLogin parameter hides the field of the same name. On failure, RELOGIN_IM is scheduled
	 * again after 60 s with no retry limit. On success, the returned data is used as the token
	 * with the same accid.
	 */
	public void getIMToken(String accid, int isLogin, ILoginCallback loginCallback) {
		Logan.w5(TAG, "开始获取token/uid="+ DefaultV.defaultIfNullEmpty(accid)+"/isLogin="+isLogin);
		imHttpApi.fetchNimAccid(accid, isLogin, new OnUICallback<String>() {
			@Override
			public void onUIFailed(int errCallCode, String errMsg) {
				Logan.w5(TAG, "获取token失败code="+errCallCode+"/msg="+ DefaultV.defaultIfNullEmpty(errMsg));
				Logan.d(TAG, "getNIMToken onFailed errCode:" + errCallCode);
				sendMessageDelayed(RELOGIN_IM, 0, 60 * 1000);//一分钟后调重新登录im的方法
			}

			@Override
			public void onUISuccess(String data) {
				Logan.w5(TAG, "获取token成功");
				mThirdImClient.login(accid, data, loginCallback);
			}
		});
	}

	@Override
	public String getServerName() {
		return SERVERNAME;
	}

	@Override
	public String getChannelId() {
		return CHANNEL_ID;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only runs when started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 房间聊天室
	 */
	private synchronized void joinChatRoom() {
		// Joins five rooms on each call. Only the first, the match push room, retries on failure:
		// after 60 s, and only while isLogin is true. The other four only log. Their ids are read
		// from PsUtils on every call.
		Logan.d(TAG, "joinChatRoom roomId:" + matchPushRoomId);

		observeChatRoomOnlineStatus();//房间聊天室状态注册接口调用

		mThirdImClient.joinChatRoom(String.valueOf(matchPushRoomId), new ICallback() {
			@Override
			public void onSuccess() {
				Logan.d(TAG, "joinChatRoom onSuccess");
			}

			@Override
			public void onFail(int code) {
				Logan.d(TAG, "joinChatRoom onFail");
				if (isLogin) {
					sendMessageDelayed(JOIN_ROOM_FAIL, code, 60 * 1000);//一分钟后进入房间
				}
			}
		});


		mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getSwitchRoomId()), new ICallback() {
			@Override
			public void onSuccess() {
				Logan.w1("聊天室/switch", "加入云信聊天室切换推送成功");
			}

			@Override
			public void onFail(int code) {
				Logan.w1("聊天室/switch", "加入云信聊天室切换推送失败");
			}
		});
        /*domain_update 加入聊天室*/
		mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getDomainUpdateRoomId()), new ICallback() {
			@Override
			public void onSuccess() {
				Logan.w1("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
			}

			@Override
			public void onFail(int code) {
				Logan.w1("聊天室/DomainUpdate", "加入云信聊天室切换推送失败");
			}
		});
        /*会员体系、等级更新、vip信息更新、经验值更新--消息推送 加入聊天室*/
		mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getMemberRoomId()), new ICallback() {
			@Override
			public void onSuccess() {
				Logan.w1("会员体系_join_room", "加入云信会员体系经验值推送成功");
			}

			@Override
			public void onFail(int code) {
				Logan.w1("会员体系_join_room", "加入云信会员体系经验值推送失败");
			}
		});
        /*活跃用户--消息推送 加入聊天室*/
		mThirdImClient.joinChatRoom(String.valueOf(PsUtils.getInstance().getActiveUserRoomId()), new ICallback() {
			@Override
			public void onSuccess() {
				Logan.w1(TAG, "join云信房间活跃用户成功" + PsUtils.getInstance().getActiveUserRoomId());
			}

			@Override
			public void onFail(int code) {
				Logan.w1(TAG, "join云信活跃用户房间失败");
			}
		});
	}

	/**
	 * Only logs status codes together with the static match room id.
	 */
	static IChatRoomOnlineStatus iChatRoomOnlineStatus = new IChatRoomOnlineStatus() {

		@Override
		public void onlineStatus(int status) {
			Logan.d(TAG, "chatRoom(" + matchPushRoomId + ") online status code:" + status);
		}

		@Override
		public void onJoinStatus(int reason) {
			Logan.d(TAG, "chatRoom(" + matchPushRoomId + ") onJoin Status code:" + reason);
		}

	};

	private synchronized void observeChatRoomOnlineStatus() {
		mThirdImClient.observeChatRoomOnlineStatus(String.valueOf(matchPushRoomId), iChatRoomOnlineStatus);
	}

	private synchronized void observeUserOnlineStatus() {
		mThirdImClient.observeUserOnlineStatus(null);
	}

	private void reLolinIM() {
		// Receivers are removed first, so the success path can register them again.
		PsUtils.getInstance().unregisterMessageReceivers();
		LoginIM();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending RELOGIN_IM and JOIN_ROOM_FAIL messages are removed below, so no retry runs after
		// destroy.
		running = false;
		PsUtils.getInstance().unregisterMessageReceivers();
		if (mThirdImClient != null) {
			mThirdImClient.unObserveUserOnlineStatus();
			mThirdImClient.unObserveChatRoomOnlineStatus();
		}
		if (threadPoolExecutor != null) {
			try {
				// After shutdown, queued tasks still run, and the rejection handler returns
				// without re-executing.
				threadPoolExecutor.shutdown();//调用shutdown()方法后，不能再向线程队列中添加任务了。
				threadPoolExecutor = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

		Logan.d(TAG, "onDestroy");
	}

	/**
	 * 线程池拒绝策略
	 */
	public static class MyRejectedExecutionHandler implements RejectedExecutionHandler {
		@Override
		public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
			// Reached when the single thread is busy and the 4000-slot queue is full. A shut-down
			// executor silently discards the task.
			if (executor == null || executor.isShutdown()) {
				return;
			}
			// Drops the oldest queued tasks, at most 100, while more than 3500 remain. From 4000
			// the loop drops 100 and leaves 3900. With 3900 still above 3000, System.gc runs, and
			// then execute queues the task in a freed slot.
			for (int i = 0; i < 100; i++) {
				if (executor.getQueue().size() > 3500) {
					executor.getQueue().poll(); //可以直接丢掉
				} else {
					break;
				}
			}
			if (executor.getQueue().size() > 3000) {
				System.gc();
			}
			executor.execute(task);
		}
	}

	/**
	 * Sends immediately. arg1 passes the code, which handleLoginFail reads for LOGIN_FAIL.
	 */
	private void sendHnadlerMessage(int type, int code) {
		if (mHandler != null) {
			Message message = new Message();
			message.what = type;
			message.arg1 = code;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Same as sendHnadlerMessage but delayed by timeMilles; exceptions are caught so a failed post
	 * cannot escape into a callback.
	 */
	private void sendMessageDelayed(int type, int code, long timeMilles) {
		try {
			if (mHandler != null) {
				Message message = new Message();
				message.what = type;
				message.arg1 = code;
				mHandler.sendMessageDelayed(message, timeMilles);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 通过 JobScheduler 周期任务保活
	 */
	@SuppressLint("MissingPermission")
	private void useJobServiceForKeepAlive() {
		JobScheduler mJobScheduler;
		mJobScheduler = (JobScheduler) this.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		if (mJobScheduler == null) {
			return;
		}
		// cancelAll removes every job this app has scheduled, not just job 1024, before the job is
		// scheduled again.
		mJobScheduler.cancelAll();
		JobInfo.Builder builder = new JobInfo.Builder(1024,
				new ComponentName(this.getPackageName(), ScheduleService.class.getName()));
		builder.setPeriodic(15 * 1000);
		// A persisted job is kept across device reboots.
		builder.setPersisted(true);
		builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
		// schedule returns RESULT_FAILURE (0) on failure; the failure is only logged, and the
		// service keeps running.
		if (mJobScheduler.schedule(builder.build()) <= 0) {
			Log.w(TAG, "schedule error！");
		}
	}
}
