/*
 * Keeps one lazily created client, made on the first getInstance call, and can send a user-info
 * update packet built from a type string.
 */
package app.im;

import im.client.codec.ImClient;
import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;

public class IMClient extends ImClient {
    private static IMClient instance;

    public static IMClient getInstance() {
        if (instance == null) {
            instance = new IMClient();
        }
        return instance;
    }

    private IMClient() {
        super();
    }

    /** 发送用户信息更新 */
    private void sendUserInfo(final String type) {
        // Sends nothing when the type is null or the handshake is not finished, so an early call
        // is dropped rather than queued.
        if (type != null && IMClient.instance.isHandshakeDone()) {
            IMClient.instance.send(PacketFactory.packUpdateUserInfo(RequestBuilder.buildUpdateUserInfo(type)));
        }
    }
}
