/*
 * Binds the same row layout as the recommend audio list, but fed with FhFxOtherListBean items and
 * a single listener. setData swaps the list, and setData2 asks for one row to be rebound from it.
 * Every click target in a row, the share area included, goes through setVclick2 to listener1 with
 * the position, two string fields and an empty third string. The listener tells the targets apart
 * by the clicked view.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener1;
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean;

import java.util.List;

public class RecommendBtnAdapter2 extends RecyclerView.Adapter<RecommendBtnAdapter2.HomeActivityViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener1 listener1;
    private int playcount;
    private List<FhFxOtherListBean.AudiolistBean.ItemarrBeanX> dataList;

    public void setData(List<FhFxOtherListBean.AudiolistBean.ItemarrBeanX> itemarr) {
        this.dataList = itemarr;
        notifyDataSetChanged();
    }

    /**
     * Only notifies; the entry at mLikeposition must already hold the new values, because the full
     * rebind reads them from the list rather than from the payload.
     */
    public void setData2(int mLikeposition, FhFxOtherListBean.AudiolistBean.ItemarrBeanX itemarrBeanXXX) {
        notifyItemChanged(mLikeposition, itemarrBeanXXX);
    }

    public RecommendBtnAdapter2(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for all rows; viewType is not used.
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_btm_adapter_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final HomeActivityViewHolder holder, final int position) {
        // A null or empty list gives getItemCount 0, so this only stops a bind when there is no
        // data.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }


        holder.img_backgroud.setImageURI(dataList.get(position).getWorkspicurl());
        holder.img_head.setImageURI(dataList.get(position).getWorksauthorheadpic());
        holder.tv_title.setText(dataList.get(position).getWorksname());
        holder.head_name.setText(dataList.get(position).getWorksauthorname());

        //转发
        if (Integer.parseInt(dataList.get(position).getSharecount()) != 0 && Integer.parseInt(dataList.get(position).getSharecount()) >= 0) {
            holder.sharenum.setText(dataList.get(position).getSharecount() + "");
        } else {
            holder.sharenum.setText("分享");
        }
        //评论
        if (Integer.parseInt(dataList.get(position).getCommentcount()) != 0 && Integer.parseInt(dataList.get(position).getCommentcount()) >= 0) {
            holder.tv_plnum.setText(dataList.get(position).getCommentcount() + "");
        } else {
            holder.tv_plnum.setText("评论");
        }
        if (Integer.parseInt(dataList.get(position).getLovecount()) != 0 && Integer.parseInt(dataList.get(position).getLovecount()) >= 0) {
            holder.dianzan_num.setText(dataList.get(position).getLovecount() + "");
        } else {
            holder.dianzan_num.setText("喜欢");
        }

        // Only the exact string "false" gives the plain heart; anything else gives the red one.
        if (dataList.get(position).getCurrentuserislove().equals("false")) {
            holder.img_like.setBackground(context.getDrawable(R.mipmap.img_btm_xh));
        } else {
            holder.img_like.setBackground(context.getDrawable(R.mipmap.img_btm_xhred));
        }

        // The divider is hidden on the last row only and set visible on all others, since a reused
        // holder may still carry the hidden state.
        if (position == dataList.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // The string pairs per target: like sends the love flag and work id, the avatar and name
        // send the author id twice, share sends the author id and work id, and comments and the
        // row send the work id twice.
        setVclick2(holder.dianzan, position, dataList.get(position).getCurrentuserislove().toString(), dataList.get(position).getWorksid(), "");
        setVclick2(holder.img_head, position, dataList.get(position).getWorksauthorid().toString(), dataList.get(position).getWorksauthorid(), "");
        setVclick2(holder.head_name, position, dataList.get(position).getWorksauthorid().toString(), dataList.get(position).getWorksauthorid(), "");
        setVclick2(holder.fx, position, dataList.get(position).getWorksauthorid().toString(), dataList.get(position).getWorksid(), "");
        setVclick2(holder.pl, position, dataList.get(position).getWorksid().toString(), dataList.get(position).getWorksid(), "");
        setVclick2(holder.itemView, position, dataList.get(position).getWorksid().toString(), dataList.get(position).getWorksid(), "");


    }

    /**
     * Captures all values at bind time; a tap while listener1 is null is ignored.
     */
    private void setVclick2(View v, final int position, final String live_id, final String s, final String s1) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v, position, live_id, s, s1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or an empty list both give zero rows.
        if (null != dataList && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * View lookups are done once per holder; its own itemView field shadows the base class one but
     * holds the same root view.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView img_backgroud;
        private SimpleDraweeView img_head;
        private TextView tv_title;
        private TextView head_name;
        private ImageView img_play;
        private ImageView img_share;
        private TextView sharenum;
        private TextView tv_plnum;
        private ImageView img_like;
        private TextView dianzan_num;
        private View itemView;
        private RelativeLayout dianzan;
        private RelativeLayout fx;
        private RelativeLayout pl;
        private View view;

        public HomeActivityViewHolder(View rootView) {
            super(rootView);
            this.itemView = rootView;
            this.img_backgroud = (SimpleDraweeView) rootView.findViewById(R.id.img_backgroud);
            this.img_head = (SimpleDraweeView) rootView.findViewById(R.id.img_head);
            this.tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            this.head_name = (TextView) rootView.findViewById(R.id.head_name);
            this.img_play = (ImageView) rootView.findViewById(R.id.img_play);
            this.img_share = (ImageView) rootView.findViewById(R.id.img_share);
            this.sharenum = (TextView) rootView.findViewById(R.id.sharenum);
            this.tv_plnum = (TextView) rootView.findViewById(R.id.tv_plnum);
            this.img_like = (ImageView) rootView.findViewById(R.id.img_like);
            this.dianzan_num = (TextView) rootView.findViewById(R.id.dianzan_num);
            this.dianzan = (RelativeLayout) rootView.findViewById(R.id.dianzan);
            this.fx = (RelativeLayout) rootView.findViewById(R.id.fx);
            this.pl = (RelativeLayout) rootView.findViewById(R.id.pl);
            this.view = (View) rootView.findViewById(R.id.view);
        }
    }

    /**
     * Replacing the listener also affects rows already bound, since their handlers read the field
     * when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener1 = listener;
    }


    //刷新整个列表
    public void changeState(int pos) {
        notifyDataSetChanged();
    }
}
