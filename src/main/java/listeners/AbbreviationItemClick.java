package listeners;

import android.view.View;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

import app.activity.holders.UiUtils;
import resources.StringDecoder;

// Item-click listener whose kind picks what it does; kind 2 shows the
// chosen meaning of an abbreviation in a message dialog.
public final class AbbreviationItemClick implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Kinds other than 2 do nothing.
     */
    public AbbreviationItemClick(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 2:
                // item must be a HashMap row of the list.
                HashMap map = (HashMap) item;
                // String.valueOf shows a missing meaning as the text "null" instead of throwing.
                UiUtils.showMessageDialog(view.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                return;
        }
    }
}
