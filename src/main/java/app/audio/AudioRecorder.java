package app.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into {@link #outputFile}; the decibel meter reads {@link #recorder}'s amplitude while it runs.
 */
public class AudioRecorder {
    public File outputFile;
    public MediaRecorder recorder;
    private boolean isRecording;

    /**
     * @return true when the recorder was prepared and started on {@link #outputFile}.
     */
    public boolean startRecording() {
        // MediaRecorder needs this order: source, then format, then encoder and file, then
        // prepare, then start. A null outputFile throws here, is caught, and returns false.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            isRecording = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partial recorder is reset and released, so no native recorder is
            // left holding the microphone.
            if (recorder != null) {
                recorder.reset();
                recorder.release();
            }
            recorder = null;
            isRecording = false;
            return false;
        }
    }

    /**
     * Stops and releases the recorder; does nothing when it never started.
     */
    public void stopRecording() {
        if (recorder != null) {
            // stop runs only after a successful start. stop can throw when no valid audio was
            // captured, and the recorder is still released after that.
            if (isRecording) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            recorder.release();
            recorder = null;
            isRecording = false;
        }
    }
}
