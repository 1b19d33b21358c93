/*
 * Feeds a ViewPager with banner pages: instantiateItem builds an ImageView, has Glide load the
 * banner's URL into it and adds it to the container, and destroyItem removes that view again.
 */
package com.melvevia.app.skvpay.Dashboard.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melvevia.app.skvpay.Api.Object.Banners;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;

import java.util.ArrayList;

/* one banner image a page */
public class CustomPagerAdapter extends PagerAdapter {

    private final ArrayList<Banners> mList;
    private final Context mContext;

    /**
     * Keeps the caller's list itself, not a copy, and getCount reads its current size.
     */
    public CustomPagerAdapter(ArrayList<Banners> list, Context context, int type) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so an identity test matches
        // a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The URL is baseUrl and the resource path joined as they are, so any slash between them
        // must come from one of the two.
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + mList.get(position).getResourceUrl()).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
