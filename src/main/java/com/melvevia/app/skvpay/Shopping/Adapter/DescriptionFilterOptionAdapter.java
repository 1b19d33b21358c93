/*
 * Binds a list of FilterOption items to rows inflated from adapter_filter_option, showing each
 * option's name and passing a tapped option to the ClickView given at construction.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.FilterOption;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;

import java.util.List;

/* the options of one filter; a tap hands the FilterOption to the ClickView */
public class DescriptionFilterOptionAdapter extends RecyclerView.Adapter<DescriptionFilterOptionAdapter.MyViewHolder> {
    /**
     * Kept by reference, not copied: getItemCount reads its size on every call, so a caller that
     * changes the list must notify the adapter.
     */
    private List<FilterOption> menuList;
    ClickView mClickView;

    public DescriptionFilterOptionAdapter(List<FilterOption> menuList, Context mContext, ClickView mClickView) {
        this.menuList = menuList;
        this.mClickView = mClickView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FilterOption item = menuList.get(position);
        // Concatenating with an empty string turns any value into text, so a null option name
        // shows as "null" instead of throwing.
        holder.name.setText("" + item.getOptionName());
        // Holders are recycled, so the listener is set again on each bind; the lambda captures
        // this bind's item, so a reused row reports the option it now shows.
        holder.itemView.setOnClickListener(view -> mClickView.onClick(item));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
