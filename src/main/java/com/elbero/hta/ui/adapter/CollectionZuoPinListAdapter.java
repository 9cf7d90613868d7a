/*
 * Shows works as rows with a cover image and a name, and reports taps on a row or its more button
 * to one OnItemClickListener. The number in the callback is the work id parsed from the bean, not
 * the row position. changeState stores a position and rebinds every row.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.FhHjZPBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class CollectionZuoPinListAdapter extends RecyclerView.Adapter<CollectionZuoPinListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<FhHjZPBean.AudioarrBean> dataList;
    private OnItemClickListener listener;
    private int selectorPosition;

    /**
     * Keeps the list by reference and rebinds all rows; a null or empty list gives zero rows.
     */
    public void setData(List<FhHjZPBean.AudioarrBean> audioarr) {
        dataList = audioarr;
        notifyDataSetChanged();
    }

    public CollectionZuoPinListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.collection_zuopinlist_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // Binds nothing for a null or empty list, which getItemCount already reports as zero rows.
        if(dataList!=null&&dataList.size()>0){
            Glide.with(context)
                    .load(dataList.get(position).getOpusimg())
                    .into(holder.img_xixx);
            holder.tv_img_xixx.setText(dataList.get(position).getOpusname());
            // The row and its more button send the same callback, so the listener must tell them
            // apart by the tapped view.
            setClik(holder.itemView,position,dataList.get(position).getOpusid());
            setClik(holder.img_more,position,dataList.get(position).getOpusid());
        }
    }

    private void setClik(View v, final int position,final String opusId) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The second argument is the work id, so opusId "1024" is passed as 1024. It
                    // must be a decimal int, or parseInt throws NumberFormatException at tap time.
                    listener.onItemClick(v,Integer.parseInt(opusId));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder{
        private  View itemView;
        RelativeLayout rel_xttz;
        RoundImageView2 img_xixx;
        ImageView img_more;
        ImageView img_zt;
        TextView tv_img_xixx;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            rel_xttz=itemView.findViewById(R.id.rel_xttz);
            img_xixx=itemView.findViewById(R.id.img_xixx);
            img_more=itemView.findViewById(R.id.img_more);
            img_zt=itemView.findViewById(R.id.img_zt);
            tv_img_xixx=itemView.findViewById(R.id.tv_img_xixx);
        }
    }

    /**
     * Replaces any earlier listener; taps are ignored until one is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Stores pos and then rebinds every row.
     */
    public void changeState(int pos){
        this.selectorPosition=pos;
        notifyDataSetChanged();

    }
}
