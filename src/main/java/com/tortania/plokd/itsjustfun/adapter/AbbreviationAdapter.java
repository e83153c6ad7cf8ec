package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        ItemButtonBinding bindg = (ItemButtonBinding) binding;
        bindg.text.setText(String.valueOf(stringObjectHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> datas) {
        super(datas);
    }
}
