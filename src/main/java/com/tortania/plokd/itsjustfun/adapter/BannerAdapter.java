/*
 * Binds banner pages. The library asks getLayoutId for the page layout and calls bindData for each
 * item, which binds to the existing page view and fills in its image and title.
 */
package com.tortania.plokd.itsjustfun.adapter;

import com.bumptech.glide.Glide;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.databinding.ItemBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import banner.BannerItem;

// The pages of HomeOneFragment's banner: the picture and the title of each item.
public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        ItemBannerBinding binding = ItemBannerBinding.bind(holder.itemView);
        // Glide is tied to the image view, so the load follows that view's lifecycle.
        Glide.with(binding.imageview1).load(data.image).into(binding.imageview1);
        binding.title.setText(data.title);
    }
}
