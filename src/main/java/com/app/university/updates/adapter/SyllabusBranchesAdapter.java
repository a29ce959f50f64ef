/*
 * Binds a list of Branch items to a RecyclerView, with two row kinds chosen per item: a branch row
 * when the item's file text is non-empty, and a native ad row when it is empty or null.
 * getItemViewType picks 1 or 2, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder either fills the branch texts or starts an ad load. Branch rows show a
 * year/semester heading only where it differs from the item just above, so adjacent items with the
 * same year_sem read as one section.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.model.Branch;
import com.app.university.updates.services.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public class SyllabusBranchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Branch> mList;
    private final Context mContext;

    public SyllabusBranchesAdapter(ArrayList<Branch> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public Branch getItem(int position)    //notice the class type instead of Object
    {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; getItem and onBindViewHolder index the list directly and
        // are only reached for positions below this count.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a Branch without a file becomes an ad
        // slot.
        if (TextUtils.isEmpty(getItem(position).file)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Branch branch = mList.get(position);

        // Requiring a non-empty file as well as the holder type keeps branch binding off ad rows.
        if (holder != null && holder instanceof SyllabusBranchesAdapter.ViewHolder && !TextUtils.isEmpty(branch.file)) {

            Branch previousBranch = null;
            if (position > 0) {
                previousBranch = mList.get(position - 1);
            }

            // Example: year_sem values "I Sem", "i sem", "II Sem" in a row show, hide and show the
            // heading, since the match ignores case and the first item has no predecessor.
            // Visibility is set on every bind because a recycled holder may still carry another
            // position's state.
            if (!TextUtils.isEmpty(branch.year_sem)) {
                ((ViewHolder) holder).year_sem.setVisibility(View.VISIBLE);

                if (previousBranch != null) {
                    // The previous item may be an ad entry; its year_sem is compared as well, and
                    // a null there never matches, so the heading stays visible.
                    if (branch.year_sem.equalsIgnoreCase(previousBranch.year_sem))
                        ((ViewHolder) holder).year_sem.setVisibility(View.GONE);
                    else
                        ((ViewHolder) holder).year_sem.setVisibility(View.VISIBLE);
                }

                ((ViewHolder) holder).year_sem.setText(branch.year_sem);
            } else {
                ((ViewHolder) holder).year_sem.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(branch.branch)) {
                ((ViewHolder) holder).branch.setText(branch.branch);
                ((ViewHolder) holder).branch.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).branch.setVisibility(View.GONE);
            }
        } else if (holder != null && holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).adView.setVisibility(View.VISIBLE);

            // A fresh request is built and the ad reloaded on every bind, including when a
            // recycled ad row scrolls back into view.
            AdRequest adRequest = new AdRequest.Builder().build();

            if (((AdViewHolder) holder).adView != null) {
                ((AdViewHolder) holder).adView.loadAd(adRequest);
                ((AdViewHolder) holder).adView.setAdListener(new AdLoader(mContext,
                        ((AdViewHolder) holder).adView));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Only types 1 and 2 come from getItemViewType; any other value falls through to return
        // null.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_syllabus_branch,
                        parent, false);
                return new ViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_native_ad, parent, false);
                return new AdViewHolder(view);

        }
        return null;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeExpressAdView adView;

        public AdViewHolder(View v) {
            super(v);

            // Fields start as null in a new holder, so each findViewById here runs exactly once
            // per holder.
            if (adView == null)
                adView = v.findViewById(R.id.commonNativeAdView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView branch;
        TextView year_sem;
        TextView added_time;

        public ViewHolder(View view) {
            super(view);
            // Same once-per-holder lookup as in AdViewHolder; added_time is found here but not set
            // by onBindViewHolder.
            if (branch == null)
                branch = (TextView) view.findViewById(R.id.tv_list_item_branch);
            if (added_time == null)
                added_time = (TextView) view.findViewById(R.id.tv_list_item_timestamp);
            if (year_sem == null)
                year_sem = (TextView) view.findViewById(R.id.tv_list_item_year_sem);
        }
    }
}
