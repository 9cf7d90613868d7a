/*
 * Stand-in for XBanner's Transformer (com.stx.xhb.xbanner.transformers), which no registry here
 * serves: the page-turn animations a banner can use. The app uses only Default, the plain slide.
 */
package com.stx.xhb.xbanner.transformers;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default;

    /** The ViewPager transformer for this animation; null is ViewPager's plain slide. */
    public ViewPager.PageTransformer getPageTransformer() {
        return null;
    }
}
