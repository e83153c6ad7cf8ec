/*
 * Generic RecyclerView adapter over a list of items. onCreateViewHolder asks the subclass for a
 * binding class and inflates it through its static inflate(inflater, parent, false).
 * onBindViewHolder passes the binding, item and view type to onBindView, and every item view gets
 * a click listener that forwards to the single OnItemClickListener. The data list is held by
 * reference, so changes to it show only after a notify call.
 */
package com.tortania.plokd.itsjustfun.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

// Base of the list adapters: the subclass names the item binding class, the base inflates it,
// binds through onBindView and reports item clicks to the OnItemClickListener.
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    public Context context;
    /**
     * The caller's list itself, not a copy; appending to it from outside and then notifying is how
     * more items reach the screen.
     */
    public ArrayList<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    /**
     * Replacing the listener also affects rows that are already bound, since their click lambdas
     * read this field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Shows another list (IptvActivity's filter) and tells the list size (IptvActivity, SniffingActivity).
    public void refreshData(ArrayList<T> data) {
        this.data = data;
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on each view creation, so context is null until the first row is
        // created.
        context = parent.getContext();
        Class<? extends ViewBinding> bindingClass = onCreateView(parent, viewType);
        try {
            ViewBinding binding = (ViewBinding) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = data.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        // The position is read at click time rather than captured at bind, so a shifted row
        // reports its current index; a row being removed reports NO_POSITION and is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, data.get(pos), pos);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
