/*
 * Binds shopping cart lines: product name, image, selling price, struck-through MRP, discount and
 * quantity. Plus, minus and remove call back into the hosting CartDetailActivity with the cart
 * line ID and row position, so the Context passed in must be that activity or a tap fails on the
 * cast. Tapping the row itself opens ProductDetailsActivity for the line's product and product
 * detail IDs.
 */
package com.melvevia.app.skvpay.Shopping.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.CartDetail;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Activity.CartDetailActivity;
import com.melvevia.app.skvpay.Shopping.Activity.ProductDetailsActivity;
import com.melvevia.app.skvpay.Util.Utility;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {
    private final RequestOptions requestOptions;
    private List<CartDetail> menuList;
    private Context mContext;
    private int clickPos;

    public CartListAdapter(List<CartDetail> menuList, Context mContext) {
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
                .inflate(R.layout.adapter_cart_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CartDetail item = menuList.get(position);

        holder.name.setText("" + item.getProductName());

        holder.amount.setText(Utility.INSTANCE.formatedAmountWithRupees("" + item.getSellingPrice()));
        holder.mrp.setText(Utility.INSTANCE.formatedAmountWithRupees("" + item.getMrp()));

        // The MRP is shown only when it is above the selling price. For example, MRP 500 with
        // price 450 shows the struck-through 500, while equal prices hide it.
        if (item.getMrp() > item.getSellingPrice())
            holder.mrp.setVisibility(View.VISIBLE);
        else
            holder.mrp.setVisibility(View.GONE);

        // The discount type flag picks the unit. True formats the number without a rupee sign and
        // appends "% Off". False formats it as a rupee amount followed by " Off".
        if (item.isDiscountType())
            holder.discount.setText(Utility.INSTANCE.formatedAmountWithOutRupees("" + item.getDiscount()) + "% Off");
        else
            holder.discount.setText(Utility.INSTANCE.formatedAmountWithRupees("" + item.getDiscount()) + " Off");

        // Empty-string concatenation turns the numeric quantity into text, so setText does not
        // treat it as a resource ID.
        holder.quantity.setText("" + item.getQuantity());

        // At quantity 1 or less, minus is greyed and set non-clickable, so the count cannot be
        // lowered from here. Above 1, a tap asks the activity for the current quantity minus one,
        // e.g. 3 requests 2.
        if (item.getQuantity() <= 1) {
            holder.minus.setClickable(false);
            holder.minus.setTextColor(mContext.getResources().getColor(R.color.light_grey));
        } else {
            holder.minus.setOnClickListener(v -> ((CartDetailActivity) mContext).changeQuantity(item.getQuantity() - 1, item.getId(), position, holder.minus, holder.quantity));
            holder.minus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // Plus always requests the current quantity plus one. The activity also receives the
        // tapped view and the quantity label, along with the cart line ID and this row's position.
        holder.plus.setOnClickListener(v -> ((CartDetailActivity) mContext).changeQuantity(item.getQuantity() + 1, item.getId(), position, holder.plus, holder.quantity));

        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseProductImageUrl + item.getProductID() + "/" + item.getImgUrl())
                .apply(requestOptions)
                .into(holder.image);

        // Removal is handed to the activity with the cart line ID and this row's position. The
        // adapter itself does not change its list.
        holder.removeBtn.setOnClickListener(v -> {
            ((CartDetailActivity) mContext).remove(item.getId(), position);
        });

        holder.itemView.setOnClickListener(view -> {
            // SINGLE_TOP reuses the product screen if it is already on top of the task instead of
            // starting a second copy.
            mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                    .putExtra("ProductId", item.getProductID())
                    .putExtra("ProductDetailId", item.getProductDetailID())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            );
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView, btnView;
        private TextView name, amount, mrp, discount, shippingCharge, minus, plus, quantity, removeBtn;
        private ImageView image;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;

            image = view.findViewById(R.id.image);

            amount = view.findViewById(R.id.amount);
            mrp = view.findViewById(R.id.mrp);
            // The strike-through flag is OR-ed into the existing paint flags once per holder,
            // which keeps flags already set such as antialiasing.
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            discount = view.findViewById(R.id.discount);
            shippingCharge = view.findViewById(R.id.shippingCharge);
            name = view.findViewById(R.id.name);
            minus = view.findViewById(R.id.minus);
            plus = view.findViewById(R.id.plus);
            quantity = view.findViewById(R.id.quantity);
            removeBtn = view.findViewById(R.id.removeBtn);

            btnView = view.findViewById(R.id.btnView);


        }
    }

}
