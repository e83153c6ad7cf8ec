/*
 * Binds map rows to ItemIconSearchBinding. One value becomes the title, and another is parsed as
 * SVG markup that AndroidSVG renders into the image view.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import resources.StringDecoder;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    public IconSearchAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemIconSearchBinding binding = (ItemIconSearchBinding) viewBinding;
        binding.title.setText(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        SVG svg;
        try {
            // SVG.getFromString parses the whole string. String.valueOf turns a missing key into
            // "null", which fails to parse and lands in the catch below.
            svg = SVG.getFromString(String.valueOf(bean.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
            // Clearing the drawable stops a reused row from keeping the icon of an earlier item
            // when parsing fails.
            binding.img.setImageDrawable(null);
        }
    }
}
