/*
 * Binds MenuLevel2 items to tile views of adapter_sub_category_tile, each holding a name and an
 * icon that Glide loads from a URL built from the subcategory ID. A tapped tile's item goes to the
 * ClickView.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.MenuLevel2;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;

import java.util.List;

/* the subcategory tiles of a category row; a tap hands the tile's MenuLevel2 to the ClickView */
public class SubCategoryMenuLevel2Adapter extends RecyclerView.Adapter<SubCategoryMenuLevel2Adapter.MyViewHolder> {
    /**
     * One RequestOptions shared by every bind: the square placeholder shows while the icon loads
     * and stays if the load fails.
     */
    private final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_square).error(R.drawable.placeholder_square);
    private List<MenuLevel2> menuList;
    /**
     * Used by Glide.with, which ties each icon request to this context's lifecycle.
     */
    private Context mContext;
    ClickView mClickView;

    public SubCategoryMenuLevel2Adapter(List<MenuLevel2> menuList, Context mContext, ClickView mClickView) {
        this.menuList = menuList;
        this.mContext = mContext;
        this.mClickView = mClickView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sub_category_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // For an item with subcategory ID 7 the icon URL is baseSubCategoryLevelIconUrl followed
        // by "7.png"; because into() targets the holder's ImageView, Glide replaces any earlier
        // request on a reused tile.
        MenuLevel2 item = menuList.get(position);
        // A null subcategory name is shown as "null" through the empty-string concatenation.
        holder.name.setText("" + item.getSubCategoryName());
        /* the icon is the base plus the subcategory ID plus ".png", as for the category rows */
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseSubCategoryLevelIconUrl + item.getSubCategoryID() + ".png")
                .apply(requestOptions)
                .into(holder.icon);
        // Rebound on every bind so a recycled tile hands on the item it now shows.
        holder.itemView.setOnClickListener(view -> mClickView.onClick(item));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
