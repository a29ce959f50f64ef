// Stands in for android-pdf-viewer's PDFView (com.github.barteksc 3.x), declared in layouts. It does not render
// pages: load() takes the document's bytes and says what it holds in the view's content description
// ("PDF, <n> bytes", or "PDF, no data" when there were none), where accessibility services and tests read it.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Configurator fromBytes(byte[] bytes) { return new Configurator(bytes); }

    /** How a document is to be shown; the plain view keeps only the bytes, the display settings have no effect. */
    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) { this.bytes = bytes; }

        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        public Configurator scrollHandle(ScrollHandle handle) { return this; }

        public Configurator spacing(int spacingDp) { return this; }

        public void load() {
            setContentDescription(bytes == null ? "PDF, no data" : "PDF, " + bytes.length + " bytes");
        }
    }
}
