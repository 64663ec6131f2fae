/*
 * Reads one length-prefixed frame at a time from a blocking InputStream. It returns the frame as a
 * flipped ByteBuffer holding the 4-byte header and then the body, ready for
 * AbstractPacketCodec.readPacket. readFrame first reads exactly four header bytes, takes the body
 * length from their first two, then reads exactly that many body bytes; any short read yields
 * null. The one shared instance keeps no state between calls.
 */
package com.nb350.imclient.codec;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 按字节流读取数据帧，返回读取的字节
 */
public class StreamReader {

  private static final StreamReader instance = new StreamReader();

  private StreamReader() {

  }

  /**
   * Only the first two header bytes form the length, read big-endian as a signed short: 0x00 0x0A
   * gives 10, while a first byte of 0x80 or more gives a negative value. Any array whose length is
   * not 4 gives 0.
   */
  private int parseLength(byte[] lengths) {

    if (lengths != null && lengths.length == 4) {
      ByteBuffer bb = ByteBuffer.allocate(4);
      bb.put(lengths);
      ((Buffer) bb).flip();

      short length = bb.getShort();
      return length;
    }

    return 0;
  }

  public static StreamReader getInstance() {
    return instance;
  }

  /**
   * 完全读取指定字节数，读不满返回null
   *
   * @param readLen 应读字节数
   */
  private byte[] readFully(InputStream inputReader, int readLen) throws Exception {

    byte[] totalData = null;

    if (inputReader != null && readLen > 0) {

      byte[] buffer;
      int readAlreadyLen = 0;
      buffer = new byte[readLen];

      int read;
      // Each read fills from offset readAlreadyLen and asks for at most the bytes still missing.
      // Wanting 10, a read of 6 leaves 4 to fetch at offset 6. A return of -1 at end of stream
      // ends the loop, and null is returned.
      while ((read = inputReader.read(buffer, readAlreadyLen, readLen)) > 0) {
        if (readLen - read == 0) {
          totalData = buffer;
          break;
        } else {
          readAlreadyLen += read;
          readLen = readLen - read;
        }
      }

    }
    return totalData;
  }

  /**
   * 读取数据帧，设置position和limit
   */
  public ByteBuffer readFrame(InputStream inputReader) throws Exception {

    // ----------------- 读四字节包头
    final int HEADER = 4;
    byte[] headerBytes = readFully(inputReader, HEADER);
    if (inputReader == null || headerBytes == null || headerBytes.length != HEADER) {
      return null;
    }

    // ----------------- 读包体
    int bodyLength = parseLength(headerBytes);
    // A zero or negative length yields just the header, matching how readPacket treats such
    // lengths.
    if (bodyLength <= 0) { // 只有包头
      ByteBuffer bb = ByteBuffer.allocate(HEADER);
      bb.put(headerBytes);
      ((Buffer) bb).flip();
      return bb;
    }

    // == 包头有长度
    ByteBuffer bb = ByteBuffer.allocate(bodyLength + HEADER);
    bb.put(headerBytes);

    // 读包体
    byte[] bodyBytes = readFully(inputReader, bodyLength);
    // If the stream ends partway through the body, the header already read is dropped and null is
    // returned.
    if (bodyBytes == null || bodyBytes.length != bodyLength) {
      return null;
    }
    bb.put(bodyBytes);
    ((Buffer) bb).flip();

    return bb;
  }
}
