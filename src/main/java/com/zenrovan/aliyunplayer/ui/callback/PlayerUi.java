/*
 * Setters the player calls to push state into its on-screen controls: media type, lock state,
 * title, play state, quality choices, timeline values, room and viewer text, focus and danmu
 * state. ControlBar implements each one as a no-op, so a concrete bar reacts only to the setters
 * it overrides.
 */
package com.zenrovan.aliyunplayer.ui.callback;

import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.model.Quality;

import java.util.List;

public interface PlayerUi {
    void setMediaType(MediaType mediaType);
    void setScreenLockStatus(boolean open);
    void setTitle(String title);
    void setPlayState(PlayState playState);
    void setCurrentQuality(String currentQuality);
    void setQualityList(List<Quality> qualityList);
    void setVideoDuration(long durationInMilliSec);
    void setVideoBufferPosition(int position);
    void setVideoPosition(int position);
    void setRoomText(String viewCount);
    void setViewPeople(String viewCount);
    void setFocusState(FocusState focusState);
    void setDanmuState(DanmuState danmuState);
}
