/*
 * Lists the tracks of one album, each with a 1-based rank, a cover image loaded with Glide into a
 * RoundImageView2, a title and a description. The parent album adapter sets the data and the
 * listener that opens the player. This adapter only passes on the tapped view and its index.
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
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

/**
 * calssName:ReMenZhuanJi_ItemAdapter2
 */
public class ReMenZhuanJi_ItemAdapter2 extends RecyclerView.Adapter<ReMenZhuanJi_ItemAdapter2.HomeActivityViewHolder> {

    /**
     * Track list for one album, supplied by the parent adapter; null until setData.
     */
    private List<FhFxOtherListBean.HotalbumarrBean.ItemarrBean.AlbumitemarrBean> dataList;
    private Context context;
    private final LayoutInflater layoutInflater;

    private OnItemClickListener listener;
    private int playcount;

    /**
     * Swaps the track list and redraws every row.
     */
    public void setData(List<FhFxOtherListBean.HotalbumarrBean.ItemarrBean.AlbumitemarrBean> albumitemarr) {
        dataList = albumitemarr;
        notifyDataSetChanged();
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public ReMenZhuanJi_ItemAdapter2(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(
                layoutInflater.inflate(R.layout.remenzhuanji_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        // Only positions below getItemCount are bound, so this check holds whenever binding runs.
        if (dataList != null && dataList.size() > 0) {
            // Rank is position plus one, so the fifth row (position 4) shows "5".
            holder.tv_nub.setText((position + 1) + "");

            // Glide loads asynchronously, and loading into a recycled view replaces any earlier
            // request for that view, so an older cover does not overwrite the new one.
            Glide.with(context).load(dataList.get(position).getImageurl()).into(holder.img_head);

            holder.tv_title.setText(dataList.get(position).getTitle());
            // Shows the track's description in the second line.
            holder.tv_context.setText(dataList.get(position).getDescribe());

        }

        // Reattached on each bind so the reported index matches the holder's current position
        // after recycling.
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
        // Returns zero until a non-empty list is set.
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Full redraw, identical to what setData triggers.
     */
    public void changeState(int position) {
        notifyDataSetChanged();
    }


    /**
     * Caches the four child views of a track row.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tv_nub;
        private RoundImageView2 img_head;
        private TextView tv_title;
        private TextView tv_context;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tv_nub = (TextView) itemView.findViewById(R.id.tv_nub);
            img_head = (RoundImageView2) itemView.findViewById(R.id.img_head);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);

        }
    }


}
