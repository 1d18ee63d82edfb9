/*
 * Defines a cross-process contract of 69 operations and the Binder plumbing that carries each call
 * between processes. A caller gets an SDKInterface from Stub.asInterface. In the same process that
 * is the Stub subclass itself; otherwise it is a Proxy that flattens each call into a Parcel,
 * starting with the interface descriptor and sent under a numeric transaction code. On the
 * receiving side Stub.onTransact checks the descriptor, reads the arguments back in the order the
 * proxy wrote them, calls the matching method, and writes an exception header plus any return
 * value. Listener arguments travel as binder objects so the other process can call back, and
 * Default supplies methods that do nothing and return false or null.
 */
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.DramaInfoBean;
import com.hpplay.sdk.source.bean.SinkTouchEventArea;
import com.hpplay.sdk.source.bean.VideoFrameBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Every method declares RemoteException because Stub.Proxy may carry the call to another process,
 * where a dead peer or a failed transaction surfaces as that exception. A caller holding the local
 * Stub subclass calls the methods directly, with no parcels involved.
 */
public interface SDKInterface extends IInterface {
    /**
     * Returns nothing to the caller. The list travels as a typed list and the listener as a
     * binder, and the reply parcel carries only the exception header, so any per-device answer has
     * to come back through that listener.
     */
    void checkOnline(AIOnLineCheckListener listener, List<LelinkServiceInfo> list) throws RemoteException;

    void clearCache() throws RemoteException;

    /**
     * The result crosses the process boundary as an int in the reply, 1 for true and 0 for false.
     * The proxy treats any nonzero int as true.
     */
    boolean checkFeature(int type, LelinkServiceInfo lelinkServiceInfo) throws RemoteException;

    /**
     * A null device can be sent: the proxy writes a 0 presence flag instead of the object, and the
     * receiving side passes null to the implementation.
     */
    void connect(LelinkServiceInfo lelinkServiceInfo) throws RemoteException;

    /**
     * The boolean is sent as an int after the URL and the position, so the receiver must read
     * device, string, int, int in exactly that order.
     */
    void connectDevice(LelinkServiceInfo lelinkServiceInfo, String url, int position, boolean onlyCasting) throws RemoteException;

    void disconnect() throws RemoteException;

    void disconnectAll() throws RemoteException;

    /**
     * The returned string is written with writeString and read with readString, so a null result
     * from the implementation reaches the caller as null.
     */
    String getOption(int option) throws RemoteException;

    /**
     * Uses the same layout as getOption, one int in and one string out, but travels under code 50
     * instead of 46. The two requests differ only in that code.
     */
    String getOptionValue(int option) throws RemoteException;

    /**
     * Across processes the caller receives a list freshly built from the reply parcel. In the same
     * process asInterface returns the implementing object itself, so the caller gets whatever list
     * object the implementation returns.
     */
    List<LelinkServiceInfo> getDeviceList() throws RemoteException;

    /**
     * The six strings are written and read purely by position. Swapping two of them in a caller
     * still compiles and transacts without error, but hands the implementation the wrong values.
     */
    void init(String appId, String uid, String sdkType, String pkgName, String pkgVersion, String sdkVersion)  throws RemoteException;

    boolean isConnected(LelinkServiceInfo lelinkServiceInfo)  throws RemoteException;

    boolean isDeviceOnline(LelinkServiceInfo lelinkServiceInfo)  throws RemoteException;

    boolean isPaired(LelinkServiceInfo lelinkServiceInfo)  throws RemoteException;

    void pause()  throws RemoteException;

    void release()  throws RemoteException;

    void resume()  throws RemoteException;

    void removeDevice(LelinkServiceInfo info) throws RemoteException;

    void reset() throws RemoteException;

    /**
     * The device goes first with its presence flag, then the command string; case 62 reads them
     * back in that order.
     */
    void sendCommand(LelinkServiceInfo lelinkServiceInfo, String command)  throws RemoteException;

    /**
     * The whole frame is copied into the request parcel on every call, so frame size is bounded by
     * the binder transaction buffer. An oversized frame fails with the platform's
     * TransactionTooLargeException, which is a RemoteException.
     */
    void sendVideoFrame(byte[] data, VideoFrameBean videoFrameBean)  throws RemoteException;

    void setAppId(String appId)  throws RemoteException;

    void setAuthListener(AIAuthListener listener)  throws RemoteException;

    void setBrowseResultListener(AIBrowseResultListener listener)  throws RemoteException;

    void setCloudMirrorPlayListener(AICloudMirrorPlayListener listener)  throws RemoteException;

    void setCommonListener(AICommonListener listener)  throws RemoteException;

    void setConnectStatusListener(AIConnectStatusListener listener)  throws RemoteException;

    void setDaPlayListener(AIDaPlayListener listener)  throws RemoteException;

    void setDebugAVListener(AIDebugAVListener listener)  throws RemoteException;

    void setDebugEnabled(boolean enabled)  throws RemoteException;

    void setDimensions(int width, int height)  throws RemoteException;

    void setFavoriteDeviceListener(AIFavoriteDeviceListener listener)  throws RemoteException;

    void setHistoryDeviceListener(AIHistoryDeviceListener listener)  throws RemoteException;

    /**
     * Both flags travel as separate ints in declaration order, and the receiver reads mute first
     * and dropFrame second.
     */
    void setAvEnabled(boolean mute, boolean dropFrame) throws RemoteException;

    void setLelinkPlayListener(AILelinkPlayListener listener)  throws RemoteException;

    void setMirrorChangeListener(AIMirrorChangeListener listener) throws RemoteException;

    void setMirrorNotifyListener(AIMirrorNotifyListener listener) throws RemoteException;
    
    void setLogCallback(AILogCallback callback)  throws RemoteException;

    void setMuted(boolean muted)  throws RemoteException;

    void setNewPlayListener(AINewPlayListener listener)  throws RemoteException;

    /**
     * A null params array is written as a length of -1 and read back as null by createStringArray,
     * so implementations see null as distinct from an empty array.
     */
    void setOptions(int option, String[] params)  throws RemoteException;

    void setPinCodeListener(AICreatePinCodeListener listener)  throws RemoteException;

    void setPlayerInfo(LelinkPlayerInfo info) throws RemoteException;

    /**
     * Takes the same listener type as setNewPlayListener but is a separate transaction, 69 against
     * 7, so the implementation receives the two registrations through different methods.
     */
    void setPlayListener(AINewPlayListener listener)  throws RemoteException;

    void setPreviewEnabled(boolean isPreview) throws RemoteException;

