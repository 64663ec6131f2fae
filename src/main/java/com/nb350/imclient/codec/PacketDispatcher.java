/*
 * Completes the codec by routing each parsed packet to a body decoder picked from a static table
 * keyed by the packet's type byte. readPacket and encode come from AbstractPacketCodec. dispatch
 * casts to NbybPacket, looks up the decoder and returns what its decode produces, which for every
 * parser registered here is the parsed body bean, or null when the packet had no body. The table
 * is filled once when the class loads and is shared by all instances.
 */
package com.nb350.imclient.codec;

import com.nb350.imclient.bean.base.BasePacket;
import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.parser.BanTalkOperationNotifParser;
import com.nb350.imclient.parser.BanTalkOperationRespParser;
import com.nb350.imclient.parser.BigGiftNotifParser;
import com.nb350.imclient.parser.GetLiveStreamReqParser;
import com.nb350.imclient.parser.GetLiveStreamRespParser;
import com.nb350.imclient.parser.GiftNotifParser;
import com.nb350.imclient.parser.GiftRespParser;
import com.nb350.imclient.parser.GroupNotifParser;
import com.nb350.imclient.parser.GuessBetRespParser;
import com.nb350.imclient.parser.GuessUpdateNotifParser;
import com.nb350.imclient.parser.HDNotifParser;
import com.nb350.imclient.parser.HDOperNotifParser;
import com.nb350.imclient.parser.HDOperRespParser;
import com.nb350.imclient.parser.HDRespParser;
import com.nb350.imclient.parser.HDTeacherUpdateNotifParser;
import com.nb350.imclient.parser.HDUserUpdateNotifParser;
import com.nb350.imclient.parser.HandshakeRespParser;
import com.nb350.imclient.parser.LiveCloseNotifParser;
import com.nb350.imclient.parser.LiveCloseRespParser;
import com.nb350.imclient.parser.LiveHeartBeatRespParser;
import com.nb350.imclient.parser.LiveOpenNotifParser;
import com.nb350.imclient.parser.LiveOpenRespParser;
import com.nb350.imclient.parser.MessageWarnParser;
import com.nb350.imclient.parser.P2PNotifParser;
import com.nb350.imclient.parser.RecordListNotifParser;
import com.nb350.imclient.parser.RoomEnterNotifParser;
import com.nb350.imclient.parser.RoomEnterRespParser;
import com.nb350.imclient.parser.RoomInfoRespParser;
import com.nb350.imclient.parser.RoomLeaveNotifParser;
import com.nb350.imclient.parser.RoomManagerOperationNotifParser;
import com.nb350.imclient.parser.RoomManagerOperationRespParser;
import com.nb350.imclient.parser.UpdateUserInfoRespParser;
import com.nb350.imclient.parser.VideoRecordNotifParser;
import com.nb350.imclient.parser.WithdrawMsgNotifParser;

import java.util.HashMap;
import java.util.Map;

public class PacketDispatcher extends AbstractPacketCodec {

  /**
   * One map serves every instance. The parsers put here have no fields, so a single instance of
   * each can decode every packet of its type.
   */
  private static Map<Byte, AbstractBodyDecoder<?>> decoders = new HashMap<>();

  static {
    // HashMap.put overwrites, so registering a second decoder under a key already used would
    // silently replace the first; the 34 keys below are all distinct.
    decoders.put((byte) 0x5e, new BigGiftNotifParser());
    decoders.put((byte) 0x5f, new VideoRecordNotifParser());

    decoders.put((byte) 0x04, new UpdateUserInfoRespParser());
    decoders.put((byte) 0x70, new LiveHeartBeatRespParser());
    decoders.put((byte) 0x62, new GuessBetRespParser());
    decoders.put((byte) 0x61, new GuessUpdateNotifParser());
    decoders.put((byte) 0x01, new MessageWarnParser());
    decoders.put((byte) 0x7f, new HandshakeRespParser());
    decoders.put((byte) 0x7d, new RoomEnterRespParser());
    decoders.put((byte) 0x7c, new RoomEnterNotifParser());
    decoders.put((byte) 0x7b, new RoomLeaveNotifParser());
    // This is the type that AbstractBodyDecoder wraps before parsing, so the JSON given to
    // GroupNotifBody carries the payload under a msg key.
    decoders.put((byte) 0x79, new GroupNotifParser());
    decoders.put((byte) 0x78, new GiftRespParser());
    decoders.put((byte) 0x77, new GiftNotifParser());
    decoders.put((byte) 0x76, new LiveOpenRespParser());
    decoders.put((byte) 0x75, new LiveOpenNotifParser());
    decoders.put((byte) 0x74, new LiveCloseRespParser());
    decoders.put((byte) 0x73, new LiveCloseNotifParser());
    // 0x8f is above Byte.MAX_VALUE, so the cast wraps it to -113. A packet whose type byte on the
    // wire is 0x8f also reads back as -113, so the lookup still matches.
    decoders.put((byte) 0x8f, new GetLiveStreamReqParser());
    decoders.put((byte) 0x71, new GetLiveStreamRespParser());
    decoders.put((byte) 0x72, new RoomInfoRespParser());
    decoders.put((byte) 0x5c, new RecordListNotifParser());
    decoders.put((byte) 0x6f, new BanTalkOperationRespParser());
    decoders.put((byte) 0x6e, new BanTalkOperationNotifParser());
    decoders.put((byte) 0x6d, new RoomManagerOperationRespParser());
    decoders.put((byte) 0x6c, new RoomManagerOperationNotifParser());
    decoders.put((byte) 0x7a, new P2PNotifParser());
    decoders.put((byte) 0x6b, new HDRespParser());
    decoders.put((byte) 0x6a, new HDNotifParser());
    decoders.put((byte) 0x69, new HDOperRespParser());
    decoders.put((byte) 0x68, new HDOperNotifParser());
    decoders.put((byte) 0x67, new HDUserUpdateNotifParser());
    decoders.put((byte) 0x66, new HDTeacherUpdateNotifParser());
    decoders.put((byte) 0x5a, new WithdrawMsgNotifParser());
  }

  @Override
  public Object dispatch(BasePacket basePacket) throws Exception {
    if (basePacket == null) {
      return null;
    }
    NbybPacket packet = (NbybPacket) basePacket;
    // The byte is boxed to Byte so it can serve as a map key; Byte equality is by value, so it
    // matches the keys put above.
    Byte command = packet.getType();
    // A type with no entry in decoders is ignored.
    BodyDecoder dispatcher = decoders.get(command);
    // Exceptions from decode, such as a bad gzip stream or unparsable JSON, propagate to the
    // caller of dispatch.
    return dispatcher == null ? null : dispatcher.decode(packet);
  }

}
