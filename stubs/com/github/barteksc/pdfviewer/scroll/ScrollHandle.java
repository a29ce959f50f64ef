// Stands in for android-pdf-viewer's ScrollHandle (com.github.barteksc 3.x): what a PDFView's scroll handle is.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
