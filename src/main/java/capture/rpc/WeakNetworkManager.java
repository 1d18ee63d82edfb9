/*
 * Keeps one shared set of weak-network simulation settings, reached through getInstance: an on
 * switch, the type, and the timeout and the two speeds. Nothing here applies them; readers call
 * the getters, and setParameter replaces all three numbers in one call.
 */
package capture.rpc;

/**
 * Settings of the weak-network simulation: the type (0 off network, 1 timeout, 2 speed
 * limit), the timeout in milliseconds and the request and response speeds.
 */
public class WeakNetworkManager {

    /**
     * Created eagerly with the class, so every caller reads and writes the same settings object.
     */
    private static final WeakNetworkManager INSTANCE = new WeakNetworkManager();

    /**
     * Starts switched on, while type, timeout and speeds start at zero until they are set.
     */
    private boolean active = true;
    private int type;
    private long timeout;
    private long requestSpeed;
    private long responseSpeed;

    public static WeakNetworkManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getRequestSpeed() {
        return requestSpeed;
    }

    public long getResponseSpeed() {
        return responseSpeed;
    }

    public void setParameter(long timeout, long requestSpeed, long responseSpeed) {
        this.timeout = timeout;
        this.requestSpeed = requestSpeed;
        this.responseSpeed = responseSpeed;
    }
}
