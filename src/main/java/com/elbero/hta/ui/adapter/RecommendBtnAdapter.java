/*
 * Shows a vertical list of audio works from the recommend model, one row per item, with cover,
 * author avatar and name, title, and like, comment and share counts. setData swaps the whole list,
 * and setData2 asks for one row to be redrawn after its item has changed. Each bind rewires the
 * row's click targets: most go through setVclick2 to listener1 with the position and two string
 * fields, while the share area goes to listener2 with the whole item. Both listeners are set
 * through the setOnItemClickListener overloads and read at tap time, so they may be set before or
 * after the data.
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
import com.elbero.hta.base.util.OnItemClickListener3;
import com.elbero.hta.bean.fanhuiBean.FhRecommendList;

import java.util.List;

public class RecommendBtnAdapter extends RecyclerView.Adapter<RecommendBtnAdapter.HomeActivityViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener1 listener1;
    private OnItemClickListener3 listener2;
    private int playcount;
    private List<FhRecommendList.AudiolistBean.ItemarrBeanXXX> dataList;

    public void setData(List<FhRecommendList.AudiolistBean.ItemarrBeanXXX> itemarr) {
        this.dataList = itemarr;
        notifyDataSetChanged();
    }

    /**
     * The item is passed only as a change payload and the list is not touched, so the caller must
     * already have written the new values into the list entry. Only the two-argument
     * onBindViewHolder is overridden, so the row is fully rebound from the list.
     */
    public void setData2(int mLikeposition, FhRecommendList.AudiolistBean.ItemarrBeanXXX itemarrBeanXXX) {
        notifyItemChanged(mLikeposition, itemarrBeanXXX);
    }

    public RecommendBtnAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_btm_adapter_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final HomeActivityViewHolder holder, final int position) {
        // getItemCount is 0 for a null or empty list, so this only stops binding when there is no
        // data.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }


        holder.img_backgroud.setImageURI(dataList.get(position).getWorkspicurl());
        holder.img_head.setImageURI(dataList.get(position).getWorksauthorheadpic());
        holder.tv_title.setText(dataList.get(position).getWorksname());
        holder.head_name.setText(dataList.get(position).getWorksauthorname());
        // A count is shown as a number only when it parses to more than zero: "12" shows 12, while
        // "0" or "-3" shows the 喜欢 label. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException. The comment and share counts below follow the same rule.
        if (Integer.parseInt(dataList.get(position).getLovecount()) != 0 && Integer.parseInt(dataList.get(position).getLovecount()) >= 0) {
            holder.dianzan_num.setText(dataList.get(position).getLovecount() + "");
        } else {
            holder.dianzan_num.setText("喜欢");
        }
        //评论
        if (Integer.parseInt(dataList.get(position).getCommentcount()) != 0 && Integer.parseInt(dataList.get(position).getCommentcount()) >= 0) {
            holder.tv_plnum.setText(dataList.get(position).getCommentcount() + "");
        } else {
            holder.tv_plnum.setText("评论");
        }

        //转发
        if (Integer.parseInt(dataList.get(position).getSharecount()) != 0 && Integer.parseInt(dataList.get(position).getSharecount()) >= 0) {
            holder.sharenum.setText(dataList.get(position).getSharecount() + "");
        } else {
            holder.sharenum.setText("分享");
        }

        // Only the exact string "false" shows the plain heart; "true", or any other text, shows
        // the red one.
        if (dataList.get(position).getCurrentuserislove().equals("false")) {
            holder.img_like.setBackground(context.getDrawable(R.mipmap.img_btm_xh));
        } else {
            holder.img_like.setBackground(context.getDrawable(R.mipmap.img_btm_xhred));
        }

        // Each call hands two strings to listener1: like passes the love flag and work id, the
        // avatar and name pass the author id twice, and comments and the whole row pass the work
        // id twice. The listener must tell these apart by the clicked view.
        setVclick2(holder.dianzan, position, dataList.get(position).getCurrentuserislove(), dataList.get(position).getWorksid());
        setVclick2(holder.img_head, position, dataList.get(position).getWorksauthorid(), dataList.get(position).getWorksauthorid());
        setVclick2(holder.head_name, position, dataList.get(position).getWorksauthorid(), dataList.get(position).getWorksauthorid());
        setVclick2(holder.fx, position, dataList.get(position).getWorksauthorid(), dataList.get(position).getWorksid());
        setVclick2(holder.pl, position, dataList.get(position).getWorksid(), dataList.get(position).getWorksid());
        setVclick2(holder.itemView, position, dataList.get(position).getWorksid(), dataList.get(position).getWorksid());
        // Replaces the listener that setVclick2 put on fx just above, so a tap on the share area
        // reaches listener2 with the whole item and never listener1.
        holder.fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener2 != null) {
                    // Reads the item from the list at tap time, using the position captured at
                    // bind time.
                    listener2.onItemClick(v, position, dataList.get(position));
                }
            }
        });

        // The divider is hidden only on the last row and set visible again on the others, because
        // holders are reused.
        if (position == dataList.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Captures position and both strings at bind time and forwards them to listener1 with an empty
     * fifth argument; a tap does nothing while no listener is set.
     */
    private void setVclick2(View v, final int position, final String live_id, final String s) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v, position, live_id, s, "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null != dataList && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row views found once at creation, so binds avoid repeated lookups; its own
     * itemView field shadows the base class one but points to the same root view.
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
        private ImageView img_pl;
        private RelativeLayout dianzan;
        private RelativeLayout fx;
        private RelativeLayout pl;
        private View view;
        private View itemView;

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
            this.img_pl = (ImageView) rootView.findViewById(R.id.img_pl);
            this.dianzan = (RelativeLayout) rootView.findViewById(R.id.dianzan);
            this.pl = (RelativeLayout) rootView.findViewById(R.id.pl);
            this.fx = (RelativeLayout) rootView.findViewById(R.id.fx);
            this.view = (View) rootView.findViewById(R.id.view);
        }
    }

    /**
     * The two overloads are picked by listener type: OnItemClickListener1 receives the setVclick2
     * taps, and OnItemClickListener3 receives the share taps.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener1 = listener;
    }

    public void setOnItemClickListener(OnItemClickListener3 listener) {
        this.listener2 = listener;
    }

    //刷新整个列表
    public void changeState(int pos) {
        notifyDataSetChanged();
    }
}
