// Stand-in for the Alivc live pusher SDK (camera push; not served): a setting of AlivcLivePushConfig.
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum {
    CAMERA_TYPE_BACK, CAMERA_TYPE_FRONT
}
