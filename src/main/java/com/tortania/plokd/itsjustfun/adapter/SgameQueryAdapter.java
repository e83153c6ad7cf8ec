/*
 * Shows each row of a list of string-keyed maps as a single image, building the image address from
 * two pieces of text taken from the row map and joined with decoded fixed strings. Binding reads
 * only the row map and the adapter's context.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

import app.dispatch.MapEntryText;
import app.dispatch.ImageHelper;

public class SgameQueryAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameQueryAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Always 0, so every row shares one layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // The address is a decoded prefix, the first formatted map text, a decoded separator, the
        // second formatted text and a decoded suffix; each replace removes every occurrence of its
        // decoded substring, and the image is loaded at original size, center cropped, at
        // immediate priority.
        ImageHelper.setup(300, true,
                Glide.with(context).load(StringDecoder.decode(new byte[]{}, new byte[]{}) + MapEntryText.format(new byte[]{}, new byte[]{}, bean).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + MapEntryText.format(new byte[]{}, new byte[]{}, bean).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

}
