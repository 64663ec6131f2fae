// Stand-in for the Alivc live pusher SDK (camera push; not served): a setting of AlivcLivePushConfig.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_8, FPS_25
}
