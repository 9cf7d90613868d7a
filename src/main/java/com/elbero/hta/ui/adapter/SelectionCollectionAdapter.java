/*
 * Shows a list of album entries from FhGrhjListBean results, one name per row, and marks at most
 * one row as selected. The caller supplies the list through setData and the selected index through
 * setSelct. Each of these calls rebuilds every row with notifyDataSetChanged. A tap on a row
 * passes the row's position and album id to the registered OnItemClickListener1. The adapter does
 * not change the selection on a tap.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener1;
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean;

import java.util.List;

public class SelectionCollectionAdapter extends RecyclerView.Adapter<SelectionCollectionAdapter.HomeActivityViewHolder> {

    private final Context context;
    private OnItemClickListener1 listener;
    private List<FhGrhjListBean.ResultarrayBean> dataList;
    private final LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is selected until
     * setSelct is called.
     */
    private int mSelectPosition = -1;

    public SelectionCollectionAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);

    }

    /**
     * Keeps the caller's list by reference, so later changes made to that list appear only after
     * another notify call.
     */
    public void setData(List<FhGrhjListBean.ResultarrayBean> resultarray) {
        dataList = resultarray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never called
        // for a missing list.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.selectcollection_item_layout,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder viewHodler, final int position) {
        if (dataList != null && dataList.size() > 0) {
            viewHodler.tv_name.setText(dataList.get(position).getAlbumname());
            // Both branches set the selected state because a recycled holder keeps the state of
            // the row it showed before.
            if (mSelectPosition == position) {
                viewHodler.img_head.setSelected(true);
            } else {
                viewHodler.img_head.setSelected(false);
            }
        }
        // The listener is attached again on every bind and captures the position from that bind.
        // The album id is read from the list when the tap happens, and the last two arguments are
        // always empty strings.
        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position, dataList.get(position).getAlbumid(), "", "");
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener1 listener) {

        this.listener = listener;
    }

    /**
     * For example, setSelct(3) selects row 3 and clears the row that was selected before, because
     * every row is bound again.
     */
    public void setSelct(int Select) {

        mSelectPosition = Select;
        notifyDataSetChanged();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView tv_name;
        TextView img_head;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tv_name = itemView.findViewById(R.id.tv_name);
            img_head = itemView.findViewById(R.id.img_head);


        }

    }
}
