package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

import transform.ImageTransform;
import transform.TransformOptions;

import app.dispatch.ImageHelper;

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int _viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _dataList) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) _binding;
        ImageHelper.setup(300, true,
                Glide.with(context).load(_data.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})).transform(TransformOptions.DEFAULT, new ImageTransform()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

}
