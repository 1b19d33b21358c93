/*
 * Adapts a list of AssignedOpType to tiles in a RecyclerView. onCreateViewHolder inflates the
 * caller's layout, and onBindViewHolder writes the name, dims options outside the package and sets
 * a tap listener that calls back through ClickView.
 */
package com.melvevia.app.skvpay.Dashboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.app.skvpay.Api.Object.AssignedOpType;
import com.melvevia.app.skvpay.R;

import java.util.ArrayList;

/**
 * One tile per dashboard option in the layout it is given. A tap on an option of the user's
 * package hands on its id, parent, name and sub-options; one outside the package asks to upgrade.
 */
public class HomeOptionListAdapter extends RecyclerView.Adapter<HomeOptionListAdapter.MyViewHolder> {

    private final ArrayList<AssignedOpType> mList;
    private final Context mContext;
    private final ClickView mClickView;
    private final int mLayout;

    /**
     * The host screen implements this. onClick gets the option's service id as id, and
     * onPackageUpgradeClick takes no arguments.
     */
    public interface ClickView {
        void onClick(int id, int parentId, String serviceName, ArrayList<AssignedOpType> subOpTypeList);

        void onPackageUpgradeClick();
    }

    /**
     * The layout must hold a TextView with id name, which each holder looks up once.
     */
    public HomeOptionListAdapter(ArrayList<AssignedOpType> list, Context context, ClickView clickView, int layout, int type) {
        mList = list;
        mContext = context;
        mClickView = clickView;
        mLayout = layout;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AssignedOpType item = mList.get(position);
        holder.name.setText(item.getName());
        // Alpha is set on every bind, both ways, because a recycled holder may still carry the 0.5
        // of an option bound before.
        holder.itemView.setAlpha(item.isInPackage() ? 1f : 0.5f);
        // The listener is replaced on each bind, so a recycled tile always reports the item it now
        // shows.
        holder.itemView.setOnClickListener(view -> {
            if (item.isInPackage()) {
                mClickView.onClick(item.getServiceID(), item.getParentID(), item.getName(), item.getSubOpTypeList());
            } else {
                mClickView.onPackageUpgradeClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
