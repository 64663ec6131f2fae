/*
 * Holds the pusher's settings as public mutable fields with defaults: video encoding, audio,
 * reconnect and timeout behaviour, beauty filters, the push address and the starting camera. There
 * are no methods; other code reads and writes the fields directly.
 */
package com.nb350.nbyb.module.livepush.config;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;

/**
 * 配置设置
 */
public class PushConfig {

    // ---------------- 编码参数 ----------------
    //  分辨率
    public AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    // 编码模式
    public AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    // 目标码率
    public int targetBitrate = 900;
    // 最小码率
    public int minBitrate = 400;
    /**
     * Upper bitrate bound; the defaults keep min 400 ≤ target 900 ≤ max 1200, and changing one of
     * the three should keep that order.
     */
    public int maxBitrate = 1200;
    // 最小帧率
    public AlivcFpsEnum minFps = AlivcFpsEnum.FPS_8;
    // 帧率
    public AlivcFpsEnum fps = AlivcFpsEnum.FPS_25;
    // 音频码率
    public int audioBitrate = 64000;
    // 音频编码
    public AlivcAudioAACProfileEnum audioAacProfile = AlivcAudioAACProfileEnum.AAC_LC;
    // 声道
    public AlivcAudioChannelEnum audioChannel = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO;
    // 视频方向
    public AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT;
    // 关键帧间隔
    public AlivcVideoEncodeGopEnum gop = AlivcVideoEncodeGopEnum.GOP_TWO;
    // ---------------- 推流设置 ----------------
    // 重连间隔
    public int retryIntervalMs = 1000;
    // 重连次数
    public int maxRetryCount =5 ;
    // 初始化时是否打开自动对焦
    public boolean autoFocus=true;
    // 超时时间
    public int pushTimeoutSec = 15;

    // ---------------- 美颜相关 ----------------
    // 磨皮程度
    public int beautySmoothness = 70;
    // 美白
    public int beautyWhiteness = 40;
    //变红
    public int beautyRuddiness = 40;
    /**
     * Sharpness starts at 0, unlike smoothness, whiteness and ruddiness, which have non-zero
     * defaults.
     */
    public int beautySharpness = 0;
    // 缩放
    public int zoomLevel = 0;
    // 旋转
    public int rotation = 0;
    /**
     * Beauty mode chosen from the library's level enum; the smoothness, whiteness and ruddiness
     * values above are the levels used by the filter.
     */
    public AlivcBeautyLevelEnum beautyLevel = AlivcBeautyLevelEnum.BEAUTY_Professional ;
    // ---------------- 推流地址 ---------------
    public String pushUrl = "";
    /**
     * pushUrl and streamKey both start empty; nothing in this class joins them into a full
     * address.
     */
    public String streamKey = "";

    //前置摄像头
    public AlivcLivePushCameraTypeEnum cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    // 开启音频
    public boolean enableAudio = true;
    // 录制本地视频
    public boolean recordLocal = false;

}
