package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the RongCloud IM client. No IM server is reachable, so the client works inside the
 * process: connecting with a token signs in the user that the token names, chat rooms are joined
 * and quit locally, and a message sent to a joined chat room is handed to every receive listener,
 * as the server would echo it to the room. Joining and sending need a connection.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final List<io.rong.imlib.listener.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static ChatRoomActionListener chatRoomActionListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private final Set<String> chatRooms = new HashSet<>();
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
    }

    /**
     * Registration lets a client decode a custom type that arrives over the wire; messages here
     * never leave the process, so their content objects arrive as they were sent.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    /**
     * Signs in the user that the token names (the token is the user id here). An empty token is
     * refused, and so is a second connect while connected.
     */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private synchronized void doConnect(String token, ConnectCallback callback) {
        if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            }
            return;
        }
        if (token == null || token.isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.OPENED);
        }
        currentUserId = token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(currentUserId);
        }
    }

    public synchronized void logout() {
        chatRooms.clear();
        currentUserId = null;
        if (status != ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    /**
     * Joins the room; defMessageCount (how much history to fetch) has no history to fetch here.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        ChatRoomActionListener actions = chatRoomActionListener;
        if (actions != null) {
            actions.onJoining(chatRoomId);
        }
        synchronized (this) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                if (actions != null) {
                    actions.onError(chatRoomId, ErrorCode.NOT_CONNECTED);
                }
                if (callback != null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                }
                return;
            }
            chatRooms.add(chatRoomId);
        }
        if (actions != null) {
            actions.onJoined(chatRoomId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        synchronized (this) {
            chatRooms.remove(chatRoomId);
        }
        if (chatRoomActionListener != null) {
            chatRoomActionListener.onQuited(chatRoomId);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setReconnectKickEnable(boolean enable) {
    }

    public static void addOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    /**
     * The older form is handed each message as the last one of its batch, unpackaged and online.
     */
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        addOnReceiveMessageListener(new io.rong.imlib.listener.OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                listener.onReceived(message, 0, false, false);
            }
        });
    }

    public static void removeOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Gives the message its ids and time, reports it sent, then hands it to the receive listeners
     * when it went to a chat room this client has joined. pushContent and pushData only matter for
     * offline push.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message;
        boolean inRoom;
        ErrorCode error = null;
        synchronized (this) {
            message = new Message(type, targetId, content, nextMessageId++, UUID.randomUUID().toString(),
                    currentUserId, System.currentTimeMillis());
            inRoom = type == Conversation.ConversationType.CHATROOM && chatRooms.contains(targetId);
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (type == Conversation.ConversationType.CHATROOM && !inRoom) {
                error = ErrorCode.NOT_IN_CHATROOM;
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        if (error != null) {
            if (callback != null) {
                callback.onError(message, error);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (inRoom) {
            for (io.rong.imlib.listener.OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceivedMessage(message, new ReceivedProfile());
            }
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onSuccess(String userId);
    }

    /**
     * The older receive-listener form: true from onReceived means the message was consumed.
     */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode code);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        /**
         * The values the app's status handling expects: -1 no network, 0 connected, 1 connecting,
         * 2 signed out by the user, 3 kicked off by another device, 4 bad token, 5 server refused,
         * 6 user blocked.
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            DISCONNECTED(2),
            KICKED_OFFLINE(3),
            TOKEN_INCORRECT(4),
            SERVER_INVALID(5),
            USER_BLOCKED(6);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum DatabaseOpenStatus {
        OPENED
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(101),
        RC_CONNECTION_EXIST(102);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        NOT_CONNECTED(201, "not connected"),
        RC_MSG_RESP_TIMEOUT(202, "response timeout"),
        NOT_IN_CHATROOM(203, "not in the chat room");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
