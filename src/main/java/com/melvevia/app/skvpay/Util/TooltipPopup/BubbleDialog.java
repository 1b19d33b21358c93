/*
 * A title-less Dialog whose content is a FrameLayout; callers add their views, set the view that
 * was tapped, and show() places the window at the top gravity just below that view. setClickedView
 * must be called before show(), since show() reads the view's position and size.
 */
package com.melvevia.app.skvpay.Util.TooltipPopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/* a dialog holding the given content, shown just below the view that was tapped */
public class BubbleDialog extends Dialog {

    private final FrameLayout mBubble;
    private View mClickedView;
    private boolean mCalBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBubble = new FrameLayout(context);
        setContentView(mBubble);
    }

    public void addContentView(View view) {
        mBubble.addView(view);
    }

    public void setClickedView(View view) {
        mClickedView = view;
    }

    /* true: the status bar is taken off the tapped view's position */
    public void calBar(boolean calBar) {
        mCalBar = calBar;
    }

    @Override
    public void show() {
        int[] at = new int[2];
        mClickedView.getLocationOnScreen(at);
        Rect frame = new Rect();
        mClickedView.getWindowVisibleDisplayFrame(frame);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        // Example: a view whose top is at screen y 300, 48 high, with a visible frame starting at
        // 24 and calBar true gives y = 300 + 48 - 24 = 324; with calBar false it is 348.
        params.y = at[1] + mClickedView.getHeight() - (mCalBar ? frame.top : 0);
        // The gravity and offset are set on the window attributes before super.show(), so the
        // window appears already in place.
        super.show();
    }

    public void setBubbleLayoutBackgroundColor(int color) {
        mBubble.setBackgroundColor(color);
    }
}
