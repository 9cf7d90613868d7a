/*
 * Shows a list of image URLs as a RecyclerView of images, one ImageView per string, with each
 * image loaded through Glide. setData swaps the list and redraws all rows. A click on a row hands
 * the bound position and that row's URL to an OnItemClickListener1, with empty strings in the
 * other two text slots.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener1;

import java.util.List;

public class DedaultGraphAdapter extends RecyclerView.Adapter<DedaultGraphAdapter.HomeActivityViewHolder> {

    private Context context;


    private OnItemClickListener1 listener;
    private int selectorPosition;
    private List<String> dataList;
    private final LayoutInflater layoutInflater;

    /**
     * Keeps the caller's list by reference, so later changes to that list show only after another
     * notify call.
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        //刷新整个视图
        notifyDataSetChanged();
    }

    public DedaultGraphAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.layout_dedaultgraph_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        //进行存在性和数量的判断，避免出现空指针
        if (dataList != null && dataList.size() > 0) {

            // Calling toString on a String returns the same value, so Glide receives the URL
            // exactly as it is stored in the list.
            Glide.with(context).load(dataList.get(position).toString()).into(holder.img_view);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //把view和点击的position 传递给回调接口
                    listener.onItemClick(v, position, "", dataList.get(position).toString(), "");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows, so binding and click wiring happen only while
        // entries exist.
        if (dataList != null && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }

    }

    /**
     * 外部访问设置点击事件的方法
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener = listener;
    }


    /**
     * 状态改变 刷新页面slide
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 创建自定义的ViewHolder
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        /**
         * The only view in each row. It is looked up once per holder and reused on every later
         * bind.
         */
        private ImageView img_view;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_view = itemView.findViewById(R.id.img_view);
        }

    }
}
