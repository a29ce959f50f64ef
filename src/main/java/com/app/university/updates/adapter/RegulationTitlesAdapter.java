/*
 * Shows academic regulation titles in a RecyclerView, one row for each AcRegulationTitle in the
 * list given to the constructor. onCreateViewHolder inflates a notification-style row, the
 * ViewHolder caches its views, and onBindViewHolder writes only the title text.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.model.AcRegulationTitle;

import java.util.ArrayList;
import java.util.List;

public class RegulationTitlesAdapter extends RecyclerView.Adapter<RegulationTitlesAdapter.ViewHolder> {

    private List<AcRegulationTitle> mList;
    private Context mContext;

    public RegulationTitlesAdapter(ArrayList<AcRegulationTitle> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView arrow;
        TextView notifTitle;
        TextView modifiedtime;

        public ViewHolder(View itemView) {
            super(itemView);

            // The fields start null in each new holder, so each lookup runs once per inflated row.
            if (notifTitle == null)
                notifTitle = (TextView) itemView.findViewById(R.id.tv_notif_title);
            // Sets a left padding of 5 dp converted to pixels with the screen density, so a
            // density of 2.0 gives 10 px; the other sides get zero.
            notifTitle.setPadding((int) (5.0F * mContext.getResources().getDisplayMetrics().density),0,0,0);

            if (modifiedtime == null)
                modifiedtime = (TextView) itemView.findViewById(R.id.tv_timestamp);

            if (arrow == null)
                arrow = (ImageView) itemView.findViewById(R.id.imgv_arrow);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notificationslist_row_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AcRegulationTitle acRegulationTitle = mList.get(position);
        viewHolder.notifTitle.setText(acRegulationTitle.title);
    }

   @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    public Object getItem(int position) {
        return mList.get(position);
    }
}
