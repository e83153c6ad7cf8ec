/*
 * Stand-in for the PianoView library's auto-play listener.
 */
package pianolistener;

public interface AutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
