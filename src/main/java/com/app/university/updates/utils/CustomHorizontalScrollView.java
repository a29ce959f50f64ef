/*
 * A HorizontalScrollView whose scrollTo override does nothing, so scrollTo calls, including those
 * View.scrollBy makes, leave the position unchanged. The four constructors pass straight to the
 * platform ones so it can be built in code or inflated from layout XML with styles.
 */
package com.app.university.updates.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scroll requests are ignored so the view keeps its position
    }

}
