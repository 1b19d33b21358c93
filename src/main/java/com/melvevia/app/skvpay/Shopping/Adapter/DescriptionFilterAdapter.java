/*
 * Shows a list of filter groups, each with a name above a horizontal row of its options drawn by
 * DescriptionFilterOptionAdapter. The click callback given to the constructor is handed to every
 * option adapter, so option taps reach the caller rather than this adapter.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.FilterDetail;
import com.melvevia.app.skvpay.Api.Object.FilterOption;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;

import java.util.ArrayList;
import java.util.List;

public class DescriptionFilterAdapter extends RecyclerView.Adapter<DescriptionFilterAdapter.MyViewHolder> {
    private final RequestOptions requestOptions;
    private List<FilterDetail> menuList;
    private Context mContext;
    private int clickPos;

    ClickView mClickView;

    public DescriptionFilterAdapter(List<FilterDetail> menuList, Context mContext, ClickView mClickView) {
        this.menuList = menuList;
        this.mContext = mContext;
        this.mClickView = mClickView;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.placeholder_square);
        requestOptions.error(R.drawable.placeholder_square);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_description_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FilterDetail item = menuList.get(position);

        // Clearing first stops a recycled holder from appending this filter's options to the
        // previous filter's options. A new option adapter then wraps the refilled list on each
        // bind.
        holder.mFilterOption.clear();
        holder.mFilterOption.addAll(item.getFilterOption());
        holder.subCatRecyclerView.setAdapter(new DescriptionFilterOptionAdapter(holder.mFilterOption, mContext, mClickView));
        // Empty-string concatenation turns a null filter name into the text "null" rather than
        // passing null to setText.
        holder.name.setText("" + item.getFilterName());
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        /**
         * Each holder owns its option list. Every bind refills it with the bound filter's options.
         */
        ArrayList<FilterOption> mFilterOption = new ArrayList<>();
        private TextView name;
        private RecyclerView subCatRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;

            name = view.findViewById(R.id.name);
            subCatRecyclerView = view.findViewById(R.id.subCatRecyclerView);

            // The horizontal layout manager is set once when the holder is created, using the
            // adapter's context, and it stays in place across rebinds.
            subCatRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

}
