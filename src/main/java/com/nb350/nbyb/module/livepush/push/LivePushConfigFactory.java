/*
 * Turns a PushConfig settings object into one AlivcLivePushConfig, built once in whichever
 * constructor runs and then handed out by getPushConfig. buildConfig sets resolution, frame rates,
 * orientation, GOP, retry values, camera, flash and the replacement images itself, and calls small
 * helpers for the video bitrate, audio and beauty groups. Settings must be assigned before
 * buildConfig runs, because every step reads from them.
 */
package com.nb350.nbyb.module.livepush.push;

import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcImageFormat;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcSoundFormat;

import com.nb350.nbyb.module.livepush.config.PushConfig;

public class LivePushConfigFactory {
    private final PushConfig settings; //可配配置
    private boolean autoFocus = true; //自动对焦
    /**
     * Built by buildConfig; getPushConfig returns this object itself, so changes a caller makes to
     * it are seen by anyone else holding it.
     */
    private AlivcLivePushConfig pushConfig;

    public LivePushConfigFactory() {
        this.settings = new PushConfig(); //默认设置来自PushConfig
        // Runs after settings is set; swapping these two lines would make buildConfig read a null
        // settings field.
        this.pushConfig = buildConfig();
    }

    /**
     * Creates a fresh config on each call and stores it in the field as well as returning it, so
     * the constructor's assignment writes the same instance back.
     */
    private AlivcLivePushConfig buildConfig() {
        pushConfig = new AlivcLivePushConfig();
        //主播的分辨率
        pushConfig.setResolution(settings.resolution);
        //==========================视频配置==================================
        applyVideoConfig(pushConfig);
        //最低帧率
        pushConfig.setMinFps(settings.minFps);
        //推流时的帧率
        pushConfig.setFps(settings.fps);
        //==========================音频配置=========================
        applyAudioConfig(pushConfig);
        //==========================其他配置==============================
        //预览方向
        pushConfig.setPreviewOrientation(settings.previewOrientation);
        //视频编码gop
        pushConfig.setVideoEncodeGop(settings.gop);
        //重连间隔
        pushConfig.setConnectRetryInterval(settings.retryIntervalMs);
        //重连次数
        pushConfig.setConnectRetryCount(settings.maxRetryCount);
        //摄像头类型
        pushConfig.setCameraType(settings.cameraType);
        //============================美颜配置==============================
        applyBeautyConfig(pushConfig);
        //=============================调焦====================================
        autoFocus = settings.enableAudio;
        //闪光灯
        pushConfig.setFlash(settings.recordLocal);

        //暂停推流时的替换图片
        pushConfig.setPausePushImage(settings.pushUrl);

        pushConfig.setNetworkPoorPushImage(settings.streamKey);//设置网络差时推流的图片替换
        return pushConfig;
    }

    /**
     * 音频配置
     */
    private void applyAudioConfig(AlivcLivePushConfig config) {
        //音频编码码率
        config.setAudioBitRate(settings.audioBitrate);
        //音频编码规格
        config.setAudioProfile(settings.audioAacProfile);
        //音频声道数
        config.setAudioChannels(settings.audioChannel);
    }

    /**
     * 美颜配置
     */
    private void applyBeautyConfig(AlivcLivePushConfig config) {
        //腮红
        config.setBeautyCheekPink(settings.pushTimeoutSec);
        //美白
        config.setBeautyWhite(settings.beautySmoothness);
        //磨皮
        config.setBeautyBuffing(settings.beautyWhiteness);
        //红润
        config.setBeautyRuddy(settings.beautyRuddiness);

        //瘦脸
        config.setBeautyThinFace(settings.beautySharpness);
        //短脸
        config.setBeautyShortenFace(settings.zoomLevel);
        //大眼
        config.setBeautyBigEye(settings.rotation);

        //美颜级别
        config.setBeautyLevel(settings.beautyLevel);
        //美颜开关,控制美颜生效或关闭
        config.setBeautyOn(settings.autoFocus);
    }

    //外部音视频输入配置
    private void applyExternalStream(AlivcLivePushConfig config, boolean audio_config_open) {
        config.setExternMainStream(audio_config_open, AlivcImageFormat.IMAGE_FORMAT_YUVNV12, AlivcSoundFormat.SOUND_FORMAT_S16);
        config.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_ONE);// 单声道
        config.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);// 采样率 44100
    }

    /**
     * 视频配置
     */
    private void applyVideoConfig(AlivcLivePushConfig config) {

        //初始编码码率
        config.setInitialVideoBitrate(settings.targetBitrate);
        //最低编码码率
        config.setMinVideoBitrate(settings.minBitrate);
        //目标编码码率
        config.setTargetVideoBitrate(settings.maxBitrate);
        //质量模式
        config.setQualityMode(settings.qualityMode);
    }

    //设置推流时叠加的水印
    private void addWatermark(AlivcLivePushConfig pushConfig, boolean is_water_mark) {
        if (is_water_mark) {
            pushConfig.addWaterMark("", 0.2f, 0.2f, 0.3f);
        }
    }

    /**
     * Returns the config built in the constructor; buildConfig is not run again here.
     */
    public AlivcLivePushConfig getPushConfig() {
        return pushConfig;
    }

    /**
     * 设置自定义的配置
     */
    public LivePushConfigFactory(PushConfig settings) {
        // Uses the caller's settings as given; a null argument makes buildConfig throw
        // NullPointerException at its first settings read.
        this.settings = settings;
        this.pushConfig = buildConfig();
    }
}
