// Stands in for com.ue.projects.framework.videos.youtube.UEYTParams (the maker's framework, not
// available here), written from the app's callers: the player settings passed to YoutubePlayerView.
package com.ue.projects.framework.videos.youtube;

public class UEYTParams {

    private int autoplay;
    private int volume = 100;
    private PlaybackQuality playbackQuality = PlaybackQuality.medium;

    /**
     * 1 starts the video as soon as the player is ready, 0 waits for the user.
     */
    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    /**
     * 0 to 100.
     */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void setPlaybackQuality(PlaybackQuality playbackQuality) {
        this.playbackQuality = playbackQuality;
    }

    int getAutoplay() {
        return autoplay;
    }

    int getVolume() {
        return volume;
    }

    PlaybackQuality getPlaybackQuality() {
        return playbackQuality;
    }
}
