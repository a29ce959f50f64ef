/*
 * Shows one image full screen: the launching intent supplies an image URL, the activity builds an
 * ImageView in code with a 15 dp margin on each side, and Picasso fills it.
 */
package com.app.university.updates.controller.notifications;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.R;
import com.squareup.picasso.Picasso;

public class ImageFullScreenA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageurl = getIntent().getStringExtra("imageurl");

        // A missing or empty URL closes the activity at once, so nothing is loaded or shown.
        if (TextUtils.isEmpty(imageurl)) {
            finish();
            return;
        }

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Converts 15 dp to whole pixels; at density 2.0 this gives 30, and the int cast drops any
        // fraction.
        layoutParams.leftMargin = (int) (15.0F * getResources().getDisplayMetrics().density);
        layoutParams.topMargin = (int) (15.0F * getResources().getDisplayMetrics().density);
        layoutParams.rightMargin = (int) (15.0F * getResources().getDisplayMetrics().density);
        layoutParams.bottomMargin = (int) (15.0F * getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(layoutParams);

        // The loader drawable stays in the view until the download finishes.
        Picasso.get().load(imageurl).placeholder(R.drawable.loader).into(imageView);
        setContentView(imageView);
    }
}
