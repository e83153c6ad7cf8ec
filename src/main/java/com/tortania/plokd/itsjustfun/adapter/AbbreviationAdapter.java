/*
 * Binds a list of string-keyed maps to button rows, each showing one map value as its text, and
 * every row uses the same view type and binding class.
 */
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
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        binding.text.setText(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
}
