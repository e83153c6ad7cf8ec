package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

import app.dispatch.MapEntryText;
import app.dispatch.ImageHelper;

public class SgameQueryAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameQueryAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int _viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _dataList) {
        ItemImageBinding binding = (ItemImageBinding) _binding;
        ImageHelper.setup(300, true,
                Glide.with(context).load(StringDecoder.decode(new byte[]{}, new byte[]{}) + MapEntryText.format(new byte[]{}, new byte[]{}, _data).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + MapEntryText.format(new byte[]{}, new byte[]{}, _data).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "") + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

}
