package com.app.university.updates;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheInstalledVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        TextView version = about.findViewById(R.id.tv_app_version);
        assertEquals("App Version : 1.0.34", version.getText().toString());
    }
}
