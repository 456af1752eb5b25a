// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves: the members this app calls, written from its callers.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The app only inflates this view (activity_pdf) and loads no document into it. */
public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
