// Stands in for com.ue.projects.framework.videos.youtube.PlaybackQuality (the maker's framework, not
// available here), written from the app's callers: the quality levels of the YouTube player.
package com.ue.projects.framework.videos.youtube;

public enum PlaybackQuality {
    small, medium, large, hd720, hd1080, highres
}
