// Stand-in for the Alivc live pusher SDK (camera push; not served): a setting of AlivcLivePushConfig.
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    AUDIO_CHANNEL_ONE, AUDIO_CHANNEL_TWO
}
