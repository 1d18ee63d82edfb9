package com.ralnoria.tydomain.provider.bean;

/**
 * Outcome of probing one domain, or of a whole probe round (then the fastest domain).
 */
public class PingResultBean {

    private final boolean success;
    private final boolean available;
    private final DomainBean domain;
    private final long latency;

    /**
     * @param success   the probe ran to the end
     * @param available the domain answered
     */
    public PingResultBean(boolean success, boolean available, DomainBean domain, long latency) {
        this.success = success;
        this.available = available;
        this.domain = domain;
        this.latency = latency;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAvailable() {
        return available;
    }

    public DomainBean getDomain() {
        return domain;
    }

    public long getLatency() {
        return latency;
    }
}
