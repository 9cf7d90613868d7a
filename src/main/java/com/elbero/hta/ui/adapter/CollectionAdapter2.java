/*
 * Lists audio works, each with an image and a name, and marks one selected row with a gradient
 * background. selectorPosition starts at 0, so the first row is marked until changeState picks
 * another position and redraws every row. A row click gives the listener the position, the work
 * id, the mp3 file path and the image URL. The more button, which stays hidden, gets only the id,
 * with empty strings for the path and the image.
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
import com.elbero.hta.base.util.OnItemClickListener1;
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class CollectionAdapter2 extends RecyclerView.Adapter<CollectionAdapter2.HomeActivityViewHolder> {
    private final int mType;
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<ZuoPinTongjiBean.AudioarrBean> dataList;
    private OnItemClickListener1 listener;
    /**
     * Starts at 0, so the first row is highlighted before any changeState call; a value outside
     * the list highlights no row.
     */
    private int selectorPosition=0;

    public CollectionAdapter2(Context context,int type) {
        this.mType = type;
        this.context = context;

        this.layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Keeps the caller's list reference; null shows an empty list.
     */
    public void setData(List<ZuoPinTongjiBean.AudioarrBean> audioarr) {
        this.dataList = audioarr;
        notifyDataSetChanged();
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeActivityViewHolder holder = new HomeActivityViewHolder( this.layoutInflater.inflate(R.layout.funnylist_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null&&dataList.size()>0) {
            Glide.with(context).load(dataList.get(position).getOpusimg()).into(holder.img_xixx);
            holder.tv_img_xixx.setText(dataList.get(position).getOpusname());
            // These four views are hidden in every row, whatever the adapter type.
            holder.tv_qx.setVisibility(View.GONE);
            holder.img_time2.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.GONE);
            holder.img_zt.setVisibility(View.GONE);
            setClik(holder.img_more,position,dataList.get(position).getOpusid(),"","");
            // Both branches set a background, because recycled holders would keep the old one.
            // Example: after changeState(2), row 2 gets zuopinbackgroud_jianbian and every other
            // row becomes transparent.
            if (selectorPosition == position) {
                holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.zuopinbackgroud_jianbian));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
            setClik(holder.itemView,position,dataList.get(position).getOpusid(),dataList.get(position).getMp3filepath(),dataList.get(position).getOpusimg());
        }

    }
    /**
     * The values are captured at bind time and passed unchanged to
     * OnItemClickListener1.onItemClick when the view is clicked.
     */
    private void setClik(View itemView, int position, String opusid, String url,String img) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener)
                listener.onItemClick(v,position,opusid,url,img);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, which also keeps onBindViewHolder from being called.
        if (dataList != null&&dataList.size()!=0) {
            return dataList.size();
        }else{
            return 0;
        }
    }
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener = listener;
    }

    /**
     * The caller passes the clicked position here to move the highlight; the full redraw clears
     * the previously marked row.
     */
    public void changeState(int pos) {
        this.selectorPosition=pos;
        notifyDataSetChanged();
    }

    /**
     * Caches the views of funnylist_layout so each bind reuses the same lookups.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View view,itemView;
        RelativeLayout rel_xttz;
        RoundImageView2 img_xixx;
        ImageView img_more,img_zt,img_time2;
        TextView tv_img_xixx,tv_qx;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            rel_xttz=itemView.findViewById(R.id.rel_xttz);
            img_xixx=itemView.findViewById(R.id.img_xixx);
            img_more=itemView.findViewById(R.id.img_more);
            img_zt=itemView.findViewById(R.id.img_zt);
            tv_img_xixx=itemView.findViewById(R.id.tv_img_xixx);
            img_time2=itemView.findViewById(R.id.img_time2);
            tv_qx=itemView.findViewById(R.id.tv_qx);

        }
    }
}
