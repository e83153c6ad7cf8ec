/*
 * Shows each map row in ItemHuluxiaBinding. One value becomes the song text. Another is read as
 * epoch milliseconds and formatted into the singer text, using a pattern from StringDecoder.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemHuluxiaBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import resources.StringDecoder;

public class HuluxiaAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HuluxiaAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHuluxiaBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemHuluxiaBinding binding = (ItemHuluxiaBinding) viewBinding;
        binding.song.setText(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // The value is parsed as a double and rounded to a long, so "1.5E12" becomes 1500000000000
        // ms. A missing key gives "null", which makes parseDouble throw NumberFormatException.
        Date date = new Date(Math.round(Double.parseDouble(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))));
        // A new SimpleDateFormat is built on each bind, using the device's default locale and time
        // zone.
        DateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.singer.setText(simpleDateFormat.format(date));
    }
}
