/*
 * Callbacks for an outgoing packet that was sent or failed on an ImConnection, and for an incoming
 * one. NotifyListenerAdapter implements all three as empty methods, so a caller overrides only
 * what it needs.
 */
package com.nb350.imclient.listener;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.connection.ImConnection;

public interface NotifyListener {

  void onSent(ImConnection connection, NbybPacket packet);

  void onFailed(ImConnection connection, NbybPacket packet);

  void onReceived(ImConnection connection, NbybPacket packet);

  class NotifyListenerAdapter implements NotifyListener {

    @Override
    public void onSent(ImConnection connection, NbybPacket packet) {

    }

    @Override
    public void onFailed(ImConnection connection, NbybPacket packet) {

    }

    @Override
    public void onReceived(ImConnection connection, NbybPacket packet) {

    }
  }
}
