/*
 * Lists notification messages and fills each tongzhixiaoxi_layout row with the entry's title, a
 * time string built from its add time, and its message text. setData replaces the list and
 * refreshes all rows. The rows only display data and have no click handling.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.AllDateUtil;
import com.elbero.hta.bean.fanhuiBean.SystemNotifiSucBean;

import java.util.List;

public class SystemNotifiAdapter extends RecyclerView.Adapter<SystemNotifiAdapter.HomeActivityViewHolder> {

    private Context context;
    private List<SystemNotifiSucBean.MessagelistBean> dataList;
    private final LayoutInflater layoutInflater;

    /**
     * Stores the list reference itself, not a copy. A null or empty list gives zero rows.
     */
    public void setData(List<SystemNotifiSucBean.MessagelistBean> list_ji) {
        dataList = list_ji;
        notifyDataSetChanged();
    }

    public SystemNotifiAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.tongzhixiaoxi_layout,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder viewHodler, final int position) {
        if (dataList != null && dataList.size() > 0) {
            viewHodler.tv_name.setText(dataList.get(position).getTitle());
            // The raw add time goes through AllDateUtil.dayOrTime, and the string it returns is
            // shown unchanged.
            String time = AllDateUtil.dayOrTime(dataList.get(position).getAddtime());
            viewHodler.tv_time.setText(time);
            // Appending an empty string turns the value into a String. A null message therefore
            // shows as the text null.
            viewHodler.tv_context.setText(dataList.get(position).getMessage() + "");
        }


    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both return zero, so no row is ever bound against a
        // missing list.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView tv_name;
        TextView tv_time;
        TextView tv_context;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_context = itemView.findViewById(R.id.tv_context);


        }

    }

    /**
     * Binds every row again from the current list.
     */
    public void changeState(int pos) {
        notifyDataSetChanged();
    }
}
