/*
 * Checks that the full-screen image screen shows the image at the "imageurl" extra: a placeholder
 * first, then the 8 px image fetched from the stub server by Picasso.
 */
package com.app.university.updates.controller.notifications;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.university.updates.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFullScreenATest {

    @Test
    public void theImageUrlIsShownFullScreen() {
        TestSupport.startServers();
        // Picasso is started against the stub servers so the example URL resolves locally.
        TestSupport.startPicasso();
        ImageFullScreenA screen = Robolectric.buildActivity(ImageFullScreenA.class, new Intent()
                .putExtra("imageurl", "http://www.campusnews.example/images/gallery/notice.png")).setup().get();
        // The ImageView is the screen's content view itself, the first child of
        // android.R.id.content.
        ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(image.isShown());
        // the 48 px placeholder shows until the 8 px image from the server replaces it
        TestSupport.waitWhileTimePasses(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 8);
    }
}
