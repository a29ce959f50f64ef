/*
 * Shows exam results in a RecyclerView, where each ResultVO becomes either a result row or a
 * native ad row. An empty title selects the ad layout (view type 2), and any other title selects
 * the result layout (type 1). A result row has a title and up to three link buttons inside a links
 * row that starts hidden. One shared click listener serves titles and buttons. It finds its
 * ResultVO through view tags that onBindViewHolder writes, keyed by each view's own id, and opens
 * the chosen link with an ACTION_VIEW intent.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.app.university.updates.model.ResultVO;
import com.app.university.updates.services.AdLoader;
import com.app.university.updates.utils.Logger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public class ResultsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<ResultVO> mResultsList;
    /**
     * One instance serves the title and all three buttons of every row, so it recovers the row's
     * data from the clicked view's tags rather than from a captured position.
     */
    private final View.OnClickListener onLinkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Title tap: the title's tag, keyed by its own id, is the links row, and the links
            // row's tag in turn is the ResultVO.
            if (v.getId() == R.id.tv_title) {
                View parentView = (View) v.getTag(v.getId());
                ResultVO resultVO = null;

                // A missing or mismatched tag throws inside the try, which leaves resultVO null,
                // and the tap is then ignored.
                try {
                    resultVO = (ResultVO) parentView.getTag(parentView.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (resultVO == null) {
                    return;
                }

                String url = null;
                // Here parentView is the links row, whose id matches none of the button ids, so
                // the default branch decides what happens.
                switch (parentView.getId()) {
                    case R.id.btn_link1:
                        url = resultVO.link1;
                        break;
                    case R.id.btn_link2:
                        url = resultVO.link2;
                        break;
                    case R.id.btn_link3:
                        url = resultVO.link3;
                        break;
                    default:
                        // Exactly one link present: open it directly
                        if ((!TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link2) && TextUtils.isEmpty(resultVO.link3))
                                || (!TextUtils.isEmpty(resultVO.link2) && TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link3))
                                || (!TextUtils.isEmpty(resultVO.link3) && TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link2))) {
                            // With exactly one non-empty link this chain picks it; for example,
                            // only link2 set gives url = link2, while link1 and link3 both set
                            // leave url null, so the links row is toggled instead.
                            if (!TextUtils.isEmpty(resultVO.link1)) {
                                url = resultVO.link1;
                            } else if (!TextUtils.isEmpty(resultVO.link2)) {
                                url = resultVO.link2;
                            } else {
                                url = resultVO.link3;
                            }
                        }
                        break;
                }

                if (TextUtils.isEmpty(url)) {
                    // No single link to open: show or hide the links row
                    parentView.setVisibility(parentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    return;
                }

                Logger.i("onClick()--> url " + url);
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The intent starts only when some installed activity can handle it; otherwise
                    // the tap does nothing.
                    if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            } else {
                // Button tap: each button's tag, keyed by its own id, is the row's ResultVO, which
                // binding sets only on buttons whose link is non-empty.
                ResultVO resultVO = null;
                try {
                    resultVO = (ResultVO) v.getTag(v.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (resultVO == null) {
                    return;
                }
                String url = null;
                // The pressed button's id chooses link1, link2 or link3; any other id falls back
                // to the same single-link rule used for titles.
                switch (v.getId()) {
                    case R.id.btn_link1:
                        url = resultVO.link1;
                        break;
                    case R.id.btn_link2:
                        url = resultVO.link2;
                        break;
                    case R.id.btn_link3:
                        url = resultVO.link3;
                        break;
                    default:
                        if ((!TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link2) && TextUtils.isEmpty(resultVO.link3))
                                || (!TextUtils.isEmpty(resultVO.link2) && TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link3))
                                || (!TextUtils.isEmpty(resultVO.link3) && TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link2))) {
                            if (!TextUtils.isEmpty(resultVO.link1)) {
                                url = resultVO.link1;
                            } else if (!TextUtils.isEmpty(resultVO.link2)) {
                                url = resultVO.link2;
                            } else {
                                url = resultVO.link3;
                            }
                        }
                        break;
                }

                // If the chosen link is empty, the tap ends without any action.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Logger.i("onClick()--> url " + url);
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        }
    };

    public ResultsListAdapter(ArrayList<ResultVO> resultsList, Context context) {
        this.mResultsList = resultsList;
        this.mContext = context;
    }

    public ResultVO getItem(int position) {
        return mResultsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        ResultVO resultVO = getItem(position);
        // An empty title marks an ad slot: type 2 picks the ad layout in onCreateViewHolder, and
        // type 1 picks the result layout.
        return TextUtils.isEmpty(resultVO.title) ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return mResultsList != null ? mResultsList.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row; the caller's list object is kept, so
     * later changes to it appear on the next bind.
     */
    public void notifyData(ArrayList<ResultVO> resultsList) {
        this.mResultsList = resultsList;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultVO resultVO = mResultsList.get(position);

        // A result with an empty title has view type 2, so it is bound by the ad branch below and
        // never reaches this branch.
        if (viewHolder != null && viewHolder instanceof ViewHolder && !TextUtils.isEmpty(resultVO.title)) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // Every bind collapses the links row, so a recycled holder never shows the previous
            // result's expanded links.
            holder.linksView.setVisibility(View.GONE);

            // When all three links are empty the buttons are hidden, so a recycled holder shows
            // none of the previous result's buttons, and a title tap only toggles the empty row.
            if (!(TextUtils.isEmpty(resultVO.link1) && TextUtils.isEmpty(resultVO.link2) && TextUtils.isEmpty(resultVO.link3))) {
                // All three buttons share the listener. Each button is then enabled, shown and
                // tagged only when its link is non-empty; otherwise it is disabled, hidden and
                // grayed.
                holder.link1Button.setOnClickListener(onLinkClickListener);
                holder.link2Button.setOnClickListener(onLinkClickListener);
                holder.link3Button.setOnClickListener(onLinkClickListener);

                if (!TextUtils.isEmpty(resultVO.link1)) {
                    holder.link1Button.setEnabled(true);
                    holder.link1Button.setVisibility(View.VISIBLE);
                    holder.link1Button.setTextColor(Color.WHITE);
                    holder.link1Button.setTag(holder.link1Button.getId(), resultVO);
                } else {
                    holder.link1Button.setEnabled(false);
                    holder.link1Button.setVisibility(View.GONE);
                    holder.link1Button.setTextColor(Color.GRAY);
                }
                if (!TextUtils.isEmpty(resultVO.link2)) {
                    holder.link2Button.setEnabled(true);
                    holder.link2Button.setVisibility(View.VISIBLE);
                    holder.link2Button.setTextColor(Color.WHITE);
                    holder.link2Button.setTag(holder.link2Button.getId(), resultVO);
                } else {
                    holder.link2Button.setEnabled(false);
                    holder.link2Button.setVisibility(View.GONE);
                    holder.link2Button.setTextColor(Color.GRAY);
                }

                if (!TextUtils.isEmpty(resultVO.link3)) {
                    holder.link3Button.setVisibility(View.VISIBLE);
                    holder.link3Button.setTextColor(Color.WHITE);
                    holder.link3Button.setTag(holder.link3Button.getId(), resultVO);
                    holder.link3Button.setEnabled(true);
                } else {
                    holder.link3Button.setEnabled(false);
                    holder.link3Button.setVisibility(View.GONE);
                    holder.link3Button.setTextColor(Color.GRAY);
                }
            } else {
                holder.link1Button.setVisibility(View.GONE);
                holder.link2Button.setVisibility(View.GONE);
                holder.link3Button.setVisibility(View.GONE);
            }

            holder.titleTextView.setText(resultVO.title);
            holder.titleTextView.setOnClickListener(onLinkClickListener);
            // These tags link the title to the links row and the links row to this result; the
            // title branch of onLinkClickListener follows that chain.
            holder.linksView.setTag(holder.linksView.getId(), resultVO);
            holder.titleTextView.setTag(holder.titleTextView.getId(), holder.linksView);
        } else if (viewHolder != null && viewHolder instanceof AdViewHolder) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            // Each bind builds a new ad request and attaches a new AdLoader listener for this ad
            // view.
            holder.adView.setVisibility(View.VISIBLE);
            AdRequest request = new AdRequest.Builder().build();
            if (holder.adView != null) {
                holder.adView.loadAd(request);
                holder.adView.setAdListener(new AdLoader(mContext, holder.adView));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_result, viewGroup, false);
                return new ViewHolder(view);
            }
            case 2: {
                View commonAdView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.common_native_ad, viewGroup, false);
                return new AdViewHolder(commonAdView);
            }
        }
        // getItemViewType only returns 1 or 2, so this null return is not reached for types
        // produced by this adapter.
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public View linksView;
        public Button link1Button;
        public Button link2Button;
        public Button link3Button;

        public ViewHolder(View itemView) {
            super(itemView);

            // The fields start null, so each lookup runs once per created holder.
            if (titleTextView == null)
                titleTextView = (TextView) itemView.findViewById(R.id.tv_title);

            if (linksView == null)
                linksView = itemView.findViewById(R.id.linkslayout);

            if (link1Button == null)
                link1Button = (Button) itemView.findViewById(R.id.btn_link1);

            if (link2Button == null)
                link2Button = (Button) itemView.findViewById(R.id.btn_link2);

            if (link3Button == null)
                link3Button = (Button) itemView.findViewById(R.id.btn_link3);
        }
    }

    /**
     * Holder for the native ad layout; it looks up the ad view once, when the holder is created.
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
