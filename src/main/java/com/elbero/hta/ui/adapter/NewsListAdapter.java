/*
 * Shows a list of message-category rows in a RecyclerView. Each row gets an icon chosen by its
 * position from a fixed five-entry array, plus the item's type name and nickname. It also shows an
 * unread marker whenever the item's isee flag is false. setData swaps in a new list and rebinds
 * every row, and a row click passes the view and the bound position to the listener set through
 * setOnItemClickListener.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.NewsFragmentListBean;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    private List<NewsFragmentListBean.MessagelistBean> dataList;

    private Context context;
    private OnItemClickListener listener;
    private int selectorPosition;

    /**
     * Indexed by row position in onBindViewHolder, not by anything in the item, so row 0 gets the
     * first icon and row 4 the last; the array holds five entries.
     */
    private int[] iconResIds = {R.mipmap.img_xx_xtxq, R.mipmap.img_xx_xh, R.mipmap.img_xx_pl,
            R.mipmap.img_xx_dy, R.mipmap.img_xx_fs};


    public NewsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference as-is and rebinds every row; passing null or an empty
     * list makes getItemCount return 0.
     */
    public void setData(List<NewsFragmentListBean.MessagelistBean> messagelistBeans) {
        dataList = messagelistBeans;
        notifyDataSetChanged();
    }


    @Override
    public NewsListAdapter.HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListAdapter.HomeActivityViewHolder(layoutInflater.inflate(R.layout.news_list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsListAdapter.HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // The icon is picked with the adapter position, so the list's order decides which icon
            // each message type shows.
            holder.img_xixx.setBackground(context.getDrawable(iconResIds[position]));
            holder.tv_img_xixx.setText(dataList.get(position).getTypename());
            holder.tv_context_xxtz.setText(dataList.get(position).getNickname());
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the marker state of an earlier row.
            if (dataList.get(position).isIsee()) {
                holder.tv_xixx_hd.setVisibility(View.GONE);
            } else {
                holder.tv_xixx_hd.setVisibility(View.VISIBLE);
            }

            // The position is captured at bind time, while listener is read at click time, so a
            // listener set after binding still receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty both give zero rows, so onBindViewHolder is not reached without data.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        ImageView img_xixx;
        TextView tv_img_xixx;
        TextView tv_context_xxtz;
        TextView tv_xixx_hd;


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_xixx = itemView.findViewById(R.id.img_xixx);
            tv_img_xixx = itemView.findViewById(R.id.tv_img_xixx);
            tv_context_xxtz = itemView.findViewById(R.id.tv_context_xxtz);
            tv_xixx_hd = itemView.findViewById(R.id.tv_xixx_hd);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void changeState(int pos) {
        this.selectorPosition = pos;
        notifyDataSetChanged();
    }
}