    void setProgress(int totalTime, int currentTime)  throws RemoteException;

    void setReceiverPropertiesCallback(AIReceiverPropertiesCallback callback) throws RemoteException;

    void setRelevantInfoListener(AIRelevantInfoListener listener)  throws RemoteException;

    void setSearchBannerCallback(AISearchBannerDataCallback callback)  throws RemoteException;

    void setSendPassCallback(AISendPassCallback callback)  throws RemoteException;

    void setServiceInfoParseListener(AIServiceInfoParseListener listener) throws RemoteException;

    void setServiceInfoListParseListener(AIServiceInfoListParseListener listener) throws RemoteException;

    void setShortUrlListener(AICreateShortUrlListener listener)  throws RemoteException;

    void setSinkKeyEventListener(AISinkKeyEventListener listener)  throws RemoteException;

    /**
     * Three values go in a fixed order: the area with its presence flag, the ratio as a float,
     * then the listener binder.
     */
    void setTouchEventListener(SinkTouchEventArea sinkTouchEventArea, float ratio, AISinkTouchEventListener listener) throws RemoteException;

    void setUid(String uid)  throws RemoteException;

    void setVolume(int volume)  throws RemoteException;

    /**
     * The boolean is sent as an int ahead of the list. A null list is written with length -1 and
     * arrives as null.
     */
    void setSearchResult(boolean selection, List<LelinkServiceInfo> lelinkServices)  throws RemoteException;

    void sendAudioFrame(byte[] data, AudioFrameBean audioFrameBean)  throws RemoteException;

    void startPlay(String url, int start, boolean onlyAudio)  throws RemoteException;

    void startScreenRecord(String path, ScreenRecordListener screenRecordListener) throws RemoteException;

    /**
     * Four values travel in declaration order: the flag as an int, the typed list, the string and
     * the int.
     */
    void startSearch(boolean selection, List<LelinkServiceInfo> lelinkServices, String className, int type) throws RemoteException;

    void stopMirror() throws RemoteException;

    void stopPlay()  throws RemoteException;

    /**
     * The beans go as a typed array, so a null array arrives as null. The three ints follow in
     * declaration order.
     */
    void sendDramaInfo(DramaInfoBean[] dramaInfoBeans, int currentTime, int totalTime, int timeOffset) throws RemoteException;

    void updateDeviceList(List<LelinkServiceInfo> lelinkServiceInfoList) throws RemoteException;

    void updatePlayerInfo(LelinkPlayerInfo info) throws RemoteException;

    void seekTo(int time)  throws RemoteException;

    /**
     * The list is written before the int, unlike setSearchResult where the flag precedes the list,
     * so each method pair keeps its own order.
     */
    void setDeviceList(List<LelinkServiceInfo> services, int source) throws RemoteException;

    /**
     * Fallback implementation whose void methods do nothing, whose boolean queries return false
     * and whose getters return null. A subclass can override only the methods it needs.
     */
    class Default implements SDKInterface {
        @Override
        public void checkOnline(AIOnLineCheckListener listener, List<LelinkServiceInfo> services) throws RemoteException {
        }

        @Override
        public void clearCache() throws RemoteException {
        }

        @Override
        public boolean checkFeature(int cmd, LelinkServiceInfo info) throws RemoteException {
            // Reports every feature as unsupported for any id and any device, including a null
            // device.
            return false;
        }

        @Override
        public void connect(LelinkServiceInfo info) throws RemoteException {
        }

        @Override
        public void connectDevice(LelinkServiceInfo info, String playUrl, int startTime, boolean isMirror) throws RemoteException {
        }

        @Override
        public void disconnect() throws RemoteException {
        }

        @Override
        public void disconnectAll() throws RemoteException {
        }

        @Override
        public String getOption(int option) throws RemoteException {
            return null;
        }

        @Override
        public String getOptionValue(int option) throws RemoteException {
            return null;
        }

        @Override
        public List<LelinkServiceInfo> getDeviceList() throws RemoteException {
            // Returns null rather than an empty list, so code that can reach this fallback must
            // null-check the result.
            return null;
        }

        @Override
        public void init(String appId, String uid, String appVersion, String cacheDir, String sdkVersion, String betaNumber) throws RemoteException {
        }

        @Override
        public boolean isConnected(LelinkServiceInfo info) throws RemoteException {
            return false;
        }

        @Override
        public boolean isDeviceOnline(LelinkServiceInfo info) throws RemoteException {
            return false;
        }

        @Override
        public boolean isPaired(LelinkServiceInfo info) throws RemoteException {
            return false;
        }

        @Override
        public void pause() throws RemoteException {
        }

        @Override
        public void release() throws RemoteException {
        }

        @Override
        public void removeDevice(LelinkServiceInfo info) throws RemoteException {
        }

        @Override
        public void reset() throws RemoteException {
        }

        @Override
        public void resume() throws RemoteException {
        }

        @Override
        public void sendCommand(LelinkServiceInfo info, String command) throws RemoteException {
        }

        @Override
        public void sendVideoFrame(byte[] data, VideoFrameBean info) throws RemoteException {
        }

        @Override
        public void setAppId(String appId) throws RemoteException {
        }

        @Override
        public void setAuthListener(AIAuthListener listener) throws RemoteException {
        }

        @Override
        public void setBrowseResultListener(AIBrowseResultListener listener) throws RemoteException {
        }

        @Override
        public void setCloudMirrorPlayListener(AICloudMirrorPlayListener listener) throws RemoteException {
        }

        @Override
        public void setCommonListener(AICommonListener listener) throws RemoteException {
        }

        @Override
        public void setConnectStatusListener(AIConnectStatusListener listener) throws RemoteException {
        }

        @Override
        public void setDaPlayListener(AIDaPlayListener listener) throws RemoteException {
        }

        @Override
        public void setDebugAVListener(AIDebugAVListener listener) throws RemoteException {
        }

        @Override
        public void setDebugEnabled(boolean debugEnabled) throws RemoteException {
        }

        @Override
        public void setDimensions(int width, int height) throws RemoteException {
        }

        @Override
        public void setFavoriteDeviceListener(AIFavoriteDeviceListener listener) throws RemoteException {
        }

        @Override
        public void setHistoryDeviceListener(AIHistoryDeviceListener listener) throws RemoteException {
        }

        @Override
        public void setAvEnabled(boolean mute, boolean dropFrame) throws RemoteException {
        }

        @Override
        public void setLelinkPlayListener(AILelinkPlayListener listener) throws RemoteException {
        }

        @Override
        public void setMirrorChangeListener(AIMirrorChangeListener listener) throws RemoteException {
        }

