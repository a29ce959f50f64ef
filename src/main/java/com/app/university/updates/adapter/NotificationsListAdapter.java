/*
 * Binds a list of notifications to RecyclerView rows, each showing a title and a time label.
 * onCreateViewHolder always builds the one row holder type, and onBindViewHolder fills a row only
 * when its title is non-empty. The time label shows a short clock time for items modified today
 * and a medium date otherwise, both in English.
 */
package com.app.university.updates.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.model.NotificationVO;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NotificationVO> notificationVOList;

    public NotificationsListAdapter(List<NotificationVO> list) {
        this.notificationVOList = list;
    }

    @Override
    public int getItemCount() {
        return notificationVOList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_Base, int position) {
        // This check always passes, since onCreateViewHolder never creates any other holder type.
        if (holder_Base instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder_Base;
            NotificationVO notificationVO = notificationVOList.get(position);
            String inputString = notificationVO.title;
            // Rows whose title is null or empty get neither a title nor a time set here.
            if (!TextUtils.isEmpty(inputString)) {
                holder.notifTitle.setText(inputString);

                try {
                    SimpleDateFormat input = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    // The modified time is first written as a yyyy-MM-dd HH:mm:ss string; format
                    // accepts a Date or Number and throws IllegalArgumentException for anything
                    // else, which the catch below handles.
                    String dt = input.format(notificationVO.modifiedTime);

                    // Timestamp.valueOf reads the string back in the default time zone. Because
                    // the pattern has no milliseconds, a value with 500 ms returns on the whole
                    // second. isToday then chooses between a clock time, such as "9:05 AM", and a
                    // medium date.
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
                    // On failure the title is already set, and the time text is emptied so a
                    // recycled row does not keep the previous item's time.
                    holder.modifiedtime.setText("");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notificationslist_row_item, parent, false);
        return new ViewHolder(v); // pass the view to View Holder
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notifTitle, modifiedtime;
        ImageView arrow;
        View notificationView;

        public ViewHolder(View itemView) {
            super(itemView);
            // These null checks always pass in a new holder, so each view is found once per
            // created row.
            if (notifTitle == null) {
                notifTitle = (TextView) itemView
                        .findViewById(R.id.tv_notif_title);
            }

            notificationView = itemView.findViewById(R.id.llNotification);

            if (modifiedtime == null)
                modifiedtime = (TextView) itemView.findViewById(R.id.tv_timestamp);

            if (arrow == null)
                arrow = (ImageView) itemView.findViewById(R.id.imgv_arrow);
        }
    }
}
