/*
 * Shrinks the text one pixel at a time until a single line of it fits the width between the
 * compound paddings, stopping at 8sp. The starting size is captured once in the constructor. Each
 * refit starts from that size, so the text grows back when the view widens or the text gets
 * shorter.
 */
package com.app.university.updates.thirdparty.autofittextview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text, from the size it was created with down to 8sp, until the text
 * fits the view's width on one line.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float mMaxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once, so the setTextSize calls made by refitText never lower the upper bound.
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout getWidth is 0, so refitText returns at once and the fit waits
        // for onSizeChanged.
        refitText(getWidth());
    }

    private void refitText(int width) {
        int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        String text = getText().toString();
        // Measures on a copy so the search never changes the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // Example: starting at 48px with 200px available, text that measures 240px drops one px
        // per pass until it fits at about 40px, or until size reaches the 8sp floor.
        while (size > minSize && paint.measureText(text) > availableWidth) {
            size--;
            paint.setTextSize(size);
        }
        // COMPLEX_UNIT_PX because size is already in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
