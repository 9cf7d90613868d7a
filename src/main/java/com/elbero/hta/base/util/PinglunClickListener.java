/*
 * Declares a single-method callback that receives the clicked View, an int type, a boolean flag
 * and a String.
 */
package com.elbero.hta.base.util;

import android.view.View;

/**********************************************************************
 *  描 述：
 *      评论点击的监听
 ***********************************************************************/
public interface PinglunClickListener {
     void onPinglunClick(View v, int type, boolean isLike, String data);
}
