// Stand-in for the Alivc live pusher SDK (camera push; not served): a setting of AlivcLivePushConfig.
package com.alivc.live.pusher;

public enum AlivcSoundFormat {
    SOUND_FORMAT_S16
}
