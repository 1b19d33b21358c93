/*
 * Lays out a list of product sections. Each section has a title, an optional "view all" link and a
 * nested list of its products drawn by TrendingProductListAdapter. For each section, the product
 * count picks the nested layout manager, the item layout and how many products are shown. Only
 * sections with more than six products show "view all", and for those the row position also picks
 * the arrangement. Tapping a product opens its detail screen, and "view all" hands the full
 * product list and title to TrendingProductListActivity.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.CategoryProductObject;
import com.melvevia.app.skvpay.Api.Object.Product;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Activity.ProductDetailsActivity;
import com.melvevia.app.skvpay.Shopping.Activity.TrendingProductListActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductListAdapter extends RecyclerView.Adapter<CategoryProductListAdapter.MyViewHolder> {
    private final RequestOptions requestOptions;
    private List<CategoryProductObject> menuList;
    private Context mContext;

    public CategoryProductListAdapter(List<CategoryProductObject> menuList, Context mContext) {
        this.menuList = menuList;
        this.mContext = mContext;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.placeholder_square);
        requestOptions.error(R.drawable.placeholder_square);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_category_product, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CategoryProductObject item = menuList.get(position);

        holder.title.setText("" + item.getName());

        // These defaults apply to sections with more than six products: only the first six are
        // shown, in the new-arrival grid item layout, unless a position branch below replaces that
        // layout.
        int dataSize = 6;
        int mLayout = R.layout.adapter_new_arrival_product_grid;

        // Up to six products all fit, so view all is hidden and every product is shown. Three or
        // fewer go in a vertical full-width list, four in a two-column grid, five in one
        // horizontal row, and six in a horizontal grid of three rows. An empty section falls in
        // the first case and shows nothing.
        if (item.getProductList().size() <= 3) {
            mLayout = R.layout.adapter_trending_product_list_full;
            holder.viewAll.setVisibility(View.GONE);
            dataSize = item.getProductList().size();
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else if (item.getProductList().size() == 4) {
            holder.viewAll.setVisibility(View.GONE);
            dataSize = item.getProductList().size();
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else if (item.getProductList().size() == 5) {
            holder.viewAll.setVisibility(View.GONE);
            dataSize = item.getProductList().size();
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mLayout = R.layout.adapter_trending_product_list;
        } else if (item.getProductList().size() == 6) {
            holder.viewAll.setVisibility(View.GONE);
            dataSize = item.getProductList().size();
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));
            mLayout = R.layout.adapter_trending_product_list;
        } else {
            // Larger sections vary by row position. Rows 0 and 3 scroll horizontally in two rows,
            // rows 1 and 2 use a two-column grid, and later rows scroll horizontally in three
            // rows. For example, a 10-product section at position 4 shows its first 6 items as
            // three rows of two.
            holder.viewAll.setVisibility(View.VISIBLE);
            if (position == 0) {
                mLayout = R.layout.adapter_category_product_sub_list;
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
            } else if (position == 1) {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else if (position == 2) {
                mLayout = R.layout.adapter_category_product_sub_grid;
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else if (position == 3) {
                mLayout = R.layout.adapter_new_arrival_product_list;
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
            } else {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false));
                mLayout = R.layout.adapter_trending_product_list;
            }
        }

        // subList is a view over the first dataSize products, not a copy. A tap casts the clicked
        // object to Product and opens its detail screen with its product and product detail IDs.
        TrendingProductListAdapter trendingProductListAdapter = new TrendingProductListAdapter(item.getProductList().subList(0, dataSize), mContext, mLayout, object -> {
            Product product = (Product) object;
            mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                    .putExtra("ProductId", product.getProductID())
                    .putExtra("ProductDetailId", product.getProductDetailID())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            );
        });
        holder.recyclerView.setAdapter(trendingProductListAdapter);

        // View all passes the whole product list, not only the shown slice, copied into an
        // ArrayList for the extra, together with the section name as the title.
        holder.viewAll.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, TrendingProductListActivity.class)
                    .putExtra("Trending", new ArrayList<>(item.getProductList()))
                    .putExtra("Title", "" + item.getName())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            );
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView title, viewAll;
        private RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;

            title = view.findViewById(R.id.title);
            viewAll = view.findViewById(R.id.viewAll);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

}
