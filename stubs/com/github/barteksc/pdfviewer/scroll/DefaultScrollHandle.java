// Stands in for android-pdf-viewer's DefaultScrollHandle (com.github.barteksc 3.x): the plain PDFView has no
// pages to scroll, so the handle is an empty view.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {
    public DefaultScrollHandle(Context context) { super(context); }
}
