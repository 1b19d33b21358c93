/*
 * Binds InfoContactDataItem rows from adapter_info_contact and turns a tap into a system intent,
 * where the item's type picks both the URI scheme and the intent action.
 */
package com.melvevia.app.skvpay.Info.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Info.Model.InfoContactDataItem;
import com.melvevia.app.skvpay.R;

import java.util.ArrayList;

/* icon, title and value of each contact; a tap dials, opens WhatsApp or writes an email */
public class InfoContactDataListAdapter extends RecyclerView.Adapter<InfoContactDataListAdapter.Holder> {

    private final Context mContext;
    private final ArrayList<InfoContactDataItem> mList;

    public InfoContactDataListAdapter(Context context, ArrayList<InfoContactDataItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.adapter_info_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        InfoContactDataItem item = mList.get(position);
        // reportShowIcon fills the leading icon and dataIcon fills the action icon; both are
        // drawable resource ids.
        holder.icon.setImageResource(item.getReportShowIcon());
        holder.action.setImageResource(item.getDataIcon());
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getData());
        holder.itemView.setOnClickListener(view -> {
            // Type 4 builds a mailto URI, type 3 builds a wa.me link from the digits alone, and
            // every other type builds a tel URI. For example, "+12 345-678" as type 3 keeps only
            // 12345678 for the link.
            Uri uri = item.getType() == 4 ? Uri.parse("mailto:" + item.getData())
                    : item.getType() == 3 ? Uri.parse("https://wa.me/" + item.getData().replaceAll("[^0-9]", ""))
                    : Uri.parse("tel:" + item.getData());
            // The action follows the same type test: SENDTO for mail, VIEW for the link, and DIAL
            // for phone numbers. DIAL opens the dialer with the number filled in and does not
            // place the call.
            mContext.startActivity(new Intent(item.getType() == 4 ? Intent.ACTION_SENDTO : item.getType() == 3 ? Intent.ACTION_VIEW : Intent.ACTION_DIAL, uri));
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon, action;
        final TextView title, value;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            action = view.findViewById(R.id.actionIcon);
            title = view.findViewById(R.id.title);
            value = view.findViewById(R.id.value);
        }
    }
}
