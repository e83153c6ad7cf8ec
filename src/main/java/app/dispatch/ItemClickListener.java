package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

import resources.StringDecoder;

/** Item-click listener whose kind picks the list screen it acts for (kind 3: the avatar list). */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Any kind but 3 ignores the click.
        switch (kind) {
            case 3: {
                // avatar list: open the album of the clicked entry
                HashMap map = (HashMap) item;
                Context context = view.getContext();
                // The activity is started from the clicked view's context.
                Intent intent = new Intent(context, AvatarTwoActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                context.startActivity(intent);
                return;
            }
        }
    }
}
