/*
 * Shows a list of image URLs in a RecyclerView, one image view per string. Each holder finds its
 * image view once when it is created. Binding hands the URL to Picasso, which shows the launcher
 * icon until the image has loaded into the view.
 */
package com.app.university.updates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.university.updates.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NDImagesAdapter extends RecyclerView.Adapter<NDImagesAdapter.ViewHolder> {

    private Context context;
    private List<String> filterItemsList;

    public NDImagesAdapter(Context context, List<String> items) {
        this.filterItemsList = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size is read fresh on each call.
        return filterItemsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind loads the URL for the current position into the reused image view, so a
        // recycled row switches to its new image.
        holder.bind(filterItemsList.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nd_images, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_nd);
        }

        void bind(String url) {
            Picasso.get().load(url).placeholder(R.drawable.ic_launcher).into(imageView);
        }
    }
}
