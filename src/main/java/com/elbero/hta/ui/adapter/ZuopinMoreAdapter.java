/*
 * Shows SelectDsBean names as a single-choice list. The chosen row uses the color_zhutitext text
 * color and shows its img_select image. setPages supplies the data and changeState moves the
 * selection, and each of them binds all rows again. A tap only reports the position to the
 * OnItemClickListener, so the highlight moves only when changeState is called.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.SelectDsBean;

import java.util.List;

public class ZuopinMoreAdapter extends RecyclerView.Adapter<ZuopinMoreAdapter.HomeActivityViewHolder> {
    private final Context context;
    private List<SelectDsBean> dataList;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before changeState is ever called.
     */
    private int selectorPosition = 0;
    private final LayoutInflater layoutInflater;

    public ZuopinMoreAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);

    }

    public void setPages(List<SelectDsBean> bookarray) {
        dataList = bookarray;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.ds_adapter_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder viewHodler, final int position) {
        if (dataList != null && dataList.size() > 0) {
            viewHodler.tv_name.setText(dataList.get(position).getName());
            // Both branches set the color and the visibility because a recycled holder keeps the
            // look of the row it showed before.
            if (selectorPosition == position) {
                viewHodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_zhutitext));
                viewHodler.img_select.setVisibility(View.VISIBLE);
            } else {
                viewHodler.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                viewHodler.img_select.setVisibility(View.GONE);
            }
        }
        // Each bind replaces the listener with one that holds the position from this bind.
        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list and the list size otherwise.
        int i = 0;
        if (dataList != null && dataList.size() > 0) {
            i = dataList.size();
        }
        return i;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView tv_name;
        ImageView img_select;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            img_select = itemView.findViewById(R.id.img_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * For example, after changeState(2), row 2 is highlighted and row 0, the default, goes back to
     * white with its image hidden.
     */
    public void changeState(int pos) {

        selectorPosition = pos;
        notifyDataSetChanged();
    }
}
