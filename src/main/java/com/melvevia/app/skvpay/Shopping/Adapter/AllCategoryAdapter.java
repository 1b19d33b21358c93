/*
 * Shows an expandable list of level-1 menu categories. Each row has a name, an icon loaded by
 * Glide from the category ID, and a nested three-column grid of its level-2 entries. One
 * adapter-wide index records the expanded row. Binding compares each row's position with that
 * index to rotate the arrow and show or hide the nested grid, and a row tap updates the index and
 * rebinds everything. The click callback given to the constructor is passed down to every nested
 * adapter.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.MenuLevel1;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryAdapter extends RecyclerView.Adapter<AllCategoryAdapter.MyViewHolder> {
    /**
     * Shared Glide options: a square placeholder is shown while loading and on error, and both
     * source and decoded images are cached on disk.
     */
    private final RequestOptions requestOptions;
    private List<MenuLevel1> menuList;
    private Context mContext;
    /**
     * Position of the one expanded row. It starts at 0, so the first category is expanded before
     * any tap.
     */
    private int clickPos;

    ClickView mClickView;

    public AllCategoryAdapter(List<MenuLevel1> menuList, Context mContext, ClickView mClickView) {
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
                .inflate(R.layout.adapter_all_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MenuLevel1 item = menuList.get(position);

        // A fresh nested adapter is set on every bind, so a recycled holder never shows the
        // previous category's entries. A null or empty level-2 list gets an empty adapter instead.
        if (item.getMenuLevel2() != null && item.getMenuLevel2().size() > 0)
            holder.subCatRecyclerView.setAdapter(new SubCategoryMenuLevel2Adapter(item.getMenuLevel2(), mContext, mClickView));
        else
            holder.subCatRecyclerView.setAdapter(new SubCategoryMenuLevel2Adapter(new ArrayList<>(), mContext, mClickView));

        if (clickPos == position) {
            holder.arrow.setRotation(180);
            holder.subCatRecyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setRotation(0);
            holder.subCatRecyclerView.setVisibility(View.GONE);
        }

        holder.name.setText("" + item.getSubCategoryName());

        // The icon URL is the base icon URL, then the category ID, then ".png". For example, ID 12
        // gives base + "12.png".
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseSubCategoryLevelIconUrl + item.getSubCategoryID() + ".png")
                .apply(requestOptions)
                .into(holder.icon);

        // Tapping stores this row's position and rebinds every row, so the previously expanded row
        // collapses. Tapping the row that is already expanded leaves it open.
        holder.itemView.setOnClickListener(view -> {
            clickPos = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView, expandView;
        private TextView name;
        private ImageView icon, arrow;
        private RecyclerView subCatRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;

            expandView = view.findViewById(R.id.expandView);
            arrow = view.findViewById(R.id.arrow);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            subCatRecyclerView = view.findViewById(R.id.subCatRecyclerView);

            // Set once per holder because holders are reused across binds. Nested entries are laid
            // out three per row.
            subCatRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }

}
