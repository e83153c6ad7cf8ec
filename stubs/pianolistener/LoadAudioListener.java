/*
 * Stand-in for the PianoView library's sound-loading listener.
 */
package pianolistener;

public interface LoadAudioListener {
    void loadPianoAudioStart();

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);

    void loadPianoAudioProgress(int progress);
}
