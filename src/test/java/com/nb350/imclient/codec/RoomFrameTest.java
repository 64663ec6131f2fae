/*
 * Checks the room IM codec from both ends. A packet is encoded by PacketDispatcher and turned into
 * wire bytes, read back as a frame by StreamReader, parsed by readPacket and dispatched to a body
 * type. The second test cuts the same frame short and expects null from both the buffer reader and
 * the stream reader.
 */
package com.nb350.imclient.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HandshakeRespBody;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room IM client frames a packet and reads a reply frame back through its own codec. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomFrameTest {

  private final PacketDispatcher codec = new PacketDispatcher();

  /**
   * Takes the buffer as encode leaves it, positioned after the last byte written. Flip makes those
   * bytes readable, and get uses them up, so call this once per buffer.
   */
  private static byte[] frame(ByteBuffer encoded) {
    encoded.flip();
    byte[] bytes = new byte[encoded.remaining()];
    encoded.get(bytes);
    return bytes;
  }

  @Test
  public void handshakeReplyFrameIsReadAndDecoded() throws Exception {
    NbybPacket reply = new NbybPacket();
    reply.setType((byte) 0x7f);
    reply.setBody("{}".getBytes(StandardCharsets.UTF_8));
    byte[] wire = frame(codec.encode(reply));
    // The whole frame is six bytes, with the two body characters at the end.
    assertArrayEquals(new byte[] {0, 2, 0x7f, 0, '{', '}'}, wire);

    ByteBuffer read = StreamReader.getInstance().readFrame(new ByteArrayInputStream(wire));
    NbybPacket packet = codec.readPacket(read);
    assertEquals(0x7f, packet.getType());
    // Type 0x7f is dispatched to a HandshakeRespBody.
    assertTrue(codec.dispatch(packet) instanceof HandshakeRespBody);
  }

  @Test
  public void partialFrameWaitsForTheRest() throws Exception {
    NbybPacket p = new NbybPacket();
    p.setType((byte) 0x7f);
    p.setBody("{}".getBytes(StandardCharsets.UTF_8));
    byte[] wire = frame(codec.encode(p));
    // Five of the six bytes drop the body's last byte. Both readers return null for an incomplete
    // frame and do not throw.
    assertNull(codec.readPacket(ByteBuffer.wrap(wire, 0, 5)));
    assertNull(StreamReader.getInstance().readFrame(new ByteArrayInputStream(wire, 0, 5)));
  }
}
