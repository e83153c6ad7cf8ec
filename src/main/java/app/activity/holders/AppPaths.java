/*
 * Turns a content or file Uri into a filesystem path string, and offers small helpers for the
 * external storage root, directory creation and existence checks. getPath first sorts document
 * Uris by authority, then handles two plain schemes. One document branch builds the path from the
 * document id, and another may return the id itself. The rest resolve the path by querying a
 * content provider through getDataColumn. Every branch that finds a path ends in one shared
 * decoding step, and a branch that cannot resolve it returns null.
 */
package app.activity.holders;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;

import resources.StringDecoder;

public final class AppPaths {
    public static String getPath(Context context, Uri uri) {
        String path;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is split on a decoded separator. The first part is a type, matched
            // without regard to case, and the second part is appended to the external storage
            // directory.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                } else {
                    // Any other type leaves path null, so getPath returns null.
                    path = null;
                }
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // An id that starts with the decoded prefix is returned at once with that prefix
                // removed, skipping the final decoding step. replaceFirst treats the prefix as a
                // regular expression.
                if (!TextUtils.isEmpty(id) && id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return id.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                try {
                    // Otherwise the id must parse as a long and is appended to a decoded base Uri.
                    // A null, empty or non-numeric id makes Long.valueOf throw, and the method
                    // returns null.
                    uri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
                path = getDataColumn(context, uri, null, null);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                Uri contentUri = null;
                // The type part selects the image, video or audio media table. An unmatched type
                // leaves contentUri null when it is handed to getDataColumn.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The second part of the id is the single argument bound into the decoded
                // selection.
                String[] selectionArgs = new String[]{split[1]};
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                path = getDataColumn(context, contentUri, selection, selectionArgs);
            } else {
                path = null;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = null;
        }
        if (path != null) {
            // Worked example: 'a+b%41' is escaped to 'a%2Bb%2541' and decodes back to 'a+b%41'.
            try {
                // a file path is no URL: its '%' and '+' are kept as they are
                return URLDecoder.decode(path.replace("%", "%25").replace("+", "%2B"), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                // Any decoding failure, such as an unknown charset name, yields null rather than
                // the raw path.
                return null;
            }
        }
        return null;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Does nothing when the path already exists, even as a plain file. mkdirs also creates missing
     * parents, and its result is not checked.
     */
    public static void ensureDirectory(String directoryPathName) {
        if (!fileExists(directoryPathName)) {
            File directory = new File(directoryPathName);
            directory.mkdirs(); // Using mkdirs() to create intermediate directories if needed
        }

    }

    /**
     * Reads one decoded column from the first row matching the selection. It returns null when the
     * cursor is null or empty, when the column is absent (getColumnIndexOrThrow throws), or when
     * the query fails. The finally block closes the cursor on every path, including the early
     * return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = null;
        String[] projection = new String[]{};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } catch (Exception e) {
            // Query failures yield null.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * True for files and directories alike, which is why ensureDirectory skips any existing path.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
