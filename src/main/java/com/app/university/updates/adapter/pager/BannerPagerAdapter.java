/*
 * Shows notifications as swipeable banner pages and opens the detail screen for a tapped banner.
 * Each page is a notificationslist_row_item view holding the title and a timestamp. The pager
 * calls instantiateItem to build and add a page's view, and uses that same view as the page key in
 * isViewFromObject. It calls destroyItem to remove the view again.
 */
package com.app.university.updates.adapter.pager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.university.updates.R;
import com.app.university.updates.controller.notifications.NotificationDetailA;
import com.app.university.updates.model.NotificationVO;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Stored without copying. Its size is the page count, so the adapter must be notified after
     * the caller changes it.
     */
    ArrayList<NotificationVO> bannerArray;

    public BannerPagerAdapter(Context context, ArrayList<NotificationVO> bannerArray) {
        this.mContext = context;
        this.bannerArray = bannerArray;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.bannerArray.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final NotificationVO notificationVO = this.bannerArray.get(position);
        // Inflated with attachToRoot false so the container's layout params apply but the view is
        // not yet attached. It is added explicitly at the end, as instantiateItem must do for a
        // plain PagerAdapter.
        LinearLayout notif_item_view = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.notificationslist_row_item, collection, false);
        TextView tv_updates_title = (TextView) notif_item_view.findViewById(R.id.tv_notif_title);
        TextView tv_timestamp = (TextView) notif_item_view.findViewById(R.id.tv_timestamp);
        tv_updates_title.setText(notificationVO.title);
        tv_updates_title.setMaxLines(3);
        tv_updates_title.setEllipsize(TextUtils.TruncateAt.END);
        // Any exception thrown while formatting, including one from a null modifiedTime, is caught
        // and printed. The timestamp then keeps whatever text the layout gives it.
        try {
            if (DateUtils.isToday(notificationVO.modifiedTime.getTime())) {
                // Items modified today show only the SHORT time, older ones the MEDIUM date, always
                // in English.
                tv_timestamp.setText(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).format(notificationVO.modifiedTime));
            } else {
                tv_timestamp.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(notificationVO.modifiedTime));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The listener captures this page's notificationVO. A tap opens NotificationDetailA with
        // that object passed as the INTENT_KEY_NOTIFICATION extra.
        notif_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent notifDetailIntent = new Intent(BannerPagerAdapter.this.mContext, NotificationDetailA.class);
                notifDetailIntent.putExtra("INTENT_KEY_NOTIFICATION", notificationVO);
                BannerPagerAdapter.this.mContext.startActivity(notifDetailIntent);
            }
        });
        collection.addView(notif_item_view);
        return notif_item_view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a page matches its key only when both are
        // the same object.
        return view == object;
    }
}
