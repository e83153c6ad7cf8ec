/*
 * Lists row maps as plain text rows, showing one value of each map in the text view of its layout.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Always 0, so there is only one row layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) viewBinding;
        // String.valueOf turns a missing or null entry into the text "null" rather than failing,
        // and any other value into its toString form.
        binding.text.setText(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

}
