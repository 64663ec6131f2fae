/*
 * Holds the settings for one piece of media: its type, quality list, labels, title, and the
 * autoplay and show-controls flags. Instances come only from the nested Builder, whose build()
 * passes itself to the private constructor, which copies each builder field over. After building,
 * only the quality list and the title can be replaced.
 */
package com.zenrovan.aliyunplayer;

import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.model.Label;
import com.zenrovan.aliyunplayer.model.Quality;

import java.util.List;

public class MediaInfo {

    private MediaType mediaType;// 媒体类型
    private List<Quality> qualities;// 清晰度列表
    private List<Label> labels;// 指定标签
    /**
     * These true defaults never reach a built object, because the constructor always overwrites
     * both flags with the builder's values.
     */
    private boolean autoPlay = true;// 自动播放
    private boolean showControls = true;// 是否显示控制器
    private String title;// 标题（控制栏上显示）

    public MediaType getMediaType() {
        return mediaType;
    }

    public List<Quality> getQualities() {
        return qualities;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isShowControls() {
        return showControls;
    }

    public void setQualities(List<Quality> qualities) {
        this.qualities = qualities;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Copies references, so the built object shares the same list objects the builder was given.
     */
    private MediaInfo(Builder builder) {
        mediaType = builder.mediaType;
        qualities = builder.qualities;
        title = builder.title;
        labels = builder.labels;
        autoPlay = builder.autoPlay;
        showControls = builder.showControls;
    }

    public static class Builder {
        private MediaType mediaType;// 媒体类型
        private List<Quality> qualities;// 清晰度列表
        private List<Label> labels;// 指定标签
        /**
         * Both flags start false here, so a built MediaInfo autoplays or shows controls only when
         * the matching setter was called with true.
         */
        private boolean autoPlay = false;// 自动播放
        private boolean showControls = false;// 是否显示控制器
        private String title;// 标题（控制栏上显示）

        public MediaInfo build() {
            return new MediaInfo(this);
        }

        public Builder setAutoPlay(boolean val) {
            autoPlay = val;
            return this;
        }

        public Builder setShowControls(boolean controls) {
            showControls = controls;
            return this;
        }

        public Builder setMediaType(MediaType val) {
            mediaType = val;
            return this;
        }

        public Builder setQualities(List<Quality> qualityList) {
            qualities = qualityList;
            return this;
        }

        public Builder setLabels(List<Label> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
