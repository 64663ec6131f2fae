// Stand-in for the Alivc live pusher SDK (camera push; not served): background-music callbacks
// (the stand-in plays no music, so none is ever called).
package com.alivc.live.pusher;

public interface AlivcLivePushBGMListener {
    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onDownloadTimeout();

    void onOpenFailed();
}
