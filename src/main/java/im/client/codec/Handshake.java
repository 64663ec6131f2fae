/*
 * Holds the parameters of a handshake request, set through HandshakeBuilder, and turns them into a
 * HandshakeReq on demand. ImClient sends that request each time a connection opens.
 */
package im.client.codec;

import android.app.Activity;
import android.content.Context;

import app.im.packet.RequestBuilder;

import com.nortanex.nb350.imsdk.packet.body.HandshakeReq;

public class Handshake {
    private String token;
    private Activity activity;
    private String cid;
    private Context context;
    private Byte imFlag;

    /**
     * Collects the parameters before building; each build() returns a new Handshake holding the
     * values set so far.
     */
    public static class HandshakeBuilder {
        private String token;
        private Activity activity;
        private String cid;
        private Context context;
        private Byte imFlag;

        /**
         * The token is the only value required up front. The other setters are optional and return
         * the builder for chaining.
         */
        public HandshakeBuilder(String token) {
            this.token = token;
        }

        /**
         * setImFlag must have been given a non-null value first. The constructor takes a primitive
         * byte, so unboxing a null Byte throws NullPointerException.
         */
        public Handshake build() {
            return new Handshake(
                    token,
                    activity,
                    cid,
                    context,
                    imFlag);
        }

        public HandshakeBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public HandshakeBuilder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public HandshakeBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public HandshakeBuilder setImFlag(Byte imFlag) {
            this.imFlag = imFlag;
            return this;
        }
    }

    public HandshakeReq buildRequest() {
        return RequestBuilder.buildHandshake(context, activity, cid, token, imFlag);
    }

    @Override
    public String toString() {
        // ImClient.setHandshake logs this string, and it includes the token.
        return "Handshake{" +
                "token='" + token + '\'' +
                ", activity=" + activity +
                ", cid='" + cid + '\'' +
                ", context=" + context +
                ", imFlag=" + imFlag +
                '}';
    }

    private Handshake(String token, Activity activity, String cid, Context context, byte imFlag) {
        this.token = token;
        this.activity = activity;
        this.cid = cid;
        this.context = context;
        this.imFlag = imFlag;
    }
}
