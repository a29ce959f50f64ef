/*
 * Binds rows from a database cursor to a RecyclerView, mixing text rows with native ad rows. The
 * cursor base class supplies the cursor for each bind. This class reads the title and added_date
 * columns for text rows and starts an ad load for ad rows. onCreateViewHolder picks the row kind
 * from the view type: 1 gives a text row, 2 an ad row, and any other value gives no holder.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.thirdparty.CursorRecyclerViewAdapter;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

public class ProceduresListAdapter extends CursorRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Kept so each ad listener created while binding an ad row gets the context.
     */
    private final Context mContext;

    public ProceduresListAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_Base, Cursor cursor) {
        if (holder_Base != null && holder_Base instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder_Base;
            // The cursor must contain a title column; this read sits outside the try block below.
            String inputString = cursor.getString(cursor.getColumnIndex("title"));
            if (!TextUtils.isEmpty(inputString)) {
                holder.notifTitle.setText(inputString);
                try {
                    // added_date must be text that Timestamp.valueOf can parse, such as yyyy-mm-dd
                    // hh:mm:ss with an optional fraction. Otherwise the exception is caught and
                    // printed, and the time text is not set.
                    String dt = cursor.getString(cursor.getColumnIndex("added_date"));
                    // Today's entries show a short clock time, such as "9:05 AM"; older ones show
                    // a medium English date.
                    if (DateUtils.isToday(Timestamp.valueOf(dt).getTime())) {
                        DateFormat timeFormat = DateFormat.getTimeInstance(
                                DateFormat.SHORT, Locale.ENGLISH);
                        holder.modifiedtime.setText(timeFormat.format(Timestamp
                                .valueOf(dt)));
                    } else {
                        DateFormat dateFormat = DateFormat.getDateInstance(
                                DateFormat.MEDIUM, Locale.ENGLISH);
                        holder.modifiedtime.setText(dateFormat.format(Timestamp
                                .valueOf(dt)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (holder_Base != null && holder_Base instanceof AdViewHolder) {
            AdViewHolder holder = (AdViewHolder) holder_Base;
            holder.adView.setVisibility(android.view.View.VISIBLE);
            // A fresh request is built and loaded on every bind of an ad row, so scrolling an ad
            // row back into view loads it again.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            if (holder.adView != null) {
                holder.adView.loadAd(adRequest);
                // The listener is attached after loadAd has been called on the same view.
                holder.adView.setAdListener(new AdLoader(mContext, holder.adView));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.notificationslist_row_item, parent, false);
                vh = new ViewHolder(v); // pass the view to View Holder
                break;

            case 2:
                v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.common_native_ad, parent,false);
                vh = new AdViewHolder(v); // pass the view to View Holder
                break;

            default:
                break;
        }
        // Null is returned for any view type other than 1 or 2.
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notifTitle, modifiedtime;
        ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            if (notifTitle == null) {
                notifTitle = (TextView) itemView
                        .findViewById(R.id.tv_notif_title);
            }

            if (modifiedtime == null)
                modifiedtime = (TextView) itemView.findViewById(R.id.tv_timestamp);

            if (arrow == null)
                arrow = (ImageView) itemView.findViewById(R.id.imgv_arrow);
        }
    }

    /**
     * Holder for ad rows; it finds the native ad view once, when the row is created.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeExpressAdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            if (adView == null) {
                adView = (NativeExpressAdView) itemView
						.findViewById(R.id.commonNativeAdView);
            }
        }
    }
}
