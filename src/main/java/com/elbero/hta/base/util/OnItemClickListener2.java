/*
 * Row-click callback that also passes the row's data item, with its type T chosen by the adapter.
 */
package com.elbero.hta.base.util;

import android.view.View;

/**********************************************************************
 *  描 述：
 *      列表条目点击的监听，带条目的数据
 ***********************************************************************/
public interface OnItemClickListener2<T> {
     void onItemClick(View view, int position, T data);
}
