/*
 * Stand-in for SubtitleCollapsingToolbarLayout (a collapsing toolbar layout with a subtitle, not served by
 * Maven here). Material's CollapsingToolbarLayout draws the title; the subtitle is shown by the Toolbar inside.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

    @Nullable
    private CharSequence subtitle;

    public SubtitleCollapsingToolbarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                ((Toolbar) child).setSubtitle(subtitle);
            }
        }
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }
}
