/*
 * Turns a packet body into a typed bean and hands it to a subclass. The bytes are gunzipped when
 * the gzip flag is 1, read as UTF-8 JSON and parsed with fastjson into the class from bodyClass(),
 * and handle() then gets both the packet and the bean.
 */
package com.nb350.imclient.codec;

import com.alibaba.fastjson.JSON;
import com.nb350.imclient.bean.base.BaseBody;
import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.heartbeat.GzipUtils;

public abstract class AbstractBodyDecoder<T extends BaseBody> implements BodyDecoder {

  @Override
  public Object decode(NbybPacket packet) throws Exception {
    T body = null;
    byte[] bodyDatas = packet.getBody();
    if (bodyDatas != null) {
      if (packet.getGzip() == 1) {
        bodyDatas = GzipUtils.gunzipBytes(bodyDatas);
      }
      String json = new String(bodyDatas, "utf-8");
      // Type 0x79 is the one PacketDispatcher routes to GroupNotifParser; its payload is wrapped
      // as the msg field of an object, e.g. [1,2] becomes {"msg":[1,2]}.
      if (packet.getType() == 0x79) { // 特定格式，包不是以{开头
        StringBuilder sbJson = new StringBuilder();
        sbJson.append("{");
        sbJson.append("\"msg\":").append(json);
        sbJson.append("}");
        json = sbJson.toString();
      }
      body = JSON.parseObject(json, bodyClass());
    }
    // handle runs even when the packet has no body, so subclasses get a null bean in that case.
    return handle(packet, body);
  }

  public abstract Class<T> bodyClass();

  public abstract Object handle(NbybPacket packet, T body) throws Exception;

}
