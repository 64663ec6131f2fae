// Stand-in for the Alivc live pusher SDK (camera push; not served): a setting of AlivcLivePushConfig.
package com.alivc.live.pusher;

public enum AlivcImageFormat {
    IMAGE_FORMAT_YUVNV12
}
