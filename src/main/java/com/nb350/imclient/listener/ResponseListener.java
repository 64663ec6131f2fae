/*
 * Connection open and close callbacks, plus delivery of each incoming packet together with an
 * Object result. ResponseListenerAdapter makes all three no-ops.
 */
package com.nb350.imclient.listener;

import androidx.annotation.NonNull;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.connection.ImConnection;

public interface ResponseListener {

  void onOpen(ImConnection connection);

  void onClose(ImConnection connection);

  void onMessage(ImConnection connection, @NonNull NbybPacket packet, Object result);

  class ResponseListenerAdapter implements ResponseListener {

    @Override
    public void onOpen(ImConnection connection) {

    }

    @Override
    public void onClose(ImConnection connection) {

    }

    @Override
    public void onMessage(ImConnection connection, @NonNull NbybPacket packet, Object result) {

    }
  }

}