        @Override
        public void setMirrorNotifyListener(AIMirrorNotifyListener listener) throws RemoteException {
        }
        
        @Override
        public void setLogCallback(AILogCallback listener) throws RemoteException {
        }

        @Override
        public void setMuted(boolean muted) throws RemoteException {
        }

        @Override
        public void setNewPlayListener(AINewPlayListener listener) throws RemoteException {
        }

        @Override
        public void setOptions(int option, String[] params) throws RemoteException {
        }

        @Override
        public void setPinCodeListener(AICreatePinCodeListener listener) throws RemoteException {
        }

        @Override
        public void setPlayerInfo(LelinkPlayerInfo info) throws RemoteException {
        }

        @Override
        public void setPlayListener(AINewPlayListener listener) throws RemoteException {
        }

        @Override
        public void setPreviewEnabled(boolean isPreview) throws RemoteException {
        }

        @Override
        public void setProgress(int totalTime, int currentTime) throws RemoteException {
        }

        @Override
        public void setReceiverPropertiesCallback(AIReceiverPropertiesCallback listener) throws RemoteException {
        }

        @Override
        public void setRelevantInfoListener(AIRelevantInfoListener listener) throws RemoteException {
        }

        @Override
        public void setSearchBannerCallback(AISearchBannerDataCallback listener) throws RemoteException {
        }

        @Override
        public void setSendPassCallback(AISendPassCallback listener) throws RemoteException {
        }

        @Override
        public void setServiceInfoParseListener(AIServiceInfoParseListener listener) throws RemoteException {
        }

        @Override
        public void setServiceInfoListParseListener(AIServiceInfoListParseListener listener) throws RemoteException {
        }

        @Override
        public void setShortUrlListener(AICreateShortUrlListener listener) throws RemoteException {
        }

        @Override
        public void setSinkKeyEventListener(AISinkKeyEventListener listener) throws RemoteException {
        }

        @Override
        public void setTouchEventListener(SinkTouchEventArea info, float ratio, AISinkTouchEventListener listener) throws RemoteException {
        }

        @Override
        public void setUid(String uid) throws RemoteException {
        }

        @Override
        public void setVolume(int volume) throws RemoteException {
        }

        @Override
        public void setSearchResult(boolean isCloudDevice, List<LelinkServiceInfo> serviceInfos) throws RemoteException {
        }

        @Override
        public void sendAudioFrame(byte[] data, AudioFrameBean info) throws RemoteException {
        }

        @Override
        public void startPlay(String url, int startTime, boolean isMirror) throws RemoteException {
        }

        @Override
        public void startScreenRecord(String path, ScreenRecordListener listener) throws RemoteException {
        }

        @Override
        public void startSearch(boolean isCloudDevice, List<LelinkServiceInfo> serviceInfos, String className, int type) throws RemoteException {
        }

        @Override
        public void stopMirror() throws RemoteException {
        }

        @Override
        public void stopPlay() throws RemoteException {
        }

        @Override
        public void sendDramaInfo(DramaInfoBean[] data, int curSelect, int total, int offset) throws RemoteException {
        }

        @Override
        public void updateDeviceList(List<LelinkServiceInfo> serviceInfos) throws RemoteException {
        }

        @Override
        public void updatePlayerInfo(LelinkPlayerInfo info) throws RemoteException {
        }

        @Override
        public void seekTo(int position) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so this object cannot be written into a parcel as a live
            // SDKInterface the way a Stub or Proxy can.
            return null;
        }

