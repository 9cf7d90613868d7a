/*
 * Shows recommended albums in the same classification_item layout, each with a cover image and a
 * plain title and no highlighting. setPages keeps the caller's list itself rather than a copy, so
 * the caller's list is what the rows display. A click on a row reports its position to an optional
 * listener.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.HomeSearchBean;

import java.util.List;

public class ClassificationTjAdapter extends RecyclerView.Adapter<ClassificationTjAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Null until setPages is called; getItemCount returns 0 then, so no row is bound.
     */
    private List<HomeSearchBean.RecommendDataBean.AlbumitemarrBean> pages;
    private Context context;
    private OnItemClickListener listener;

    public void setPages(List<HomeSearchBean.RecommendDataBean.AlbumitemarrBean> bookarray) {
        // Keeps the reference rather than copying. Null is accepted and shows an empty list.
        pages=bookarray;
        notifyDataSetChanged();
    }

    public ClassificationTjAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeActivityViewHolder holder = new HomeActivityViewHolder( this.layoutInflater.inflate(R.layout.classification_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // This guard runs only on a bind, which happens only when getItemCount is above 0, so
        // pages.get(position) is in range here.
        if (pages != null && pages.size() > 0) {
            HomeSearchBean.RecommendDataBean.AlbumitemarrBean albumitemarrBean = pages.get(position);
            //添加数据
            Glide.with(context).load(albumitemarrBean.getImageurl()).into(holder.home_jp_img);

            String title = albumitemarrBean.getTitle();
            holder.tv_context.setText(title);
        }
        // The position is fixed when the row is bound, and the listener is looked up when the user
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener)
                listener.onItemClick(v,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the image and text views found in each inflated row.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView home_jp_img;
        TextView tv_context;
        ImageView img_isVip;
        TextView tv_name;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_context = itemView.findViewById(R.id.tv_context);
            img_isVip = itemView.findViewById(R.id.img_isVip);

        }
    }
}
