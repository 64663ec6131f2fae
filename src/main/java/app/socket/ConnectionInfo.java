/*
 * Holds a connection's name and a ready flag that setReady updates.
 */
package app.socket;

/**
 * 连接信息
 */
class ConnectionInfo {
    // 连接名称
    private final String name;
    private boolean ready;

    ConnectionInfo(String name) {
        this.name = name;
    }

    void logMessage(String message) {
        boolean ready = this.ready;
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }
}
