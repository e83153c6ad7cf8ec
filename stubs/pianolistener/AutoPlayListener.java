/*
 * Stand-in for the PianoView library's auto-play listener (OnPianoAutoPlayListener; renamed package pianolistener).
 */
package pianolistener;

public interface AutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
