/*
 * Shows a list of liked items in two layouts chosen by each entry's type: type 0 is a single work
 * with cover and name, and tapping it opens PlayerActivity with the work id, user id and position;
 * any other type is a collection showing its episode count, and tapping it opens
 * CollectionListActivity with its id and name. getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree on the two type constants, and one holder class serves both layouts.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.elbero.hta.bean.fanhuiBean.FhLikeListBean;
import com.elbero.hta.ui.home.CollectionListActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private OnItemClickListener1 listener;
    private int selectorPosition;
    private List<FhLikeListBean.CollectsarrayBean> dataList;
    /**
     * Passed to the player as the userid extra for every single-work row.
     */
    private final String mUserId;

    /**
     * Keeps the given list and rebinds every row; a null list shows nothing.
     */
    public void setData(List<FhLikeListBean.CollectsarrayBean> collectsarray) {
        dataList = collectsarray;
        notifyDataSetChanged();
    }

    public LikeAdapter(Context context, String userId) {
        this.context = context;
        this.mUserId = userId;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With no list the default type 0 is used; otherwise type 0 maps to TYPE_0 and every other
        // value to TYPE_1.
        if(dataList==null){
           return super.getItemViewType(position);
        }else {
            if(dataList.get(position).getType()==0){
                return TYPE_0;
            }else {
                return TYPE_1;
            }
        }
    }
    public static final int TYPE_0=0;
    public static final int TYPE_1=1;
    // context就是你的上下文，一般为此布局所属的Activity
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType gives only 0 or 1, so one of the cases matches before the null return.
        switch (i){
            case TYPE_0:
                // Both layouts use the same holder; findViewById leaves null any field whose id
                // the inflated layout lacks, so binding touches only the fields of the row's own
                // type.
                return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.collection_zuopinlist_adapter_layout, viewGroup, false));
            case TYPE_1:
                return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.like_adapter_layout, viewGroup, false));

        }
        return null;

    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        if (dataList != null && dataList.size() > 0) {
            // Recomputed from dataList at bind time, so it matches the layout the holder was
            // created for as long as the entry's type has not changed.
            int itemViewType = getItemViewType(position);
            if(itemViewType==TYPE_0){
                Glide.with(context).load(dataList.get(position).getOpusimg()).into(holder.img_xixx);
                holder.tv_img_xixx.setText(dataList.get(position).getOpusname());
                holder.img_more.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position and dataList are read when tapped, so after setData the tap
                        // opens whatever entry is now at that index.
                        Intent intent = new Intent(context, PlayerActivity.class);
                        // These extra keys must match what the player reads; "typq" is used as it
                        // stands.
                        intent.putExtra("typq", "xihuan");
                        intent.putExtra("opusid", dataList.get(position).getOpusid());
                        intent.putExtra("userid", mUserId);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });



            }else {
                Glide.with(context).load(dataList.get(position).getOpusimg()).into(holder.img_xixx2);
                holder.tv_img_xixx2.setText(dataList.get(position).getOpusname());
                // Wraps the audio count in the episode label, e.g. 12 gives 共12集.
                holder.tv_js.setText("共"+dataList.get(position).getAudiocount()+"集");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CollectionListActivity.class);
                        intent.putExtra("id",dataList.get(position).getOpusid());
                        intent.putExtra("name",dataList.get(position).getOpusname());
                        context.startActivity(intent);
                    }
                });
            }

        }
    }

    private void setClik(View itemView, int position, String authorid, String opusid) {

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return (dataList != null && dataList.size() != 0) ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        RelativeLayout rel_xttz;
        RoundImageView2 img_xixx;
        RoundImageView2  img_xixx2;
        ImageView img_zt;
        ImageView img_zt2;
        TextView tv_img_xixx;
        TextView tv_img_xixx2;
        TextView tv_js;
        ImageView img_more;
        /**
         * Looks up the views of either layout once per inflated row so rebinds reuse them.
         */
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rel_xttz = itemView.findViewById(R.id.rel_xttz);
            img_xixx = itemView.findViewById(R.id.img_xixx);
            img_xixx2 = itemView.findViewById(R.id.img_xixx2);
            img_zt = itemView.findViewById(R.id.img_zt);
            img_zt2 = itemView.findViewById(R.id.img_zt2);
            tv_img_xixx = itemView.findViewById(R.id.tv_img_xixx);
            tv_img_xixx2 = itemView.findViewById(R.id.tv_img_xixx2);
            tv_js = itemView.findViewById(R.id.tv_js);
            img_more = itemView.findViewById(R.id.img_more);
        }
    }


    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener = listener;
    }


    /**
     * Stores the position and rebinds all rows.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
