package parse;

import java.util.Locale;

/** Which requests of the parse page VideoParser takes as the video: media files and HLS playlists. */
public class ParseConfig {
    /**
     * Matched after the query is cut and the URL lower-cased, so case does not matter.
     */
    private static final String[] MEDIA = {".m3u8", ".mp4", ".flv", ".m4v", ".webm", ".mkv"};

    boolean isVideo(String url) {
        String path = url.toLowerCase(Locale.ROOT);
        // Only the part before '?' is matched: "a.MP4?t=1" counts, "x.php?f=a.mp4" does not.
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        for (String ext : MEDIA) {
            if (path.endsWith(ext)) return true;
        }
        return false;
    }
}