        @Override
        public void setDeviceList(List<LelinkServiceInfo> services, int source) throws RemoteException {

        }
    }

    /**
     * Receiving-side base class. A subclass supplies the SDKInterface methods and onTransact
     * routes incoming codes to them; the static helpers choose between the local object and a
     * Proxy.
     */
    abstract class Stub extends Binder implements SDKInterface {
        /**
         * The proxy writes this string as the first item of every request, and enforceInterface
         * checks it in every dispatch case except the descriptor query. Both processes must use
         * exactly this string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.SDKInterface";
        /**
         * Codes run from 1 to 69 with one code per interface method. Proxy methods send literal
         * numbers rather than these constants, so renumbering means changing both the constant and
         * the literal in the matching proxy method.
         */
        static final int TRANSACTION_checkFeature = 29;
        static final int TRANSACTION_checkOnline = 54;
        static final int TRANSACTION_clearCache = 33;
        static final int TRANSACTION_connect = 15;
        static final int TRANSACTION_connectDevice = 20;
        static final int TRANSACTION_disconnect = 14;
        static final int TRANSACTION_disconnectAll = 34;
        static final int TRANSACTION_getDeviceList = 17;
        static final int TRANSACTION_getOption = 46;
        static final int TRANSACTION_getOptionValue = 50;
        /**
         * Cases 1 to 11 in onTransact are also written as bare numbers, so they would not follow
         * these constants if the constants were renumbered.
         */
        static final int TRANSACTION_init = 1;
        static final int TRANSACTION_isConnected = 16;
        static final int TRANSACTION_isDeviceOnline = 38;
        static final int TRANSACTION_isPaired = 39;
        static final int TRANSACTION_pause = 23;
        static final int TRANSACTION_release = 27;
        static final int TRANSACTION_removeDevice = 59;
        static final int TRANSACTION_reset = 56;
        static final int TRANSACTION_resume = 22;
        static final int TRANSACTION_sendAudioFrame = 41;
        static final int TRANSACTION_sendCommand = 62;
        static final int TRANSACTION_sendDramaInfo = 55;
        static final int TRANSACTION_sendVideoFrame = 42;
        static final int TRANSACTION_seekTo = 13;
        static final int TRANSACTION_setAppId = 35;
        static final int TRANSACTION_setAuthListener = 30;
        static final int TRANSACTION_setBrowseResultListener = 4;
        static final int TRANSACTION_setCloudMirrorPlayListener = 49;
        static final int TRANSACTION_setCommonListener = 53;
        static final int TRANSACTION_setConnectStatusListener = 9;
        static final int TRANSACTION_setDaPlayListener = 8;
        static final int TRANSACTION_setDebugAVListener = 5;
        static final int TRANSACTION_setDebugEnabled = 2;
        static final int TRANSACTION_setDeviceList = 65;
        static final int TRANSACTION_setDimensions = 64;
        static final int TRANSACTION_setFavoriteDeviceListener = 58;
        static final int TRANSACTION_setHistoryDeviceListener = 63;
        static final int TRANSACTION_setAvEnabled = 12;
        static final int TRANSACTION_setLelinkPlayListener = 6;
        static final int TRANSACTION_setMirrorChangeListener = 52;
        static final int TRANSACTION_setMirrorNotifyListener = 67;
        static final int TRANSACTION_setLogCallback = 51;
        static final int TRANSACTION_setMuted = 3;
        static final int TRANSACTION_setNewPlayListener = 7;
        static final int TRANSACTION_setOptions = 28;
        static final int TRANSACTION_setPinCodeListener = 31;
        static final int TRANSACTION_setPlayListener = 69;
        static final int TRANSACTION_setPlayerInfo = 19;
        static final int TRANSACTION_setPreviewEnabled = 37;
        static final int TRANSACTION_setProgress = 61;
        static final int TRANSACTION_setReceiverPropertiesCallback = 66;
        static final int TRANSACTION_setRelevantInfoListener = 40;
        static final int TRANSACTION_setSearchBannerCallback = 45;
        static final int TRANSACTION_setSearchResult = 47;
        static final int TRANSACTION_setSendPassCallback = 57;
        static final int TRANSACTION_setServiceInfoParseListener = 10;
        static final int TRANSACTION_setServiceInfoListParseListener = 11;
        static final int TRANSACTION_setShortUrlListener = 32;
        static final int TRANSACTION_setSinkKeyEventListener = 43;
        static final int TRANSACTION_setTouchEventListener = 44;
        static final int TRANSACTION_setUid = 36;
        static final int TRANSACTION_setVolume = 26;
        static final int TRANSACTION_startPlay = 18;
        static final int TRANSACTION_startScreenRecord = 68;
        static final int TRANSACTION_startSearch = 48;
        static final int TRANSACTION_stopMirror = 25;
        static final int TRANSACTION_stopPlay = 24;
        static final int TRANSACTION_updateDeviceList = 60;
        static final int TRANSACTION_updatePlayerInfo = 21;

        /**
         * Client-side object used when the binder belongs to another process. Each method obtains
         * a request parcel and a reply parcel, writes the descriptor and then the arguments, and
         * makes a blocking transact with flags 0. It then reads the exception header and any
         * result, and recycles both parcels in finally whether or not something threw.
         */
        private static class Proxy implements SDKInterface {
            /**
             * Consulted only when transact returns false. If it is null the proxy reads the reply
             * as usual instead of delegating.
             */
            public static SDKInterface defaultImpl;
            /**
             * Remote binder that every transaction is sent to. asBinder exposes it so the proxy
             * can itself be written into a parcel.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends code 1 with the six strings in parameter order, and onTransact case 1 reads
             * them back in that same order.
             */
            public void init(String appId, String uid, String sdkType, String pkgName, String pkgVersion, String sdkVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    _data.writeString(uid);
                    _data.writeString(sdkType);
                    _data.writeString(pkgName);
                    _data.writeString(pkgVersion);
                    _data.writeString(sdkVersion);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation is installed, is the call handed
                    // to it. Otherwise readException rethrows any exception the remote side
                    // recorded in the reply header.
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    // The local fallback receives the original Java arguments, not the already
                    // filled parcel.
                    Stub.getDefaultImpl().init(appId, uid, sdkType, pkgName, pkgVersion, sdkVersion);
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException or the fallback throws. Neither parcel may be used after this
                    // point.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 2. The flag travels as 1 or 0, and case 2 turns any nonzero int back into true.
             */
            public void setDebugEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    if (this.remote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDebugEnabled(enabled);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 3, with the same single-flag layout as setDebugEnabled.
             */
            public void setMuted(boolean isMuted) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isMuted ? 1 : 0);
                    if (this.remote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMuted(isMuted);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 4. The listener crosses as its binder, so the other process gets an object
             * whose calls come back into this process.
             */
            public void setBrowseResultListener(AIBrowseResultListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than skipped, so the
                    // receiver always finds exactly one binder slot to read.
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    // A strong binder reference lets the receiving process keep calling the
                    // listener after this call has returned.
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setBrowseResultListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 5, with a layout holding only the listener binder; case 5 rebuilds it with
             * AIDebugAVListener.Stub.asInterface.
             */
            public void setDebugAVListener(AIDebugAVListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDebugAVListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 6, with a layout holding only the listener binder; case 6 rebuilds it with
             * AILelinkPlayListener.Stub.asInterface.
             */
            public void setLelinkPlayListener(AILelinkPlayListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setLelinkPlayListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 7. Case 7 and case 69 both rebuild an AINewPlayListener but call
             * setNewPlayListener and setPlayListener respectively.
             */
            public void setNewPlayListener(AINewPlayListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setNewPlayListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 8, with a layout holding only the listener binder, matched by case 8.
             */
            public void setDaPlayListener(AIDaPlayListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDaPlayListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 9, with a layout holding only the listener binder, matched by case 9.
             */
            public void setConnectStatusListener(AIConnectStatusListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(9, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setConnectStatusListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 10; case 10 rebuilds the binder as an AIServiceInfoParseListener.
             */
            public void setServiceInfoParseListener(AIServiceInfoParseListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(10, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setServiceInfoParseListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 11; case 11 rebuilds the binder as an AIServiceInfoListParseListener, a
             * different code from the single-item parse listener.
             */
            public void setServiceInfoListParseListener(AIServiceInfoListParseListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(11, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setServiceInfoListParseListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 12 with two int flags. For example, setAvEnabled(true, false) writes 1 then 0,
             * and case 12 reads _arg0 = true and z = false.
             */
            public void setAvEnabled(boolean isMuted, boolean frameSkipping) throws RemoteException {
                // Starts at 1 and is cleared only when frameSkipping is false, so the int written
                // second always mirrors that flag.
                int i = 1;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isMuted ? 1 : 0);
                    if (!frameSkipping) {
                        i = 0;
                    }
                    _data.writeInt(i);
                    if (this.remote.transact(12, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAvEnabled(isMuted, frameSkipping);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 13. The position is sent unchanged as one int, and neither side shown here
             * checks its range.
             */
            public void seekTo(int position) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(position);
                    if (this.remote.transact(13, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().seekTo(position);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 14 carries only the descriptor. The reply holds just the exception header,
             * which readException checks.
             */
            public void disconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(14, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().disconnect();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 15. The device is preceded by a presence flag.
             */
            public void connect(LelinkServiceInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 flag lets the receiver tell a null device from a serialized one.
                    // It reads the flag and calls LelinkServiceInfo.CREATOR only when the flag is
                    // nonzero, so writeToParcel and CREATOR must agree on field order.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(15, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().connect(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 16. The device is sent with a presence flag and the answer comes back as one
             * int after the exception header.
             */
            public boolean isConnected(LelinkServiceInfo info) throws RemoteException {
                // Starts true and is flipped only when the reply int is 0, so a reply of 1, or any
                // other nonzero value, counts as connected.
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(16, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                    } else {
                        // When the fallback is used its answer is returned unchanged.
                        _result = Stub.getDefaultImpl().isConnected(info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 17 with no arguments. The reply carries a typed list that is rebuilt with
             * LelinkServiceInfo.CREATOR.
             */
            public List<LelinkServiceInfo> getDeviceList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(17, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // A list the service wrote as null arrives as null here, so callers see
                        // both null and empty lists.
                        return _reply.createTypedArrayList(LelinkServiceInfo.CREATOR);
                    }
                    List<LelinkServiceInfo> _result = Stub.getDefaultImpl().getDeviceList();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 18: the string, the int, then the flag as 1 or 0, read back in that order by
             * case 18 into _arg2, _arg3 and z.
             */
            public void startPlay(String key, int position, boolean onlyCasting) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeInt(position);
                    _data.writeInt(onlyCasting ? 1 : 0);
                    if (this.remote.transact(18, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startPlay(key, position, onlyCasting);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 19. The player info uses the same presence-flag pattern as devices and is
             * rebuilt on the other side by LelinkPlayerInfo.CREATOR.
             */
            public void setPlayerInfo(LelinkPlayerInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(19, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPlayerInfo(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 20. For example, connectDevice(info, "u", 30, true) writes 1, the fields of
             * info, "u", 30 and 1, and case 20 reads them into _argInfo, _arg2, _arg4 and
             * _arg3_bool.
             */
            public void connectDevice(LelinkServiceInfo info, String url, int currentPosition, boolean onlyCasting) throws RemoteException {
                // Holds the last flag: it is left at 1 and reset to 0 when onlyCasting is false.
                int i = 1;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(url);
                    _data.writeInt(currentPosition);
                    if (!onlyCasting) {
                        i = 0;
                    }
                    _data.writeInt(i);
                    if (this.remote.transact(20, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().connectDevice(info, url, currentPosition, onlyCasting);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 21. It has the same layout as setPlayerInfo but its own code, so the receiver
             * dispatches it to updatePlayerInfo rather than setPlayerInfo.
             */
            public void updatePlayerInfo(LelinkPlayerInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(21, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().updatePlayerInfo(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 22 carries only the descriptor, with no position argument.
             */
            public void resume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(22, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().resume();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 23 carries only the descriptor.
             */
            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(23, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().pause();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 24 carries only the descriptor and is a separate code from stopMirror, 25.
             */
            public void stopPlay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(24, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().stopPlay();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 25 carries only the descriptor.
             */
            public void stopMirror() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(25, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().stopMirror();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 26. The volume is written as a raw int, and neither side shown here clamps it.
             */
            public void setVolume(int volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(volume);
                    if (this.remote.transact(26, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setVolume(volume);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 27 carries only the descriptor. The reply is still read, so an exception thrown
             * during release on the other side reaches this caller.
             */
            public void release() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(27, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().release();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 28. The option int comes first, then the array as its length followed by each
             * string; case 28 reads the int and then calls createStringArray.
             */
            public void setOptions(int option, String[] params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(option);
                    _data.writeStringArray(params);
                    if (this.remote.transact(28, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setOptions(option, params);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 29. The feature id is written before the device, and case 29 reads them in the
             * same order into _arg3 and _argInfo.
             */
            public boolean checkFeature(int funcId, LelinkServiceInfo info) throws RemoteException {
                // Starts true and becomes false only on a reply int of 0, matching case 29, which
                // writes 1 or 0.
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(funcId);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(29, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().checkFeature(funcId, info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 30, with a layout holding only the listener binder, matched by case 30.
             */
            public void setAuthListener(AIAuthListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(30, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAuthListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 31; case 31 rebuilds the binder as an AICreatePinCodeListener.
             */
            public void setPinCodeListener(AICreatePinCodeListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(31, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPinCodeListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 32; case 32 rebuilds the binder as an AICreateShortUrlListener.
             */
            public void setShortUrlListener(AICreateShortUrlListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(32, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setShortUrlListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 33 carries only the descriptor.
             */
            public void clearCache() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(33, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().clearCache();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 34 carries only the descriptor and is distinct from disconnect, code 14.
             */
            public void disconnectAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(34, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().disconnectAll();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 35. A null appId is written with writeString and read back as null.
             */
            public void setAppId(String appId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    if (this.remote.transact(35, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAppId(appId);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 36, with the same single-string layout as setAppId.
             */
            public void setUid(String uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uid);
                    if (this.remote.transact(36, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setUid(uid);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 37 with one int flag.
             */
            public void setPreviewEnabled(boolean enable) throws RemoteException {
                // Starts at 0 and becomes 1 only when enable is true, giving the same 1 or 0 on
                // the wire as the ternary used elsewhere.
                int i = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (enable) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    if (this.remote.transact(37, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPreviewEnabled(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 38. Its layout matches isConnected, and case 38 writes the answer as 1 or 0.
             */
            public boolean isDeviceOnline(LelinkServiceInfo info) throws RemoteException {
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(38, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().isDeviceOnline(info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 39. It is read the same way as isDeviceOnline, and any nonzero reply int means
             * true.
             */
            public boolean isPaired(LelinkServiceInfo info) throws RemoteException {
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(39, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            _result = false;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().isPaired(info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 40; case 40 rebuilds the binder as an AIRelevantInfoListener.
             */
            public void setRelevantInfoListener(AIRelevantInfoListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(40, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setRelevantInfoListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 41. writeByteArray writes the length and then the bytes, and a null array is
             * written as length -1, which createByteArray on the other side turns back into null.
             */
            public void sendAudioFrame(byte[] data, AudioFrameBean bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    if (bean != null) {
                        _data.writeInt(1);
                        bean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(41, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendAudioFrame(data, bean);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 42, with the same layout as sendAudioFrame except that the metadata is a
             * VideoFrameBean rebuilt by VideoFrameBean.CREATOR.
             */
            public void sendVideoFrame(byte[] data, VideoFrameBean bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    if (bean != null) {
                        _data.writeInt(1);
                        bean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(42, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendVideoFrame(data, bean);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setSinkKeyEventListener(AISinkKeyEventListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(43, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setSinkKeyEventListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 44. For example, (area, 0.5f, listener) writes 1, the area fields, 0.5 and the
             * listener binder; case 44 reads them in that order.
             */
            public void setTouchEventListener(SinkTouchEventArea info, float ratio, AISinkTouchEventListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeFloat(ratio);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(44, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setTouchEventListener(info, ratio, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 45; case 45 rebuilds the binder as an AISearchBannerDataCallback.
             */
            public void setSearchBannerCallback(AISearchBannerDataCallback listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(45, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setSearchBannerCallback(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 46. The option goes out as one int and the result comes back as one string
             * after the exception header.
             */
            public String getOption(int option) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(option);
                    if (this.remote.transact(46, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    String _result = Stub.getDefaultImpl().getOption(option);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 47. The flag is written as 1 or 0 before the typed list, and case 47 reads z
             * first and then calls createTypedArrayList.
             */
            public void setSearchResult(boolean isCloud, List<LelinkServiceInfo> lelinkServices) throws RemoteException {
                int i = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (isCloud) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    _data.writeTypedList(lelinkServices);
                    if (this.remote.transact(47, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setSearchResult(isCloud, lelinkServices);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 48. The flag, the list, the string and the int are written in that order, and
             * case 48 reads them into _arg012, _arg19, _arg2 and _arg3.
             */
            public void startSearch(boolean isCloud, List<LelinkServiceInfo> lelinkServices, String delay, int locationNumRequired) throws RemoteException {
                int i = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (isCloud) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    _data.writeTypedList(lelinkServices);
                    _data.writeString(delay);
                    _data.writeInt(locationNumRequired);
                    if (this.remote.transact(48, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startSearch(isCloud, lelinkServices, delay, locationNumRequired);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 49; case 49 rebuilds the binder as an AICloudMirrorPlayListener.
             */
            public void setCloudMirrorPlayListener(AICloudMirrorPlayListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(49, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setCloudMirrorPlayListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 50, with the same one-int-in and one-string-out layout as getOption.
             */
            public String getOptionValue(int option) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(option);
                    if (this.remote.transact(50, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    String _result = Stub.getDefaultImpl().getOptionValue(option);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 51; case 51 rebuilds the binder with AILogCallback.Stub.asInterface.
             */
            public void setLogCallback(AILogCallback listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(51, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setLogCallback(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 52; case 52 rebuilds the binder as an AIMirrorChangeListener.
             */
            public void setMirrorChangeListener(AIMirrorChangeListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(52, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMirrorChangeListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 53; case 53 rebuilds the binder as an AICommonListener.
             */
            public void setCommonListener(AICommonListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(53, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setCommonListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 54. The listener binder goes before the device list, and case 54 reads them
             * into _arg013 and _arg19 in that order.
             */
            public void checkOnline(AIOnLineCheckListener listener, List<LelinkServiceInfo> lelinkServices) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    _data.writeTypedList(lelinkServices);
                    if (this.remote.transact(54, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().checkOnline(listener, lelinkServices);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 55. writeTypedArray writes the count and then each bean with flags 0; the three
             * ints follow and case 55 reads them as curSelect, total and offset.
             */
            public void sendDramaInfo(DramaInfoBean[] data, int curSelect, int total, int offset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedArray(data, 0);
                    _data.writeInt(curSelect);
                    _data.writeInt(total);
                    _data.writeInt(offset);
                    if (this.remote.transact(55, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendDramaInfo(data, curSelect, total, offset);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 56 carries only the descriptor.
             */
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(56, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().reset();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 57; case 57 rebuilds the binder as an AISendPassCallback.
             */
            public void setSendPassCallback(AISendPassCallback listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(57, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setSendPassCallback(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 58; case 58 rebuilds the binder as an AIFavoriteDeviceListener.
             */
            public void setFavoriteDeviceListener(AIFavoriteDeviceListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(58, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setFavoriteDeviceListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 59. The device uses the presence-flag pattern, so a null device reaches
             * removeDevice as null.
             */
            public void removeDevice(LelinkServiceInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.remote.transact(59, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeDevice(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 60. It carries only the typed list, and a null list arrives as null.
             */
            public void updateDeviceList(List<LelinkServiceInfo> lelinkServiceInfoList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(lelinkServiceInfoList);
                    if (this.remote.transact(60, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().updateDeviceList(lelinkServiceInfoList);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 61. The total is written before the current time, and case 61 passes its two
             * readInt calls in that order.
             */
            public void setProgress(int totalTime, int currentTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(totalTime);
                    _data.writeInt(currentTime);
                    if (this.remote.transact(61, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setProgress(totalTime, currentTime);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 62. The device with its flag comes first, then the command string.
             */
            public void sendCommand(LelinkServiceInfo info, String command) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(command);
                    if (this.remote.transact(62, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendCommand(info, command);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 63; case 63 rebuilds the binder as an AIHistoryDeviceListener.
             */
            public void setHistoryDeviceListener(AIHistoryDeviceListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(63, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setHistoryDeviceListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 64. The width is written before the height, and case 64 reads them in the same
             * order.
             */
            public void setDimensions(int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    if (this.remote.transact(64, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDimensions(width, height);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 65. The typed list comes first and the source int second.
             */
            public void setDeviceList(List<LelinkServiceInfo> services, int source) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(services);
                    _data.writeInt(source);
                    if (this.remote.transact(65, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDeviceList(services, source);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 66; case 66 rebuilds the binder as an AIReceiverPropertiesCallback.
             */
            public void setReceiverPropertiesCallback(AIReceiverPropertiesCallback listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(66, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setReceiverPropertiesCallback(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 67; case 67 rebuilds the binder as an AIMirrorNotifyListener.
             */
            public void setMirrorNotifyListener(AIMirrorNotifyListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(67, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMirrorNotifyListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 68. The path string is written before the listener binder, and case 68 reads
             * them into _arg1 and _arg018.
             */
            public void startScreenRecord(String path, ScreenRecordListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(68, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startScreenRecord(path, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 69, the highest code in use; case 69 routes it to setPlayListener.
             */
            public void setPlayListener(AINewPlayListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    if (this.remote.transact(69, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPlayListener(listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers this object under DESCRIPTOR, which lets queryLocalInterface find it when the
         * binder is used in its own process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder that belongs to this process yields the
         * registered object itself, so its calls skip parcels. Any other binder is wrapped in a
         * new Proxy.
         */
        public static SDKInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Finds the local object only if the binder lives in this process and was registered
            // under the same descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor that does not implement SDKInterface
            // is also wrapped in a Proxy rather than cast.
            if (iin == null || !(iin instanceof SDKInterface)) {
                return new Proxy(obj);
            }
            return (SDKInterface) iin;
        }

        /**
         * Proxy methods read the fallback through this getter at the moment transact returns
         * false.
         */
        public static SDKInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * The Stub is itself the binder, so passing it into a parcel shares this object with other
         * processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming transaction by its code. Each numbered case checks the
         * descriptor, reads arguments in the order the matching proxy wrote them, calls the method
         * on this object, writes the exception header and then any result, and returns true.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared flag for the cases that decode one boolean. It starts false, and each of
            // those cases sets it at most once before returning.
            boolean z = false;
            boolean _arg0;
            String _arg1;
            byte[] _arg09;
            SinkTouchEventArea _arg010;
            boolean _arg012;
            List<LelinkServiceInfo> _arg19;
            String _arg2;
            int _arg3;
            LelinkServiceInfo _argInfo;
            AIOnLineCheckListener _arg013;
            DramaInfoBean[] _arg014;
            ScreenRecordListener _arg018;
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the request's token is not
                    // DESCRIPTOR, so the method is never called with a mismatched parcel.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates the arguments left to right, so the six readString calls fill
                    // appId through sdkVersion in the order the proxy wrote them.
                    init(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    setDebugEnabled(z);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    setMuted(z);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    setBrowseResultListener(com.hpplay.sdk.source.AIBrowseResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    setDebugAVListener(com.hpplay.sdk.source.AIDebugAVListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    setLelinkPlayListener(com.hpplay.sdk.source.AILelinkPlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    setNewPlayListener(com.hpplay.sdk.source.AINewPlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    setDaPlayListener(com.hpplay.sdk.source.AIDaPlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    setConnectStatusListener(com.hpplay.sdk.source.AIConnectStatusListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    setServiceInfoParseListener(com.hpplay.sdk.source.AIServiceInfoParseListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    setServiceInfoListParseListener(com.hpplay.sdk.source.AIServiceInfoListParseListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // From here on the case labels use the named constants. Cases 1 to 11 above use
                // their literal values.
                case TRANSACTION_setAvEnabled /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The first int is the mute flag and the second, read into z, is the
                    // frame-dropping flag; reading them in the opposite order would swap the two.
                    _arg0 = data.readInt() != 0;
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    setAvEnabled(_arg0, z);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_seekTo /*13*/:
                    data.enforceInterface(DESCRIPTOR);
                    seekTo(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disconnect /*14*/:
                    data.enforceInterface(DESCRIPTOR);
                    disconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_connect /*15*/:
                    data.enforceInterface(DESCRIPTOR);
                    // A nonzero presence flag means the device follows in the parcel; zero means
                    // the proxy sent null and nothing else was written for it.
                    connect(data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isConnected /*16*/:
                    data.enforceInterface(DESCRIPTOR);
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    boolean _result = isConnected(_argInfo);
                    reply.writeNoException();
                    // The answer is written after writeNoException because the proxy reads the
                    // exception header first and the int second.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getDeviceList /*17*/:
                    data.enforceInterface(DESCRIPTOR);
                    List<LelinkServiceInfo> _result2 = getDeviceList();
                    reply.writeNoException();
                    // A null list from the implementation is written as length -1 and rebuilt as
                    // null on the calling side.
                    reply.writeTypedList(_result2);
                    return true;
                case TRANSACTION_startPlay /*18*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg2 = data.readString();
                    _arg3 = data.readInt();
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    startPlay(_arg2, _arg3, z);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPlayerInfo /*19*/:
                    data.enforceInterface(DESCRIPTOR);
                    setPlayerInfo(data.readInt() != 0 ? LelinkPlayerInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_connectDevice /*20*/:
                    // Declared inside this case because only connectDevice needs a boolean that is
                    // separate from z.
                    boolean _arg3_bool;
                    data.enforceInterface(DESCRIPTOR);
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    _arg2 = data.readString();
                    int _arg4 = data.readInt();
                    if (data.readInt() != 0) {
                        _arg3_bool = true;
                    } else {
                        _arg3_bool = false;
                    }
                    connectDevice(_argInfo, _arg2, _arg4, _arg3_bool);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updatePlayerInfo /*21*/:
                    data.enforceInterface(DESCRIPTOR);
                    updatePlayerInfo(data.readInt() != 0 ? LelinkPlayerInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resume /*22*/:
                    data.enforceInterface(DESCRIPTOR);
                    resume();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause /*23*/:
                    data.enforceInterface(DESCRIPTOR);
                    pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopPlay /*24*/:
                    data.enforceInterface(DESCRIPTOR);
                    stopPlay();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopMirror /*25*/:
                    data.enforceInterface(DESCRIPTOR);
                    stopMirror();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setVolume /*26*/:
                    data.enforceInterface(DESCRIPTOR);
                    setVolume(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_release /*27*/:
                    data.enforceInterface(DESCRIPTOR);
                    release();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setOptions /*28*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the option before the array, matching the proxy's write order.
                    setOptions(data.readInt(), data.createStringArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_checkFeature /*29*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg3 = data.readInt();
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    boolean _result3 = checkFeature(_arg3, _argInfo);
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case TRANSACTION_setAuthListener /*30*/:
                    data.enforceInterface(DESCRIPTOR);
                    setAuthListener(com.hpplay.sdk.source.AIAuthListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPinCodeListener /*31*/:
                    data.enforceInterface(DESCRIPTOR);
                    setPinCodeListener(com.hpplay.sdk.source.AICreatePinCodeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setShortUrlListener /*32*/:
                    data.enforceInterface(DESCRIPTOR);
                    setShortUrlListener(com.hpplay.sdk.source.AICreateShortUrlListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearCache /*33*/:
                    data.enforceInterface(DESCRIPTOR);
                    clearCache();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disconnectAll /*34*/:
                    data.enforceInterface(DESCRIPTOR);
                    disconnectAll();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAppId /*35*/:
                    data.enforceInterface(DESCRIPTOR);
                    setAppId(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setUid /*36*/:
                    data.enforceInterface(DESCRIPTOR);
                    setUid(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPreviewEnabled /*37*/:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    setPreviewEnabled(z);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isDeviceOnline /*38*/:
                    boolean _result4;
                    data.enforceInterface(DESCRIPTOR);
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    // _result4 is declared in case 38 and assigned again in case 39 before use,
                    // which the switch's shared scope allows.
                    _result4 = isDeviceOnline(_argInfo);
                    reply.writeNoException();
                    reply.writeInt(_result4 ? 1 : 0);
                    return true;
                case TRANSACTION_isPaired /*39*/:
                    data.enforceInterface(DESCRIPTOR);
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    _result4 = isPaired(_argInfo);
                    reply.writeNoException();
                    reply.writeInt(_result4 ? 1 : 0);
                    return true;
                case TRANSACTION_setRelevantInfoListener /*40*/:
                    data.enforceInterface(DESCRIPTOR);
                    setRelevantInfoListener(com.hpplay.sdk.source.AIRelevantInfoListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendAudioFrame /*41*/:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns a new array, so the implementation owns the frame
                    // bytes it receives.
                    _arg09 = data.createByteArray();
                    AudioFrameBean audioFrameBean = data.readInt() != 0 ? AudioFrameBean.CREATOR.createFromParcel(data) : null;
                    sendAudioFrame(_arg09, audioFrameBean);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendVideoFrame /*42*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg09 = data.createByteArray();
                    VideoFrameBean videoFrameBean = data.readInt() != 0 ? VideoFrameBean.CREATOR.createFromParcel(data) : null;
                    sendVideoFrame(_arg09, videoFrameBean);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSinkKeyEventListener /*43*/:
                    data.enforceInterface(DESCRIPTOR);
                    setSinkKeyEventListener(com.hpplay.sdk.source.AISinkKeyEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTouchEventListener /*44*/:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        // The area is read before the float and the binder because the proxy wrote
                        // it first.
                        _arg010 = com.hpplay.sdk.source.bean.SinkTouchEventArea.CREATOR.createFromParcel(data);
                    } else {
                        _arg010 = null;
                    }
                    // The float and then the binder are read as arguments in left-to-right order,
                    // matching the proxy's writeFloat then writeStrongBinder.
                    setTouchEventListener(_arg010, data.readFloat(), com.hpplay.sdk.source.AISinkTouchEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSearchBannerCallback /*45*/:
                    data.enforceInterface(DESCRIPTOR);
                    setSearchBannerCallback(com.hpplay.sdk.source.AISearchBannerDataCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getOption /*46*/:
                    data.enforceInterface(DESCRIPTOR);
                    String _result5 = getOption(data.readInt());
                    reply.writeNoException();
                    // writeString accepts null, so a null option value is sent back as null.
                    reply.writeString(_result5);
                    return true;
                case TRANSACTION_setSearchResult /*47*/:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    // z is read before the list is built, keeping the order of flag then list.
                    setSearchResult(z, data.createTypedArrayList(LelinkServiceInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startSearch /*48*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg012 = data.readInt() != 0;
                    _arg19 = data.createTypedArrayList(LelinkServiceInfo.CREATOR);
                    _arg2 = data.readString();
                    _arg3 = data.readInt();
                    startSearch(_arg012, _arg19, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCloudMirrorPlayListener /*49*/:
                    data.enforceInterface(DESCRIPTOR);
                    setCloudMirrorPlayListener(com.hpplay.sdk.source.AICloudMirrorPlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getOptionValue /*50*/:
                    data.enforceInterface(DESCRIPTOR);
                    String _result6 = getOptionValue(data.readInt());
                    reply.writeNoException();
                    reply.writeString(_result6);
                    return true;
                case TRANSACTION_setLogCallback /*51*/:
                    data.enforceInterface(DESCRIPTOR);
                    setLogCallback(AILogCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setMirrorChangeListener /*52*/:
                    data.enforceInterface(DESCRIPTOR);
                    setMirrorChangeListener(com.hpplay.sdk.source.AIMirrorChangeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCommonListener /*53*/:
                    data.enforceInterface(DESCRIPTOR);
                    setCommonListener(com.hpplay.sdk.source.AICommonListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_checkOnline /*54*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg013 = com.hpplay.sdk.source.AIOnLineCheckListener.Stub.asInterface(data.readStrongBinder());
                    _arg19 = data.createTypedArrayList(LelinkServiceInfo.CREATOR);
                    checkOnline(_arg013, _arg19);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendDramaInfo /*55*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg014 = data.createTypedArray(DramaInfoBean.CREATOR);
                    // The three readInt calls run in argument order, so curSelect, total and
                    // offset land in the right parameters.
                    sendDramaInfo(_arg014, data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reset /*56*/:
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSendPassCallback /*57*/:
                    data.enforceInterface(DESCRIPTOR);
                    setSendPassCallback(com.hpplay.sdk.source.AISendPassCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setFavoriteDeviceListener /*58*/:
                    data.enforceInterface(DESCRIPTOR);
                    setFavoriteDeviceListener(com.hpplay.sdk.source.AIFavoriteDeviceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeDevice /*59*/:
                    data.enforceInterface(DESCRIPTOR);
                    removeDevice(data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateDeviceList /*60*/:
                    data.enforceInterface(DESCRIPTOR);
                    updateDeviceList(data.createTypedArrayList(LelinkServiceInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setProgress /*61*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The first int read is the total and the second is the current time, matching
                    // setProgress's parameter order.
                    setProgress(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendCommand /*62*/:
                    data.enforceInterface(DESCRIPTOR);
                    _argInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    sendCommand(_argInfo, data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setHistoryDeviceListener /*63*/:
                    data.enforceInterface(DESCRIPTOR);
                    setHistoryDeviceListener(com.hpplay.sdk.source.AIHistoryDeviceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setDimensions /*64*/:
                    data.enforceInterface(DESCRIPTOR);
                    setDimensions(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setDeviceList /*65*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg19 = data.createTypedArrayList(LelinkServiceInfo.CREATOR);
                    // The list is read before the int, matching the proxy's writeTypedList then
                    // writeInt.
                    setDeviceList(_arg19, data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setReceiverPropertiesCallback /*66*/:
                    data.enforceInterface(DESCRIPTOR);
                    setReceiverPropertiesCallback(com.hpplay.sdk.source.AIReceiverPropertiesCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setMirrorNotifyListener /*67*/:
                    data.enforceInterface(DESCRIPTOR);
                    setMirrorNotifyListener(com.hpplay.sdk.source.AIMirrorNotifyListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startScreenRecord /*68*/:
                    data.enforceInterface(DESCRIPTOR);
                    _arg1 = data.readString();
                    _arg018 = com.hpplay.sdk.source.ScreenRecordListener.Stub.asInterface(data.readStrongBinder());
                    startScreenRecord(_arg1, _arg018);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPlayListener /*69*/:
                    data.enforceInterface(DESCRIPTOR);
                    setPlayListener(com.hpplay.sdk.source.AINewPlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Unlike every other case, this one reads nothing and does not call
                // enforceInterface. It only writes DESCRIPTOR into the reply and reports the code
                // as handled.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed above are passed to Binder's own onTransact handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
