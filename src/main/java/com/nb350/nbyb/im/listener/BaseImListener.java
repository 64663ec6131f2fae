/*
 * Gives an empty body to every ConnectionListener callback for Packet, so subclasses override only
 * what they need. Creating any subclass registers it with the IMClient singleton through
 * setReceiveHandler.
 */
package com.nb350.nbyb.im.listener;

import app.im.IMClient;
import app.net.listener.ConnectionListener;
import com.nortanex.nb350.imsdk.packet.Packet;

import java.nio.ByteBuffer;

class BaseImListener implements ConnectionListener<Packet> {
    /**
     * Runs before a subclass constructor body, so fields such as the callback are still unset when
     * registration happens.
     */
    BaseImListener() {
        IMClient.getInstance().setReceiveHandler(this);
    }

    public void unregister() {
        IMClient.getInstance().setSendHandler(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onBytes(ByteBuffer bb) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onSent(Packet message) {

    }

    @Override
    public void onTimeout(Packet packet) {

    }

    @Override
    public void onFailed(Packet packet) {

    }

    @Override
    public void onReceived(Packet message) {

    }
}
