/*
 * Builder flags are stored unread; SolarEngineManager.initialize uses only the listener, telling
 * it attribution failed.
 */
package com.reyun.solar.engine;

/**
 * Stand-in for Reyun SolarEngine's settings.
 */
public class SolarEngineConfig {

    private final boolean debugModel;
    private final boolean logEnabled;
    private OnAttributionListener attributionListener;

    private SolarEngineConfig(Builder builder) {
        this.debugModel = builder.debugModel;
        this.logEnabled = builder.logEnabled;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.attributionListener = listener;
    }

    OnAttributionListener getOnAttributionListener() {
        return attributionListener;
    }

    public static class Builder {
        private boolean debugModel;
        private boolean logEnabled;

        public Builder isDebugModel(boolean debugModel) {
            this.debugModel = debugModel;
            return this;
        }

        public Builder logEnabled() {
            this.logEnabled = true;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
