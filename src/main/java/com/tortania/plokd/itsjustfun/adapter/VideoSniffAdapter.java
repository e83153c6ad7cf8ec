package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int _viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _dataList) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) _binding;
        binding.text.setText(String.valueOf(_data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

}
