// Stand-in for the Alivc live pusher SDK's push settings (camera push; not served). Nothing is
// encoded, so it keeps only what the pusher stand-in reads (camera and flash) and takes the rest.
package com.alivc.live.pusher;

public class AlivcLivePushConfig {

    private AlivcLivePushCameraTypeEnum cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    private boolean flash;

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
        this.cameraType = cameraType;
    }

    public AlivcLivePushCameraTypeEnum getCameraType() {
        return cameraType;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public boolean isFlash() {
        return flash;
    }

    /**
     * Each setter from here down has an empty body in this stub, so no resolution, frame rate,
     * bitrate, audio or beauty value is kept or can be read back. The SDK's config records these
     * settings for its pusher to use.
     */
    public void setExternMainStream(boolean enable, AlivcImageFormat imageFormat, AlivcSoundFormat soundFormat) {
    }

    public void addWaterMark(String path, float x, float y, float width) {
    }

    public void setResolution(AlivcResolutionEnum value) {
    }

    public void setMinFps(AlivcFpsEnum value) {
    }

    public void setFps(AlivcFpsEnum value) {
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum value) {
    }

    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum value) {
    }

    public void setConnectRetryInterval(int value) {
    }

    public void setConnectRetryCount(int value) {
    }

    public void setPausePushImage(String value) {
    }

    public void setNetworkPoorPushImage(String value) {
    }

    public void setAudioBitRate(int value) {
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum value) {
    }

    public void setAudioChannels(AlivcAudioChannelEnum value) {
    }

    public void setAudioSamepleRate(AlivcAudioSampleRateEnum value) {
    }

    public void setBeautyCheekPink(int value) {
    }

    public void setBeautyWhite(int value) {
    }

    public void setBeautyBuffing(int value) {
    }

    public void setBeautyRuddy(int value) {
    }

    public void setBeautyThinFace(int value) {
    }

    public void setBeautyShortenFace(int value) {
    }

    public void setBeautyBigEye(int value) {
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum value) {
    }

    public void setBeautyOn(boolean value) {
    }

    public void setInitialVideoBitrate(int value) {
    }

    public void setMinVideoBitrate(int value) {
    }

    public void setTargetVideoBitrate(int value) {
    }

    public void setQualityMode(AlivcQualityModeEnum value) {
    }
}
