/*
 * Shows a ranked list of album items in a RecyclerView, each row with a 1-based rank, a rank
 * colour, a Glide-loaded cover and a title. setData swaps in the caller's list and rebinds every
 * row, getItemCount reports its size, and onBindViewHolder reads the same list by position. Row
 * taps go to the OnItemClickListener given to setOnItemClickListener. That listener may be set
 * before or after binding, because the click handler reads the field only at tap time.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.ReBoMoreBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.HomeActivityViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show only after
     * setData or another notify call.
     */
    private List<ReBoMoreBean.HotalbumarrBean.ItemarrBean.AlbumitemarrBean> dataList;
    private int selectorPosition;

    public void setData(List<ReBoMoreBean.HotalbumarrBean.ItemarrBean.AlbumitemarrBean> mList) {
        this.dataList = mList;
        notifyDataSetChanged();
    }

    public ListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {


            // Rank is position plus one, so position 0 shows "1" and position 3 shows "4".
            holder.tv_nub.setText(position + 1 + "");
            // Every branch sets a colour, so a recycled view never keeps the colour of the rank it
            // showed before; the first three ranks get their own colours and all later ranks share
            // the last one.
            if (position == 0) {
                holder.tv_nub.setTextColor(Color.parseColor("#FF4F4F"));
            } else if (position == 1) {
                holder.tv_nub.setTextColor(Color.parseColor("#F39E67"));
            } else if (position == 2) {
                holder.tv_nub.setTextColor(Color.parseColor("#ECD588"));
            } else {
                holder.tv_nub.setTextColor(Color.parseColor("#9798A1"));
            }

            Glide.with(context).load(dataList.get(position).getImageurl()).into(holder.img_xixx);
            holder.tv_img_xixx.setText(dataList.get(position).getTitle());
        }

        // The listener receives the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tv_nub;
        private RoundImageView2 img_xixx;
        private ImageView img_zt;
        private TextView tv_img_xixx;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tv_nub = (TextView) itemView.findViewById(R.id.tv_nub);
            this.img_xixx = (RoundImageView2) itemView.findViewById(R.id.img_xixx);
            this.img_zt = (ImageView) itemView.findViewById(R.id.img_zt);
            this.tv_img_xixx = (TextView) itemView.findViewById(R.id.tv_img_xixx);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores pos in selectorPosition and rebinds all rows.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }


}
