package app.click;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeTwoBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.HashMap;

public final class SniffingHomeTwoClickListener implements View.OnClickListener {
    public final int type;
    public final Object context;
    public final Object data;

    public SniffingHomeTwoClickListener(Object context, Object data ,int type) {
        this.type = type;
        this.context = context;
        this.data = data;
    }


    @Override
    public void onClick(View v) {
        switch (this.type){
            case 0:{
                SniffingActivity activity = (SniffingActivity) this.context;
                HashMap<String, Object> link = (HashMap<String, Object>) this.data;
                SniffingActivity.copyAddress(activity, link, v);
                break;
            }
            default:{
                HomeTwoFragment fragment4= (HomeTwoFragment)this.context;
                FragmentHomeTwoBinding binding4 = (FragmentHomeTwoBinding) this.data;
                HomeTwoFragment.toggleFiveSection(fragment4, binding4, v);
                break;
            }
        }
    }

}
