/*
 * Lets a connecting thread receive the ConnectListener it will report to.
 */
package app.socket;

interface ConnectListenerSetter {
    void setConnectListener(ConnectListener connectListener);
}
