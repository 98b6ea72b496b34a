package androidx.work.impl.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.media.AudioFocusRequest
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent

/**
 * Every member here touches classes or fields added in later platform versions, so callers must
 * check the SDK level first or older devices fail at run time.
 */
public object NetworkApi23ExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun newAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
      return AudioFocusRequest.Builder(focusGain)
  }

  @JvmStatic
  public fun newAudioFocusRequestBuilder(request: AudioFocusRequest): AudioFocusRequest.Builder {
      return AudioFocusRequest.Builder(request)
  }

  /**
   * The android.media.metrics builders exist only from API 31.
   */
  @JvmStatic
  public fun newNetworkEventBuilder(): NetworkEvent.Builder {
      return NetworkEvent.Builder()
  }

  @JvmStatic
  public fun newPlaybackErrorEventBuilder(): PlaybackErrorEvent.Builder {
      return PlaybackErrorEvent.Builder()
  }

  @JvmStatic
  public fun newPlaybackMetricsBuilder(): PlaybackMetrics.Builder {
      return PlaybackMetrics.Builder()
  }

  @JvmStatic
  public fun newPlaybackStateEventBuilder(): PlaybackStateEvent.Builder {
      return PlaybackStateEvent.Builder()
  }

  @JvmStatic
  public fun newTrackChangeEventBuilder(formatId: Int): TrackChangeEvent.Builder {
      return TrackChangeEvent.Builder(formatId)
  }

  // Does nothing.
  @JvmStatic
  public fun noOp() {
  }

  @JvmStatic
  public fun setOutConfig(`this`: BitmapFactory.Options, value: Bitmap.Config?) {
      `this`.outConfig = value
  }

  @JvmStatic
  public fun setInPreferredColorSpace(`this`: BitmapFactory.Options, value: ColorSpace?) {
      `this`.inPreferredColorSpace = value
  }

  @JvmStatic
  public fun setOutColorSpace(`this`: BitmapFactory.Options, value: ColorSpace?) {
      `this`.outColorSpace = value
  }
}
