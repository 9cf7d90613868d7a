/*
 * A ListView adapter that lists named options and highlights exactly one by position. The selected
 * row gets the theme text colour and a visible check image, while every other row gets white text
 * with the image hidden. setData replaces the list and changeState moves the highlight; both
 * redraw the whole list.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.SelectDsBean;

import java.util.List;

public class PlayerSelectDsAdapter extends BaseAdapter {
    private List<SelectDsBean> dataList;

    private final Context context;
    /**
     * Starts at 0, so the first row is highlighted before any changeState call.
     */
    private int selectorPosition = 0;


    public PlayerSelectDsAdapter(Context context) {
        this.context = context;

    }

    public void setData(List<SelectDsBean> list_ji) {
        this.dataList = list_ji;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both give zero rows, so getView is not called without data.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Rows expose no item or id, so a click listener only has the position to look up dataList
     * with.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            // On first use the holder is stored as the view's tag, so recycled views skip
            // findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.ds_adapter_item, null);
            hodler.tv_name = convertView.findViewById(R.id.tv_name);
            hodler.img_select = convertView.findViewById(R.id.img_select);

            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.tv_name.setText(dataList.get(position).getName());
        // Both branches set colour and visibility because a recycled view keeps the state of the
        // row it last showed.
        if (selectorPosition == position) {
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_zhutitext));
            hodler.img_select.setVisibility(View.VISIBLE);
        } else {
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            hodler.img_select.setVisibility(View.GONE);

        }

        return convertView;
    }

    /**
     * Any position is accepted; one outside the list simply leaves no row highlighted.
     */
    public void changeState(int pos) {
        this.selectorPosition = pos;
        notifyDataSetChanged();
    }

    class ViewHodler {
        TextView tv_name;
        ImageView img_select;

    }

}
