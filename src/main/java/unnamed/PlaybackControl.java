/*
 * Declares transport controls for a player: choosing a track, playback, navigation between tracks,
 * and volume.
 */
package unnamed;

public interface PlaybackControl {
    void setTrack(Labeled track);
    void play();
    void stop();
    void rewind();
    void next();
    void previous();
    void pause();
    void setVolume(int volumeLevel);
}
