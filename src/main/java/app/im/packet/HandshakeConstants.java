/*
 * Package-private values that RequestBuilder.buildHandshake mixes into the handshake signature and
 * device type.
 */
package app.im.packet;

/**
 * Handshake Constants.
 */
interface HandshakeConstants {
    String signSalt = "SIGN_SALT_PLACEHOLDER";
    byte deviceType = 2;
}
