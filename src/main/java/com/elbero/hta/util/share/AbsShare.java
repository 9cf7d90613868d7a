/*
 * Holds the Activity and OnShareListener that share subclasses use. The package-private
 * constructor means only classes in this package can extend it.
 */
package com.elbero.hta.util.share;

import android.app.Activity;

/****************************************************************************
 ** @Description: 分享
 ***************************************************************************/
public abstract class AbsShare {
    final OnShareListener mOnShareListener;
    final Activity mActivity;

    AbsShare(Activity activity, OnShareListener onShareListener) {
        mActivity = activity;
        mOnShareListener = onShareListener;
    }
}
