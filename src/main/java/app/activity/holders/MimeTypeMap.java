package app.activity.holders;

// The MIME type of a file by its name's extension (for opening a finished download).
public final class MimeTypeMap {
    public static String getMimeType(String path) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(path);
        // getFileExtensionFromUrl returns an empty string when the name has no extension. The
        // lookup returns null for an unknown extension. Lower-casing lets names like "A.MP4"
        // match.
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
