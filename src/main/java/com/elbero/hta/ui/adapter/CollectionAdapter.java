/*
 * Lists albums, each with a cover, a name and an episode count shown as "共N集". The type given to
 * the constructor selects the mode. With 0, the visibility label, its icon and the more button are
 * hidden. With any other value, the more button is shown, and the permission field selects the
 * label: "0" hides it, "1" shows "朋友可见" with the img_pykj icon, and anything else shows "私密" with
 * the img_smzt icon. Both the row and the more button pass the position and the album bean to an
 * OnItemClickListener2.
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
import com.elbero.hta.base.util.OnItemClickListener2;
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.HomeActivityViewHolder> {
    /**
     * Fixed at construction, so every row of one adapter uses the same mode.
     */
    private final int mType;
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<FhGrhjListBean.ResultarrayBean> dataList;
    private OnItemClickListener2 listener;
    private int selectorPosition;
    /**
     * Stores the caller's list without copying; null gives an empty list.
     */
    public void setData(List<FhGrhjListBean.ResultarrayBean> resultarray) {
        this.dataList=resultarray;
        notifyDataSetChanged();
    }

    public CollectionAdapter(Context context,int type) {
        this.mType=type;
        this.context = context;

        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeActivityViewHolder holder = new HomeActivityViewHolder( this.layoutInflater.inflate(R.layout.collection_adapter_layout, parent, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null&&dataList.size()>0) {
            Glide.with(context).load(dataList.get(position).getAlbumimgurl()).into(holder.img_xixx);
            holder.tv_img_xixx.setText(dataList.get(position).getAlbumname());
            holder.tv_gjj.setText("共"+dataList.get(position).getAudiocount()+"集");
            // Both branches set the visibility of each view, because a recycled holder would
            // otherwise keep the visibility it had for an earlier row.
            if (mType==0){
                holder.tv_sm.setVisibility(View.GONE);
                holder.img_time2.setVisibility(View.GONE);
                holder.img_more.setVisibility(View.GONE);
            }else{
                // getPermission must not be null, since equals is called on it. Any value other
                // than "0" and "1", including an empty string, falls through to the private case.
                if (dataList.get(position).getPermission().equals("0")){//公开

                    holder.tv_sm.setVisibility(View.GONE);
                    holder.img_time2.setVisibility(View.GONE);
                }else if (dataList.get(position).getPermission().equals("1")){
                    holder.tv_sm.setVisibility(View.VISIBLE);
                    holder.img_time2.setVisibility(View.VISIBLE);
                    holder.tv_sm.setText("朋友可见");
                    holder.img_time2.setBackground(context.getResources().getDrawable(R.mipmap.img_pykj));
                }else{
                    holder.tv_sm.setVisibility(View.VISIBLE);
                    holder.img_time2.setVisibility(View.VISIBLE);
                    holder.tv_sm.setText("私密");
                    holder.img_time2.setBackground(context.getResources().getDrawable(R.mipmap.img_smzt));
                }
                holder.img_more.setVisibility(View.VISIBLE);
                // In this mode the more button and the whole row share one click path and report
                // the same position and bean. The listener can tell them apart by the View it
                // receives.
                setClik(holder.img_more,position,dataList.get(position));
            }
            setClik(holder.itemView,position,dataList.get(position));
        }
    }
    /**
     * Captures the position and the bean when the row is bound. The listener field is read at
     * click time, so it may be set after binding.
     */
    private void setClik(View itemView, int position, FhGrhjListBean.ResultarrayBean resultarrayBean) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener)
                listener.onItemClick(v,position,resultarrayBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is never asked for a missing
        // row.
        if (dataList != null&&dataList.size()!=0) {
            return dataList.size();
        }else{
            return 0;
        }
    }
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Stores pos and redraws all rows.
     */
    public void changeState(int pos) {
        this.selectorPosition=pos;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once in collection_adapter_layout so that binding can reuse them.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        RelativeLayout rel_xttz;
        RoundImageView2 img_xixx;
        ImageView img_more,img_zt,img_time2;
        TextView tv_img_xixx,tv_sm,tv_gjj;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            rel_xttz=itemView.findViewById(R.id.rel_xttz);
            img_xixx=itemView.findViewById(R.id.img_xixx);
            img_more=itemView.findViewById(R.id.img_more);
            img_zt=itemView.findViewById(R.id.img_zt);
            tv_img_xixx=itemView.findViewById(R.id.tv_img_xixx);
            img_time2=itemView.findViewById(R.id.img_time2);
            tv_sm=itemView.findViewById(R.id.tv_sm);
            tv_gjj=itemView.findViewById(R.id.tv_gjj);
        }
    }
}
