/*
 * Shows each entry's image and name as a row, with row decorations set by the type passed to the
 * constructor. With type 0 a row shows only the image and name, and only a tap on the whole row is
 * reported. With any other type, each entry's secretype picks a privacy label and badge, and taps
 * on both the more button and the row are reported. Every tap passes the position, opus id and
 * secretype to the listener set through setOnItemClickListener. Call setData before rows can
 * appear, since the list is empty until then.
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
import com.elbero.hta.bean.fanhuiBean.FHZPLBBean;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class FunnyListAdapter extends RecyclerView.Adapter<FunnyListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private OnItemClickListener1 listener;
    private List<FHZPLBBean.CollectsarrayBean> dataList;
    private Context context;
    private int selectorPosition;
    /**
     * Fixed at construction: 0 hides the privacy label, badge and more button; any other value
     * shows them according to secretype.
     */
    private final int mType;

    /**
     * Keeps the given list reference and rebinds every row; passing null empties the list.
     */
    public void setData(List<FHZPLBBean.CollectsarrayBean> collectsarray) {
        this.dataList = collectsarray;
        notifyDataSetChanged();
    }

    public FunnyListAdapter(Context context, int type) {
        mType = type;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.funnylist_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // getItemCount is 0 for a null or empty list, so binding only runs when this check holds.
        if (dataList != null && dataList.size() > 0) {

            Glide.with(context)
                    .load(dataList.get(position).getOpusimg())
                    .into(holder.img_xixx);
            holder.tv_img_xixx.setText(dataList.get(position).getOpusname());

            if (mType == 0) {
                holder.tv_qx.setVisibility(View.GONE);
                holder.img_time2.setVisibility(View.GONE);
                holder.img_more.setVisibility(View.GONE);
                // In this mode the more button is hidden, so only the row itself carries a click
                // listener.
                setClik(holder.itemView, position, dataList.get(position).getOpusid(), dataList.get(position).getSecretype(), "");
            } else {
                // secretype must be non-null here; "0" hides the label and badge, "1" shows the
                // friends-visible label, and any other value, such as "2", falls to the private
                // label.
                if (dataList.get(position).getSecretype().equals("0")) {
                    holder.tv_qx.setVisibility(View.GONE);
                    holder.img_time2.setVisibility(View.GONE);
                } else if (dataList.get(position).getSecretype().equals("1")) {
                    holder.tv_qx.setVisibility(View.VISIBLE);
                    holder.img_time2.setVisibility(View.VISIBLE);
                    // The label reads "visible to friends".
                    holder.tv_qx.setText("朋友可见");
                    holder.img_time2.setBackground(context.getResources().getDrawable(R.mipmap.img_pykj));
                } else {
                    holder.tv_qx.setVisibility(View.VISIBLE);
                    holder.img_time2.setVisibility(View.VISIBLE);
                    // The label reads "private".
                    holder.tv_qx.setText("私密");
                    holder.img_time2.setBackground(context.getResources().getDrawable(R.mipmap.img_smzt));
                }
                // The more button and the row send the same values; the listener can tell them
                // apart only by the view it receives.
                setClik(holder.img_more, position, dataList.get(position).getOpusid(), dataList.get(position).getSecretype(), "");
                setClik(holder.itemView, position, dataList.get(position).getOpusid(), dataList.get(position).getSecretype(), "");
            }
        }
    }

    /**
     * Replaces any listener already on the view, so a recycled holder drops the one from its
     * previous item. The position, ids and string are captured at bind time, and a tap does
     * nothing while no listener is set.
     */
    private void setClik(View itemview, int position, String opusid, String secretype, String s) {
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, opusid, secretype, s);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so no rows are bound.
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener = listener;
    }

    /**
     * Stores the position and forces a full rebind of every row.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        RoundImageView2 img_xixx;
        ImageView img_more, img_zt;
        RelativeLayout rel_xttz;
        TextView tv_img_xixx, tv_qx;
        ImageView img_time2;
        private View view;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rel_xttz = itemView.findViewById(R.id.rel_xttz);
            img_xixx = itemView.findViewById(R.id.img_xixx);
            img_more = itemView.findViewById(R.id.img_more);
            img_zt = itemView.findViewById(R.id.img_zt);
            tv_img_xixx = itemView.findViewById(R.id.tv_img_xixx);
            img_time2 = itemView.findViewById(R.id.img_time2);
            tv_qx = itemView.findViewById(R.id.tv_qx);
        }
    }

}
