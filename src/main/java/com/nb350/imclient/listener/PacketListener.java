/*
 * Connection open and close callbacks, plus delivery of each incoming packet.
 * PacketListenerAdapter leaves all three empty, so subclasses override only what they use.
 */
package com.nb350.imclient.listener;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.connection.ImConnection;

public interface PacketListener {

  void onOpen(ImConnection connection);

  void onClose(ImConnection connection);

  void onMessage(ImConnection connection, NbybPacket packet);

  class PacketListenerAdapter implements PacketListener {

    @Override
    public void onOpen(ImConnection connection) {

    }

    @Override
    public void onClose(ImConnection connection) {

    }

    @Override
    public void onMessage(ImConnection connection, NbybPacket packet) {

    }
  }

}
