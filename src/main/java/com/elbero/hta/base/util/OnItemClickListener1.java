package com.elbero.hta.base.util;

import android.view.View;

/**********************************************************************
 *  描 述：
 *      列表条目点击的监听，带三个字符串参数
 ***********************************************************************/
public interface OnItemClickListener1 {
     /**
      * The three strings are what the adapter hands out for the tapped view (for example a state,
      * an id and a picture URL); each adapter decides what they carry.
      */
     void onItemClick(View v, int position, String state, String ztd, String ztd2);
}
