package com.talbetia.jannatuladan.marramzainab.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The book page's image view, as book_page_fragment inflates it.
 */
public class TouchImageView extends ImageView {

    /**
     * The constructor layout inflation calls, with the XML attributes.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
