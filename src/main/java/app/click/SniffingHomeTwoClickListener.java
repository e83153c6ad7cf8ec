/*
 * Routes a view click by type. Type 0 calls SniffingActivity.copyAddress with the owner activity
 * and a string-keyed map. Any other type calls HomeTwoFragment.toggleFiveSection with the owner
 * fragment and its FragmentHomeTwoBinding. Both calls receive the clicked view, and owner and data
 * must match type or the casts throw.
 */
package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeTwoBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.HashMap;

public final class SniffingHomeTwoClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * A map for type 0 and a fragment binding for other types.
     */
    public final Object data;

    public SniffingHomeTwoClickListener(Object owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }


    @Override
    public void onClick(View v) {
        switch (this.type){
            case 0:{
                SniffingActivity.copyAddress((SniffingActivity) this.owner, (HashMap<String, Object>) this.data, v);
                break;
            }
            default:{
                HomeTwoFragment.toggleFiveSection((HomeTwoFragment) this.owner, (FragmentHomeTwoBinding) this.data, v);
                break;
            }
        }
    }

}
