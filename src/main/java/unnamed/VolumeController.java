package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * VolumeController holds a volume level and a muted state, guarded by its own lock.
 */
public final class VolumeController {
  public float volume = 1.0f;
  public boolean muted = false;

  /**
   * Returns the device's current volume level.
   *
   * @param context The device's current context.
   * @return The device's current volume level, from 0.0 to 1.0.
   */
  public static float getVolumeFraction(Context context) {

    // Get the audio manager.
    AudioManager audioManager;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) return 0.0f;

    // Return the volume level.
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    return maxVolume != 0 ? (float) currentVolume / (float) maxVolume : 0.0f;
  }

  /**
   * Returns the stored muted state.
   *
   * @return True if muted is set; otherwise, false.
   */
  public final synchronized boolean isMuted() {
    return this.muted;
  }

  /**
   * Returns a {@code boolean} that represents whether the {@code VolumeController}'s {@code volume}
   * is set.
   *
   * @return True if the {@code volume} is set; otherwise, false.
   */
  public final synchronized boolean hasVolume() {
    return this.volume >= 0.0f;
  }

  /**
   * Returns the stored volume level, or 1.0 when none is set.
   */
  public final synchronized float getVolume() {
    if (hasVolume()) {
      return this.volume;
    }
    return 1.0f;
  }

  public final synchronized void setMuted(boolean muted) {
    this.muted = muted;
  }

  /**
   * Stores the volume level.
   */
  public final synchronized void setVolume(float volume) {
    this.volume = volume;
  }
}
