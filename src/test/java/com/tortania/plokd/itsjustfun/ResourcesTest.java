/*
 * Checks under Robolectric that the app's view bindings and its resource table agree with the code
 * that uses them. One test inflates the level screen's binding and follows a subtitle from its
 * collapsing layout to its toolbar. The other checks that raw resource numbers resolve to the same
 * layout, string, style and colour as the named resources.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortania.plokd.itsjustfun.databinding.ActivityLevelBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogLoadingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Material views such as MaterialToolbar need an AppCompat or Material theme on the inflating
     * context, so the application is wrapped in AppTheme rather than used bare.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bindingInflatesItsLayoutWithEveryView() {
        ActivityLevelBinding binding = ActivityLevelBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding.toolbar instanceof MaterialToolbar);
        // The subtitle is set on the collapsing layout but read back from the toolbar, so this
        // passes only if the layout hands it on.
        binding.ctl.setSubtitle("subtitle");
        assertEquals("subtitle", binding.toolbar.getSubtitle());
    }

    @Test
    public void resourceNumbersInTheCodeResolveToTheirResources() {
        // UiUtils.showLoadingDialog inflates 2131492979; the download listeners read string 2131886135
        View loading = LayoutInflater.from(context).inflate(2131492979, null);
        // bind looks up every view the binding declares and throws if one is missing, so this
        // checks that the layout behind the raw number has all of them.
        DialogLoadingBinding.bind(loading);
        assertEquals("dialog_loading", context.getResources().getResourceEntryName(2131492979));
        assertEquals(context.getString(R.string.app_name), context.getString(2131886135));
        assertEquals("DialogAnimation", context.getResources().getResourceEntryName(2131951910));
        assertEquals(context.getColor(R.color.md_theme_primary), context.getColor(2131034939));
    }
}
