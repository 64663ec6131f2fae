/*
 * Six connection lifecycle states that the socket client sets and checks.
 */
package app.socket;

public enum ConnectState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR,
}
