/*
 * Shows each row map as one image whose address is a map value with a decoded suffix appended,
 * passed through an ImageTransform rather than center cropped.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

import transform.ImageTransform;
import transform.TransformOptions;

import app.dispatch.ImageHelper;

public class WallpaperTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Always 0, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemWallpaperTwoBinding binding = (ItemWallpaperTwoBinding) viewBinding;
        // Concatenation makes a missing map value into "null" plus the suffix; each bind builds a
        // fresh ImageTransform, and the request asks for the original image size at immediate
        // priority before ImageHelper.setup wraps it.
        ImageHelper.setup(300, true,
                Glide.with(context).load(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})).transform(TransformOptions.DEFAULT, new ImageTransform()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

}
