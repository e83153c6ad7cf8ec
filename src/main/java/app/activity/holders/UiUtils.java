/*
 * Static helpers for an Android screen: they give views and cards Material corner shapes, build a
 * container transform, show a message dialog and a loading dialog, and read wallpapers, device
 * build fields and network interface state. All sizes passed in as dp go through dpToPx before
 * they reach a shape, an elevation or a drawable. The loading dialog lives in the shared static
 * progressDialog, which showLoadingDialog replaces on each call and isLoadingDialogShowing reads.
 * getLockWallpaper falls back to getSystemWallpaper when the lock screen has no file of its own.
 * Labels, prefixes and service keys come from StringDecoder.decode.
 */
package app.activity.holders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.tortania.plokd.itsjustfun.R;

import app.dispatch.DialogStyler;

import app.click.WallpaperDialogShowListener;

import resources.StringDecoder;

import theme.ThemeAttrs;

import com.google.android.material.transition.platform.MaterialContainerTransform;

public final class UiUtils {

    /**
     * Null until showLoadingDialog first runs; each call overwrites it without dismissing the
     * earlier dialog, so only the latest one can be checked or closed through this field.
     */
    public static AlertDialog progressDialog;

    // True while the loading dialog of showLoadingDialog is on screen (AbbreviationActivity starts no second search).
    public static boolean isLoadingDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Builds a fresh MaterialShapeDrawable and sets it as the view background; the three corner
     * arguments go to top-left, top-right and bottom-left, while bottom-right is always square.
     * For example, 16, 16, 0 gives a shape rounded across the top with a flat bottom.
     */
    public static void applyRoundedBackground(@NonNull Context context, @NonNull View view, int color, int elevationDp, int firstCornerDp, int secondCornerDp, int lastCornerDp) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        drawable.setElevation(UiUtils.dpToPx(context, elevationDp));
        // With a transparent shadow color the elevation shows only through the elevation overlay
        // set up below, not as a drawn shadow.
        drawable.setShadowColor(Color.TRANSPARENT);
        drawable.setFillColor(ColorStateList.valueOf(color));
        drawable.setShadowCompatRotation(0);
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        drawable.initializeElevationOverlay(context);
        // Starting from the drawable's current model keeps its other shape settings and replaces
        // only the four corner sizes.
        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder(drawable.getShapeAppearanceModel());
        shapeBuilder.setTopLeftCornerSize(UiUtils.dpToPx(context, firstCornerDp));
        shapeBuilder.setTopRightCornerSize(UiUtils.dpToPx(context, secondCornerDp));
        shapeBuilder.setBottomRightCornerSize(UiUtils.dpToPx(context, 0));
        shapeBuilder.setBottomLeftCornerSize(UiUtils.dpToPx(context, lastCornerDp));
        drawable.setShapeAppearanceModel(shapeBuilder.build());
        ViewCompat.setBackground(view, drawable);
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    public static MaterialContainerTransform createFadeTransition(@NonNull Context context) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // One color taken through ThemeAttrs from colorBackground, with R.color.surface_background
        // also passed, is used for the container, start and end. Together with the transparent
        // scrim this makes the 400 ms transition on the content view look like a plain fade over
        // one surface.
        int matchingColor = ThemeAttrs.getColor(context, android.R.attr.colorBackground, R.color.surface_background);
        transform.setContainerColor(matchingColor);
        transform.setStartContainerColor(matchingColor);
        transform.setEndContainerColor(matchingColor);
        transform.addTarget(android.R.id.content);
        transform.setDuration(400L);
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setInterpolator(new FastOutSlowInInterpolator());
        return transform;
    }

    public static void showMessageDialog(@NonNull Context context, String title, String message) {
        // Both buttons get null listeners, so pressing either one only closes the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The listener is attached before show so it runs on the first display, and it gets the
        // dialog, the context and the message.
        dialog.setOnShowListener(new WallpaperDialogShowListener(dialog, context, message));
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window is read after show, and the width is 90% of the screen width with integer
        // division done first: 1080 px gives 108 * 9 = 972, and 1085 px gives 972 as well.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, layoutParams, R.style.DialogAnimation);
    }

    public static void setCardCorners(@NonNull Context context, @NonNull MaterialCardView materialCardView) {
        // Produces a diagonal shape: top-right and bottom-left get 24 dp, and the other two
        // corners stay square. Other settings of the card's model are kept.
        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder(materialCardView.getShapeAppearanceModel());
        shapeBuilder.setTopLeftCornerSize(UiUtils.dpToPx(context, 0));
        shapeBuilder.setTopRightCornerSize(UiUtils.dpToPx(context, 24));
        shapeBuilder.setBottomRightCornerSize(UiUtils.dpToPx(context, 0));
        shapeBuilder.setBottomLeftCornerSize(UiUtils.dpToPx(context, 24));
        materialCardView.setShapeAppearanceModel(shapeBuilder.build());
    }

    /**
     * Returns the text between the first startStr and the next endStr after it. For "a[b]c" with
     * "[" and "]", startIndex is 1, subData is "b]c" and the result is "b". A missing startStr
     * gives "", an empty endStr gives the whole rest, and null data or endStr throws outside the
     * try.
     */
    public static String extractBetween(String data, String startStr, String endStr) {
        int startIndex = data.indexOf(startStr);
        if (startIndex == -1) {
            return "";
        }
        String subData = data.substring(startIndex + startStr.length());
        if (endStr.equals("")) {
            return subData;
        }
        try {
            // If endStr is not found, indexOf returns -1, substring(0, -1) throws, and the catch
            // returns "".
            return subData.substring(0,subData.indexOf(endStr));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the bitmap as PNG under the external storage path joined with targetPath, with no
     * separator added between them, and overwrites any file of the same name. It returns the
     * absolute path, or null for a null bitmap or a failed write.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String targetPath, String targetName) {
        if (bitmap == null) {
            return null;
        }
        // The directory is created only when it does not exist yet, so repeated saves reuse it.
        if(!AppPaths.fileExists(AppPaths.getExternalStoragePath().concat(targetPath)))AppPaths.ensureDirectory(AppPaths.getExternalStoragePath().concat(targetPath));
        File folder = new File(AppPaths.getExternalStoragePath().concat(targetPath));
        File file = new File(folder,targetName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
            out.flush();

            // This returns from inside the try, but the finally block still closes the stream
            // before the path reaches the caller.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("MissingPermission")
    public static Bitmap getSystemWallpaper(@NonNull Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_SYSTEM asks for the home-screen wallpaper file; a null descriptor means no file was
        // returned, and the caller then gets null.
        ParcelFileDescriptor pfd = manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        if (pfd == null) {
            return null;
        }
        // The bitmap is decoded before the descriptor is closed, because decoding reads from it.
        // The result can still be null if the data cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
        try {
            pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String getDeviceInfo() {
        // Each Build field is written as a decoded label followed by the value, and entries are
        // split by blank lines; the last field, USER, gets no trailing break.
        StringBuffer mDeviceInfo = new StringBuffer();
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.BOARD);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.BOOTLOADER);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.BRAND);
        mDeviceInfo.append("\n\n");
        // An ABI section appears only when its array is non-empty, which keeps an empty header out
        // of the text on devices with a single ABI family.
        if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                // Every ABI except the last is followed by the decoded separator, so "a" and "b"
                // become "a" + separator + "b" with nothing after "b".
                mDeviceInfo.append(i == Build.SUPPORTED_32_BIT_ABIS.length - 1 ? Build.SUPPORTED_32_BIT_ABIS[i] : Build.SUPPORTED_32_BIT_ABIS[i] + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append("\n\n");
        }

        if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                mDeviceInfo.append(i == Build.SUPPORTED_64_BIT_ABIS.length - 1 ? Build.SUPPORTED_64_BIT_ABIS[i] : Build.SUPPORTED_64_BIT_ABIS[i] + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mDeviceInfo.append("\n\n");
        }

        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.DEVICE);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.DISPLAY);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getRadioVersion can return null, and StringBuffer then appends the four characters
        // "null".
        mDeviceInfo.append(Build.getRadioVersion());
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.FINGERPRINT);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.HARDWARE);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.HOST);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.ID);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.MANUFACTURER);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.MODEL);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.SERIAL);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.PRODUCT);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.TAGS);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TIME is a long in milliseconds and is appended as its decimal digits.
        mDeviceInfo.append(Build.TIME);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.TYPE);
        mDeviceInfo.append("\n\n");
        mDeviceInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mDeviceInfo.append(Build.USER);
        return mDeviceInfo.toString();
    }

    public static boolean openUrl(@NonNull Context context, String url) {
        // The intent carries only a data URI made from a decoded prefix followed by url.
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void showLoadingDialog(@NonNull Context context) {
        // The keyboard is hidden first. If the context is not an Activity or nothing has focus,
        // the exception is caught and the dialog is still shown.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            inputMethodManager.hideSoftInputFromWindow(( (Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = new MaterialAlertDialogBuilder(context).create();
        progressDialog.setView(View.inflate(context, R.layout.dialog_loading, null));
        progressDialog.show();
        // The window background and size are set after show; widthPixels drives both sides, so the
        // dialog is square, e.g. 1080 / 5 * 3 = 648 px.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels /5 * 3;
        lp.height = context.getResources().getDisplayMetrics().widthPixels /5 * 3;
        lp.dimAmount = 0.6f;
        // Changing lp alone does nothing on screen; setAttributes applies the new size and the 0.6
        // dim.
        progressDialog.getWindow().setAttributes(lp);
        progressDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    // True when either of two specific network interfaces is currently up.
    public static boolean isNetworkInterfaceUp() {
        List<String> networkInterfaceUpList = new ArrayList<>();
        try {
            // Only interfaces that report up are recorded. An exception stops the scan, and names
            // collected up to that point are still checked.
            for (NetworkInterface networkInterface: Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if(networkInterface.isUp()) networkInterfaceUpList.add(networkInterface.getName());
            }
        } catch (Exception e) {
        }
        // Exact, case-sensitive matching against two decoded names; any other interface being up
        // gives false.
        return networkInterfaceUpList.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterfaceUpList.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int dpToPx(@NonNull Context context, float dpValue) {
        // The cast truncates rather than rounds: at density 2.625, 24 dp is 63.0 and becomes 63,
        // while 1 dp is 2.625 and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("MissingPermission")
    public static Bitmap getLockWallpaper(@NonNull Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_LOCK asks for the lock-screen file. When none is returned, this falls back to the
        // home-screen wallpaper, which can itself be null.
        ParcelFileDescriptor pfd = manager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
        if (pfd == null) {
            return getSystemWallpaper(context);
        }
        // Decoded before closing, as in getSystemWallpaper, because the decoder reads through the
        // descriptor.
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
        try {
            pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
