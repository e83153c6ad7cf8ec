/*
 * Runs the offline tools through their screens under Robolectric. Text typed into LedActivity is
 * mirrored on its marquee view and sent with the chosen size to LedShowActivity, and its colour
 * buttons open an ARGB picker whose choice lands on a swatch. MorseActivity converts both ways
 * through MorseCode, and FontSizeActivity keeps one scale from its toggle group. Started
 * activities are read from the shadow's queue and messages from ShadowToast, while collect walks a
 * dialog's view tree to reach the picker's seek bars.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.FontSizeActivity;
import com.tortania.plokd.itsjustfun.activity.LedActivity;
import com.tortania.plokd.itsjustfun.activity.LedShowActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.activity.holders.MorseCode;

/**
 * LED marquee and show, Morse code, font size: offline tools driven through their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineToolsTest {

    /**
     * Depth-first walk in child order that adds a view before its children, so matches come out in
     * layout order; the picker's four bars are told apart only by that order.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void ledShowsTheTextAndHandsOnlyTheSizeToTheShowBecauseAllExtraKeysAreHidden() {
        LedActivity led = Robolectric.buildActivity(LedActivity.class).setup().get();
        led.binding.textInputEditText.setText("HELLO");
        assertEquals("HELLO", led.binding.mv.getContentDescription().toString());
        // The 40 set on seekbar1 is the value found as the only extra below; the value of seekbar2
        // does not survive.
        led.binding.seekbar1.setProgress(40);
        led.binding.seekbar2.setProgress(5);
        led.binding.button.performClick();

        Intent intent = Shadows.shadowOf(led).getNextStartedActivity();
        assertEquals(LedShowActivity.class.getName(), intent.getComponent().getClassName());
        // text, colours, speed and size all go under the key "": only the last one, the size, is left
        assertEquals(1, intent.getExtras().size());
        assertEquals(40, intent.getIntExtra("", -1));

        LedShowActivity show = Robolectric.buildActivity(LedShowActivity.class, intent).setup().get();
        // the text extra "" holds the size (an int): the show gets no text and stops when it draws it
        assertNull(show.binding.mv.getContentDescription());
        assertThrows(NullPointerException.class, () -> show.binding.mv.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))));
    }

    @Test
    public void ledWithoutTextOnlyToasts() {
        LedActivity led = Robolectric.buildActivity(LedActivity.class).setup().get();
        // With the text field empty the button only shows a message and starts nothing.
        led.binding.button.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(Shadows.shadowOf(led).getNextStartedActivity());
    }

    @Test
    public void ledTextColourComesFromTheColourPicker() {
        LedActivity led = Robolectric.buildActivity(LedActivity.class).setup().get();
        led.binding.selectColor1.performClick();
        // The picker dialog is shown through the main looper, so the looper is run before the
        // latest dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> bars = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), SeekBar.class, bars);
        assertEquals(4, bars.size()); // alpha, red, green, blue; starts at the current colour, white
        ((SeekBar) bars.get(2)).setProgress(0);
        ((SeekBar) bars.get(3)).setProgress(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's choice reaches the swatch through the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, ((ColorDrawable) led.binding.textColor.getBackground()).getColor());
    }

    @Test
    public void morseConvertsBothWaysAndStopsAtCopyBecauseTheClipboardServiceNameIsHidden() {
        MorseActivity morse = Robolectric.buildActivity(MorseActivity.class).setup().get();
        // every code of the table is hidden (""): letters give only their separators
        morse.binding.textInputEditText.setText("SOS");
        // button2 encodes text to Morse and button1 decodes Morse back to text.
        morse.binding.button2.performClick();
        assertEquals("///", morse.binding.textview.getText().toString());
        // a character outside the table travels as its binary code point
        morse.binding.textInputEditText.setText("-...--/");
        morse.binding.button1.performClick();
        // Dashes read as 1 and dots as 0: -...-- is 100011, which is 35, the code point of '#',
        // and '/' ends the token.
        assertEquals("#", morse.binding.textview.getText().toString());

        morse.binding.textInputEditText.setText("");
        // Decoding an empty field only shows a message.
        morse.binding.button1.performClick();
        assertNotNull(ShadowToast.getLatestToast());

        assertThrows(NullPointerException.class, () -> morse.binding.copy.performClick());
    }

    @Test
    public void morseCodeTableRules() {
        MorseCode code = new MorseCode();
        assertEquals("///", code.encode("sos"));                 // upper-cased, table codes hidden
        assertEquals("-...--/", code.encode("#"));               // '#' = 35 = 100011
        assertEquals("", code.decode("//"));                     // no tokens
        // A token that is not made of dashes and dots fails to parse as a binary number.
        assertThrows(NumberFormatException.class, () -> code.decode("x"));
    }

    @Test
    public void fontSizeTakesOneScaleAndCannotApplyItWithoutItsHiddenPermission() {
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());
        // Picking b2 and then b4 leaves only b4 checked: the toggle group holds a single scale.
        activity.binding.b2.performClick();
        activity.binding.b4.performClick();
        assertEquals(R.id.b4, activity.binding.toggle.getCheckedButtonId());
        activity.binding.button2.performClick();
        // Applying the chosen scale ends in a message.
        assertNotNull(ShadowToast.getLatestToast());
        // asking for the write-settings permission under the name "" is refused by the platform
        assertThrows(IllegalArgumentException.class, () -> activity.binding.qx.performClick());
    }
}
