/*
 * Shows a host avatar and host name in each row and reports taps on a row by its position. Before
 * any data arrives, or when the list is empty, it shows ten placeholder rows with a blank image
 * and an empty name. setData swaps in a list and rebinds all rows. Taps reach the listener only
 * after setOnItemClickListener has been called.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.FhRecommendList;
import com.elbero.hta.util.RoundImageView;

import java.util.List;

public class JXZBAdapter extends RecyclerView.Adapter<JXZBAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private List<FhRecommendList.HostarrBean.ItemarrBeanXX> dataList;
    private Context context;
    private int playcount;

    /**
     * Keeps the given list reference; null or empty switches back to the ten placeholder rows.
     */
    public void setData(List<FhRecommendList.HostarrBean.ItemarrBeanXX> itemarr) {
        this.dataList = itemarr;
        notifyDataSetChanged();
    }

    public JXZBAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.zhubo_adapter_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // A null or empty list clears the image and name, so recycled holders show no earlier
        // content.
        if (dataList != null && dataList.size() > 0) {

            Glide.with(context)
                    .load(dataList.get(position).getHostheadpicurl())
                    .into(holder.img_head);
            holder.tv_name.setText(dataList.get(position).getHostname());
        } else {
            Glide.with(context)
                    .load((String) null)
                    .into(holder.img_head);
            holder.tv_name.setText("");
        }
        // Set on placeholder rows too, so tapping one of the ten blank rows still reports its
        // index from 0 to 9.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time.
                    listener.onItemClick(v, position);

                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 10 placeholder rows; a list of 3 items gives 3 rows.
        return dataList != null && dataList.size() != 0 ? dataList.size() : 10;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is ignored; this only rebinds every row.
     */
    public void changeState(int pos) {
        notifyDataSetChanged();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img_head;
        TextView tv_name;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            //viewholder界面数据关联
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
