/*
 * Serves one flat list in which entries with a non-null header are section titles and the rest are
 * operators. getItemViewType picks the layout from that test, and the sticky-header decoration
 * asks isHeader. filter rebuilds the shown list from the full one, and a tap on an operator goes
 * to RechargeProviderActivity.ItemClick.
 */
package com.melvevia.app.skvpay.Recharge.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Recharge.Activity.RechargeProviderActivity;
import com.melvevia.app.skvpay.Util.RecyclerViewStickyHeader.HeaderItemDecoration;

import java.util.ArrayList;
import java.util.Locale;

/* section headers and operator rows (name and logo) of the provider picker */
public class RechargeProviderHeaderAdapter extends RecyclerView.Adapter<RechargeProviderHeaderAdapter.MyViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    private static final int TYPE_HEADER = 0, TYPE_OPERATOR = 1;

    private final ArrayList<OperatorList> mAllList;
    /**
     * Starts as the very list held in mAllList. filter assigns a new list instead of clearing this
     * one, so the full list is never emptied.
     */
    private ArrayList<OperatorList> mList;
    private final Context mContext;
    private final RequestOptions mRequestOptions;

    public RechargeProviderHeaderAdapter(ArrayList<OperatorList> operatorList, Context context, RequestOptions requestOptions, int stateId, String from, boolean stateHeader) {
        mAllList = operatorList;
        mList = operatorList;
        mContext = context;
        mRequestOptions = requestOptions;
    }

    /* keeps the operators whose name holds the text, each under its section's header */
    public void filter(String text) {
        // Locale.ROOT keeps case folding independent of the device language.
        String query = text.toLowerCase(Locale.ROOT);
        mList = new ArrayList<>();
        // Holds the latest header not yet emitted. It is added once, just before its first
        // matching operator, and then cleared, so headers with no matches drop out. For example,
        // [H1, Alpha, Beta, H2, Gamma] filtered by "be" gives [H1, Beta].
        OperatorList header = null;
        for (OperatorList item : mAllList) {
            if (item.getHeader() != null) {
                header = item;
            } else if (item.getName() != null && item.getName().toLowerCase(Locale.ROOT).contains(query)) {
                if (header != null) {
                    mList.add(header);
                    header = null;
                }
                mList.add(item);
            }
        }
        // The whole shown list was replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public boolean isHeader(int position) {
        return mList.get(position).getHeader() != null;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_OPERATOR;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.adapter_recharge_provider_header : R.layout.adapter_recharge_provider;
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final OperatorList item = mList.get(position);
        // Header rows are told apart by a null logo, so the header layout must lack R.id.logo and
        // the operator layout must have it.
        if (holder.logo == null) {
            holder.name.setText(item.getHeader());
            return;
        }
        holder.name.setText(item.getName());
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + item.getImage()).apply(mRequestOptions).into(holder.logo);
        // The context must be a RechargeProviderActivity, or the cast fails on tap.
        holder.itemView.setOnClickListener(v -> ((RechargeProviderActivity) mContext).ItemClick(item));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            logo = view.findViewById(R.id.logo);
        }
    }
}
