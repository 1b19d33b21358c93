/*
 * Lists balance entries in a RecyclerView, one row per BalanceType in the caller's layout, with
 * the name as given and the amount passed through the rupee formatter.
 */
package com.melvevia.app.skvpay.Dashboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.BalanceType;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Util.Utility;

import java.util.ArrayList;

/* wallet name and amount; it keeps the list it is given, which the dashboard refills */
public class WalletBalanceAdapter extends RecyclerView.Adapter<WalletBalanceAdapter.Holder> {

    private final ArrayList<BalanceType> mList;
    private final int mLayout;

    /**
     * The layout must hold TextViews walletName and walletAmount. Rows read the list at bind time,
     * so the caller must notify the adapter after refilling it.
     */
    public WalletBalanceAdapter(Context context, ArrayList<BalanceType> list, int layout) {
        mList = list;
        mLayout = layout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(mList.get(position).getName());
        // The amount is turned into text by concatenation before formatting, since the formatter
        // is given a string.
        holder.amount.setText(Utility.INSTANCE.formatedAmountWithRupees("" + mList.get(position).getAmount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, amount;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.walletName);
            amount = view.findViewById(R.id.walletAmount);
        }
    }
}
