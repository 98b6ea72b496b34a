/*
 * Gathers one-line factories for the audio-focus and media-metrics builders and three setters for
 * BitmapFactory.Options fields, each marked @JvmStatic so Java calls them as plain static methods.
 * Apart from the empty noOp, each member only calls the constructor or assigns the field it names,
 * and nothing is checked or kept between calls.
 */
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
public object MediaApiCompat {
  /**
   * AudioFocusRequest exists from API 26.
   */
  @JvmStatic
  public fun newAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
      return AudioFocusRequest.Builder(focusGain)
  }

  /**
   * Starts the builder from the settings of an existing request.
   */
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

  /**
   * Each setter writes the field as given, null included, since the parameter types are nullable.
   */
  @JvmStatic
  public fun setOutConfig(options: BitmapFactory.Options, value: Bitmap.Config?) {
      options.outConfig = value
  }

  @JvmStatic
  public fun setInPreferredColorSpace(options: BitmapFactory.Options, value: ColorSpace?) {
      options.inPreferredColorSpace = value
  }

  @JvmStatic
  public fun setOutColorSpace(options: BitmapFactory.Options, value: ColorSpace?) {
      options.outColorSpace = value
  }
}
