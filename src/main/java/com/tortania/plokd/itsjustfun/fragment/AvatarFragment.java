package com.tortania.plokd.itsjustfun.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.AvatarAdapter;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import app.dispatch.ItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpRequest;

import app.util.MessageUtils;

import resources.StringDecoder;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    private String str;
    // Page counter for load-more requests
private int ye = 0;
    public AvatarFragment() {
    }
    public AvatarFragment(String i) {
        str = i;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity mActivity) {
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(layout -> onRefresh(this, binding, layout));
        binding.srl.setOnLoadMoreListener(layout -> onLoadMore(this, binding, layout));
    }
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private void refreshData(FragmentAvatarBinding binding, RefreshLayout callback) {
        requireContext();
        if (UiUtils.isNetworkInterfaceUp()) {
            return;
        }
        ye = 1;
        HttpRequest httpRequest = new HttpRequest();
        StringBuilder s = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str);
        httpRequest.body = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, s);
        httpRequest.execute().enqueue(new ResponseBodyConverter(1) {
            public final void handleResponse(String it, int id) {
                try {
                    list.clear();
                    listmap.clear();
                    list = new ArrayList<>(java.util.Arrays.asList(UiUtils.extractBetween(it,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, Object> listdmap = new HashMap<>();
                        listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                        listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        listmap.add(listdmap);
                    }
                    AvatarAdapter adapter = new AvatarAdapter(listmap);
                    adapter.setOnItemClickListener(new ItemClickListener(this, 3));
                    AutoTransition autoTransition = new AutoTransition();
                    TransitionManager.beginDelayedTransition(binding.getRoot(),autoTransition);
                    binding.rv.setAdapter(adapter);
                    binding.srl.finishRefresh(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(Object call, int id) {
                handleResponse((String) call, id);
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
            }
        });
    }
    private void loadMoreData(FragmentAvatarBinding binding, RefreshLayout callback) {
        requireContext();
        if (!UiUtils.isNetworkInterfaceUp()) {
            ye++;
            HttpRequest httpRequest = new HttpRequest();
            StringBuilder s = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ye);
            httpRequest.body = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, s);
            httpRequest.execute().enqueue(new ResponseBodyConverter(1) {
                public final void handleResponse(String it, int id) {
                    try {
                        list.clear();
                        listmapa.clear();
                        list = new ArrayList<>(java.util.Arrays.asList(UiUtils.extractBetween(it,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> listdmap = new HashMap<>();
                            listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                            listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                            listdmap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(list.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            listmapa.add(listdmap);
                        }
                        listmap.addAll(listmapa);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        Objects.requireNonNull(adapter);
                        adapter.notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                        binding.srl.finishLoadMore(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        ye--;
                    }
                }

                @Override
                public void onSuccess(Object call, int id) {
                    handleResponse((String) call, id);
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    ye--;
                }
            });
        }
    }
    // Entry points used by the refresh and load-more listeners
    public static void onRefresh(AvatarFragment avatarFragment, FragmentAvatarBinding binding, RefreshLayout actionCallback) {
        avatarFragment.refreshData(binding, actionCallback);
    }
    public static void onLoadMore(AvatarFragment avatarFragment, FragmentAvatarBinding binding, RefreshLayout actionCallback) {
        avatarFragment.loadMoreData(binding, actionCallback);
    }
}
