/*
 * Binds app list rows from string-keyed maps. The formatted name has one substring stripped. The
 * size comes straight from the map. The content text and a marker view both depend on
 * MapEntryText.format of the same map. The icon is loaded through Glide from a decoded prefix
 * joined to a map value.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.ImageHelper;
import app.dispatch.MapEntryText;
import resources.StringDecoder;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
        // MapEntryText.format is run afresh with the map for the name and again for each of the
        // two checks below. No result is reused.
        binding.name.setText(MapEntryText.format(new byte[]{},
                new byte[]{}, map)
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ""));
        // The cast throws ClassCastException if the stored value is not text, and a missing key
        // passes null to setText.
        binding.size.setText((CharSequence) map.get(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        // The else branch clears the content so that a recycled row never keeps the text of the
        // item it showed before.
        if (!MapEntryText.format(new byte[]{},
                new byte[]{}, map).equals(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        )) binding.content.setText(String.valueOf(
                map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ));
        else binding.content.setText("");
        // Both branches set visibility, so a recycled row never keeps the marker state of a
        // previous item.
        if (MapEntryText.format(new byte[]{},
                new byte[]{}, map).contains(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ))
            binding.st.setVisibility(View.VISIBLE);
        else
            binding.st.setVisibility(View.GONE);
        // The URL is the decoded prefix concatenated with the map value, so a missing value is
        // appended as "null". SIZE_ORIGINAL keeps full resolution before centerCrop, and IMMEDIATE
        // puts this request ahead of lower-priority loads.
        ImageHelper.setup(300, true, Glide
                .with(context)
                .load(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(binding.imageview1);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
}
