/*
 * Callback interface that receives a single integer progress value.
 */
package com.zenrovan.aliyunplayer;

/**
 * 进度回调
 */
public interface ProgressListener {
    void onProgress(int progress);
}
