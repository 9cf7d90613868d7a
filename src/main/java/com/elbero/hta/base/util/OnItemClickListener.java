package com.elbero.hta.base.util;

import android.view.View;

/**********************************************************************
 *  描 述：
 *      列表条目点击的监听
 ***********************************************************************/
public interface OnItemClickListener {
     /**
      * view is the view that was tapped (the row or a view inside it), position the row's index
      * in its adapter.
      */
     void onItemClick(View view, int position);
}
