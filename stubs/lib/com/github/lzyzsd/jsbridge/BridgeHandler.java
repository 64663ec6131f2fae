// Working replacement written for this project (not the JsBridge library): native handler of a
// message from the page's JavaScript; function answers the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
