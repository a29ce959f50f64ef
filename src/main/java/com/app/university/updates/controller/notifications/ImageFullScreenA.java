package com.app.university.updates.controller.notifications;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one image from the "imageurl" intent extra as the whole content view, built in code with
 * no layout file.
 */
public class ImageFullScreenA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageurl = getIntent().getStringExtra("imageurl");

        // A missing or empty extra closes the screen at once, since Picasso rejects an empty path.
        if (TextUtils.isEmpty(imageurl)) {
            finish();
            return;
        }

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getResources().getDisplayMetrics());
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getResources().getDisplayMetrics());
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getResources().getDisplayMetrics());
        imageView.setLayoutParams(layoutParams);

        // Picasso loads asynchronously, so the view may be attached after this call.
        Picasso.get().load(imageurl).placeholder(R.drawable.loader).into(imageView);
        setContentView(imageView);
    }
}
