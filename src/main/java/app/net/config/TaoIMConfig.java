/*
 * Holds connection settings that are read-only once built: remote IP and port are required by the
 * Builder, while timeout, reconnect interval and heartbeat interval default to 15000, 3000 and
 * 60000 unless set. The constructor is private, so the only way in is Builder.build. The setters
 * return the builder for chaining. build copies the current values into a new config, so later
 * setter calls do not change configs already built. No values are checked anywhere.
 */
package app.net.config;

public class TaoIMConfig {
    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final long DEFAULT_RECONNECT_INTERVAL = 3000;
    private static final long DEFAULT_HEARTBEAT_INTERVAL = 60000;

    private String remoteIp;
    private int remotePort;
    private int timeout;
    private long reconnectInterval;
    private long heartBeatInterval;

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // The label printed is remoteIP while the field is remoteIp; anything that parses this
        // text must match the label.
        return "TaoIMConfig{" +
                "remoteIP='" + remoteIp + '\'' +
                ", remotePort=" + remotePort +
                ", timeout=" + timeout +
                ", reconnectInterval=" + reconnectInterval +
                ", heartBeatInterval=" + heartBeatInterval +
                '}';
    }

    private TaoIMConfig(String remoteIp, int remotePort, int timeout, long reconnectInterval, long heartBeatInterval) {
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.timeout = timeout;
        this.reconnectInterval = reconnectInterval;
        this.heartBeatInterval = heartBeatInterval;
    }

    public static class Builder {
        private String remoteIp;
        private int remotePort;

        private int timeout = DEFAULT_TIMEOUT;
        private long reconnectInterval = DEFAULT_RECONNECT_INTERVAL;
        private long heartBeatInterval = DEFAULT_HEARTBEAT_INTERVAL;

        /**
         * A null IP or an out-of-range port is accepted and reaches the built config unchanged.
         */
        public Builder(String remoteIp, int remotePort) {
            this.remoteIp = remoteIp;
            this.remotePort = remotePort;
        }

        public TaoIMConfig build() {
            return new TaoIMConfig(remoteIp, remotePort, timeout, reconnectInterval, heartBeatInterval);
        }

        public Builder setHeartBeatInterval(long heartBeatInterval) {
            this.heartBeatInterval = heartBeatInterval;
            return this;
        }

        public Builder setReconnectInterval(long reconnectInterval) {
            this.reconnectInterval = reconnectInterval;
            return this;
        }

        /**
         * Zero and negative values are stored as given, as they are in the two interval setters.
         */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
    }
}
