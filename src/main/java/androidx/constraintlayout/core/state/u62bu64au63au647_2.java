package androidx.constraintlayout.core.state;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.IconSearchActivity$1;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

// Synthetic merged item-click listener (R8 outline) under the name the code uses: kind 5 is the icon search
// list's item click, which opens the export dialog of the clicked icon.
public final class u62bu64au63au647_2 implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public u62bu64au63au647_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 5:
                ((IconSearchActivity$1) target).this$0.ExportImage((HashMap) item);
                return;
        }
    }
}
