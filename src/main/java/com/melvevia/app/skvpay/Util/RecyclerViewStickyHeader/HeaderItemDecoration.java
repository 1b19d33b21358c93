package com.melvevia.app.skvpay.Util.RecyclerViewStickyHeader;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of the list pinned over it; the next section's
 * header pushes it up as it arrives. The header row is made and bound by the list's adapter.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        boolean isHeader(int position);
    }

    private final StickyHeaderInterface mListener;
    private RecyclerView.ViewHolder mHeaderHolder;

    public HeaderItemDecoration(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View top = parent.getChildAt(0);
        int position = top == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(top);
        while (position > 0 && !mListener.isHeader(position)) {
            position--;
        }
        if (position < 0 || !mListener.isHeader(position)) {
            return;
        }
        View header = getHeader(parent, position);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && mListener.isHeader(childPosition)) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    /* binds the header row of the position, made once, and lays it out across the list */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (mHeaderHolder == null) {
            mHeaderHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        }
        adapter.bindViewHolder(mHeaderHolder, position);
        View header = mHeaderHolder.itemView;
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
