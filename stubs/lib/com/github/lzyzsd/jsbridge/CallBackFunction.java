// Working replacement written for this project (not the JsBridge library): receives an answer
// (from the page, or from native code for the page).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
