/*
 * Stand-in for the PianoView library's sound player. The library's
 * own key recordings are not available, so each key's sound is generated once as a short WAV tone (its pitch,
 * a few harmonics, fading out) in the app's cache and loaded into a SoundPool: soundIds holds the white keys'
 * sounds, soundCache the black keys', both by the key's index in its colour list.
 */
package pianoaudio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import pianoentity.PianoModel;
import pianolistener.LoadAudioListener;

public class PianoAudioPlayer {
    private static final int SAMPLE_RATE = 22050;
    private static final double SECONDS = 0.6;

    public LoadAudioListener listener;
    public SoundPool soundPool;
    public SparseIntArray soundIds = new SparseIntArray();
    public SparseIntArray soundCache = new SparseIntArray();
    private final File dir;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PianoAudioPlayer(Context context, LoadAudioListener listener, int maxStream) {
        this.listener = listener;
        this.dir = new File(context.getCacheDir(), "piano");
        soundPool = new SoundPool.Builder().setMaxStreams(maxStream)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .build();
    }

    // Generates (first time) and loads every key's sound on a worker thread, reporting to the listener.
    public void load(final PianoModel piano) {
        new Thread(() -> {
            post(l -> l.loadPianoAudioStart());
            try {
                int total = PianoModel.KEY_COUNT, done = 0;
                done = loadAll(piano.whiteKeys, soundIds, done, total);
                loadAll(piano.blackKeys, soundCache, done, total);
                post(LoadAudioListener::loadPianoAudioFinish);
            } catch (Exception e) {
                post(l -> l.loadPianoAudioError(e));
            }
        }).start();
    }

    private int loadAll(List<PianoModel.Key> keys, SparseIntArray ids, int done, int total) throws IOException {
        for (int i = 0; i < keys.size(); i++) {
            File file = toneFile(keys.get(i));
            int id = soundPool.load(file.getAbsolutePath(), 1);
            synchronized (this) {
                ids.put(i, id);
            }
            final int progress = ++done * 100 / total;
            post(l -> l.loadPianoAudioProgress(progress));
        }
        return done;
    }

    public void play(PianoModel piano, PianoModel.Key key) {
        SparseIntArray ids = key.type == PianoModel.KeyType.WHITE ? soundIds : soundCache;
        List<PianoModel.Key> keys = key.type == PianoModel.KeyType.WHITE ? piano.whiteKeys : piano.blackKeys;
        int id;
        synchronized (this) {
            id = ids == null ? 0 : ids.get(keys.indexOf(key));
        }
        if (soundPool != null && id != 0) {
            soundPool.play(id, 1f, 1f, 1, 0, 1f);
        }
    }

    private interface Call {
        void run(LoadAudioListener l);
    }

    private void post(Call call) {
        handler.post(() -> {
            LoadAudioListener l = listener;
            if (l != null) {
                call.run(l);
            }
        });
    }

    private File toneFile(PianoModel.Key key) throws IOException {
        File file = new File(dir, "key" + key.index + ".wav");
        if (file.length() > 44) {
            return file;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int samples = (int) (SAMPLE_RATE * SECONDS);
        byte[] pcm = new byte[samples * 2];
        double f = key.frequency();
        for (int n = 0; n < samples; n++) {
            double t = (double) n / SAMPLE_RATE;
            double v = Math.sin(2 * Math.PI * f * t) + 0.5 * Math.sin(4 * Math.PI * f * t) + 0.25 * Math.sin(6 * Math.PI * f * t);
            double envelope = Math.min(1.0, n / 100.0) * Math.exp(-4.0 * t);
            int s = (int) (v / 1.75 * envelope * 30000);
            pcm[2 * n] = (byte) s;
            pcm[2 * n + 1] = (byte) (s >> 8);
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(wavHeader(pcm.length));
            out.write(pcm);
        }
        return file;
    }

    private static byte[] wavHeader(int dataLength) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;                          // PCM
        h[22] = 1;                          // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2);     // byte rate
        h[32] = 2;                          // block align
        h[34] = 16;                         // bits per sample
        putAscii(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
