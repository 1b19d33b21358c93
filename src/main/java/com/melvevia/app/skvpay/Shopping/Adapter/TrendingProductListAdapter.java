/*
 * Binds Product items into a row layout chosen by the caller, setting the name, a rupee-formatted
 * selling price and an image Glide loads from a URL built from the product ID and image name. The
 * shared placeholder covers loading and failed images, and a tapped row's Product goes to the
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
import com.melvevia.app.skvpay.Api.Object.Product;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Interfaces.ClickView;
import com.melvevia.app.skvpay.Util.Utility;

import java.util.List;

/**
 * Products in whichever row layout the caller gives; every product layout holds the ids image, name
 * and price. A tap hands the Product to the callback.
 */
public class TrendingProductListAdapter extends RecyclerView.Adapter<TrendingProductListAdapter.MyViewHolder> {
    private final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_square).error(R.drawable.placeholder_square);
    private List<Product> menuList;
    private Context mContext;
    /**
     * Layout resource inflated for every row; it must contain views with the ids image, name and
     * price or the holder's lookups come back null.
     */
    private int mLayout;
    ClickView mClickView;

    public TrendingProductListAdapter(List<Product> menuList, Context mContext, int mLayout, ClickView mClickView) {
        this.menuList = menuList;
        this.mContext = mContext;
        this.mLayout = mLayout;
        this.mClickView = mClickView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same mLayout.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A product with ID 45 and image name "a.jpg" loads from baseProductImageUrl followed by
        // "45/a.jpg"; the placeholder shows while loading and on error.
        Product item = menuList.get(position);
        holder.name.setText("" + item.getProductName());
        // The price goes through text first: a selling price of 199.5 becomes "199.5", then "₹
        // 199.50"; text that is not a number is shown after the rupee sign unchanged.
        holder.price.setText(Utility.INSTANCE.formatedAmountWithRupees("" + item.getSellingPrice()));
        /* the image is the base plus the product ID, a slash and the image name, as in the cart */
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseProductImageUrl + item.getProductID() + "/" + item.getImgUrl())
                .apply(requestOptions)
                .into(holder.image);
        // Set on each bind because holders are reused, so the click always reports the product
        // this row now shows.
        holder.itemView.setOnClickListener(view -> mClickView.onClick(item));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, price;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
        }
    }
}
