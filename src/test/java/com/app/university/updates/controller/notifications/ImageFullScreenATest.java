package com.app.university.updates.controller.notifications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.university.updates.TestSupport;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ImageFullScreenATest {

    @Test
    public void theImageUrlIsShownFullScreen() {
        TestSupport.startServers();
        // started with the app on a device (the library's manifest entry); Robolectric creates providers on first use
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.university.updates.com.squareup.picasso");
        ImageFullScreenA screen = Robolectric.buildActivity(ImageFullScreenA.class, new Intent()
                .putExtra("imageurl", "http://www.campusnews.example/images/gallery/notice.png")).setup().get();
        ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(image.isShown());
        // the 48 px placeholder shows until the 8 px image from the server replaces it
        waitWhileTimePasses(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 8);
    }

    /** Waits with the clock running, as on a device: Picasso hands a fetched image to the view after a short delay. */
    private static void waitWhileTimePasses(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
