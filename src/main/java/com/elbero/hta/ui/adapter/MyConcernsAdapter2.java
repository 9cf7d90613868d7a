/*
 * Lists users with a follow-status badge, using the same row layout as MyConcernsAdapter: avatar,
 * nickname and sign. setData keeps the caller's list and rebinds every row, and each bind reads
 * its entry by position. A status of "0" shows a white follow icon with a "follow" label, any
 * other value the mutual-follow icon and label. Taps on the badge area go to an
 * OnItemClickListener1 with the position, user id, status and an empty string.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener1;
import com.elbero.hta.bean.fanhuiBean.FsListBean;

import java.util.List;

public class MyConcernsAdapter2 extends RecyclerView.Adapter<MyConcernsAdapter2.HomeActivityViewHolder> {
    private OnItemClickListener1 listener;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Refers to the caller's list directly; null until the first setData, which makes getItemCount
     * return 0.
     */
    private List<FsListBean.CollectsarrayBean> dataList;

    public MyConcernsAdapter2(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<FsListBean.CollectsarrayBean> collectsarray) {
        this.dataList = collectsarray;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.myconcerns_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        if (dataList != null && dataList.size() > 0) {
            String heardimgurl = dataList.get(position).getHeardimgurl();
            Glide.with(context).load(heardimgurl).into(holder.img);

            holder.tv_name.setText(dataList.get(position).getNickname());
            // An empty sign clears the text the recycled view may already hold.
            if (!TextUtils.isEmpty(dataList.get(position).getSign())) {
                holder.tv_gxqm.setText(dataList.get(position).getSign());
            } else {
                holder.tv_gxqm.setText("");
            }

            // Only the exact string "0" shows the follow badge; any other value goes to the mutual
            // branch, and a null status throws NullPointerException at equals.
            if (dataList.get(position).getStatus().equals("0")) {
                // Each branch sets both the icon and the label, so a recycled row never keeps the
                // badge of the user it showed before.
                holder.img_zt.setBackground(context.getResources().getDrawable(R.mipmap.img_mine_gz_white));
                holder.tv_sure.setText("关注");
            } else {
                holder.img_zt.setBackground(context.getResources().getDrawable(R.mipmap.img_hxgz));
                holder.tv_sure.setText("互相关注");
            }

            // The position is fixed at bind time, but dataList is read again on tap, so a list
            // swapped in by setData supplies the user id and status sent to the listener.
            holder.lin_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, dataList.get(position).getUserid(), dataList.get(position).getStatus(), "");
                    }
                }
            });
        }


    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        TextView tv_name;
        TextView tv_gxqm;
        TextView tv_sure;
        ImageView img;
        ImageView img_zt;
        LinearLayout lin_gz;

        /**
         * Finds each row view once per holder; img_zt shows the status badge as its background,
         * and lin_gz is the tap target.
         */
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.img = (ImageView) itemView.findViewById(R.id.img_head);
            this.tv_gxqm = (TextView) itemView.findViewById(R.id.tv_gxqm);
            this.tv_sure = (TextView) itemView.findViewById(R.id.tv_sure);
            this.lin_gz = (LinearLayout) itemView.findViewById(R.id.lin_gz);
            this.img_zt = (ImageView) itemView.findViewById(R.id.img_zt);
        }
    }


    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener = listener;
    }


}
