/*
 * Row-click callback for recommended works: besides the view and the row's index, the listener
 * gets the whole work entry of the tapped row.
 */
package com.elbero.hta.base.util;

import android.view.View;

import com.elbero.hta.bean.fanhuiBean.FhRecommendList;

/**********************************************************************
 *  描 述：
 *      推荐作品条目点击的监听，带整条作品数据
 ***********************************************************************/
public interface OnItemClickListener3 {
     void onItemClick(View v, int position, FhRecommendList.AudiolistBean.ItemarrBeanXXX classifyListBean);
}
