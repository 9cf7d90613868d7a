/*
 * Shows a list of comment or like notices in a RecyclerView, one row per CollectsarrayBean, each
 * with an avatar, a work image, a nickname, a work name, a formatted time and a text line. Callers
 * construct it with a type, pass rows in through setData and register an OnItemClickListener. Each
 * bind reads the row from the list and wires a row click that reports the bound position. The type
 * given at construction picks the text line: type 1 shows the same fixed text on every row, and
 * any other type shows the row's own message.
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
import com.elbero.hta.base.util.AllDateUtil;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.XhwdBean;
import com.elbero.hta.util.RoundImageView;

import java.util.List;

public class CommentMineAdapter extends RecyclerView.Adapter<CommentMineAdapter.HomeActivityViewHolder> {

    private Context context;


    private OnItemClickListener listener;
    private int selectorPosition;
    private List<XhwdBean.CollectsarrayBean> dataList;
    private final LayoutInflater layoutInflater;
   private int mType;
    /**
     * Keeps the caller's list by reference and redraws every row. Passing null or an empty list
     * leaves the view with no rows, because getItemCount then returns 0.
     */
    public void setData(List<XhwdBean.CollectsarrayBean> collectsarrayBeanList) {
        this.dataList = collectsarrayBeanList;
        //刷新整个视图
        notifyDataSetChanged();
    }

    public CommentMineAdapter(Context context,int type) {
        this.context = context;
        // Read on every bind to choose the text of tv_gxqm. No method in the class changes it
        // after construction.
        mType=type;

        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.commentmine_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        //进行存在性和数量的判断，避免出现空指针
        if (dataList != null && dataList.size() > 0) {

            Glide.with(context).load(dataList.get(position).getUserimg()).into(holder.img_head);
            Glide.with(context).load(dataList.get(position).getAuthoring()).into(holder.img_head2);
            holder.tv_name.setText(dataList.get(position).getNickname());
            holder.tv_ms.setText(dataList.get(position).getOpusname());
            // AllDateUtil.dayOrTime turns the bean's addtime into the text shown in tv_time.
            holder.tv_time.setText(AllDateUtil.dayOrTime(dataList.get(position).getAddtime()));
            if(mType==1){
                holder.tv_gxqm.setText("喜欢了我的作品");
            }else {
                holder.tv_gxqm.setText(dataList.get(position).getMessage());
            }
        }

        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still gets clicks. The position passed is the one captured
        // when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //把view和点击的position 传递给回调接口
                    listener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows, so onBindViewHolder runs only while the list has
        // entries.
        if (dataList != null && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }

    }

    /**
     * 外部访问设置点击事件的方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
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
        RoundImageView img_head,img_head2;
        TextView tv_name,tv_time,tv_ms,tv_gxqm;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            img_head2 = itemView.findViewById(R.id.img_head2);
            tv_ms = itemView.findViewById(R.id.tv_ms);
            tv_gxqm = itemView.findViewById(R.id.tv_gxqm);
        }

    }
}
