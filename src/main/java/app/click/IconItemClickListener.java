package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.IconSearchCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

// Item-click listener of the icon search list: kind 5 opens the export dialog of the clicked icon.
public final class IconItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public IconItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Only kind 5 does anything, and other kinds ignore the click. item must be a HashMap
        // describing the icon.
        switch (kind) {
            case 5:
                ((IconSearchCallback) target).activity.exportImage((HashMap) item);
                return;
        }
    }
}
