/*
 * Shows album rows, each with a title, an update time, a colored background and a nested vertical
 * track list driven by ReMenZhuanJi_ItemAdapter2. The caller supplies rows through setData and can
 * listen for taps on a row or on its more icon. Taps on a track bypass that listener and open
 * PlayerActivity with the track index, the cached user and that row's album id. The inner adapter
 * is created anew on every bind, so a recycled holder never keeps another album's tracks.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean;
import com.elbero.hta.ui.player.PlayerActivity;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.RoundImageView2;

import java.util.List;

/**
 * calssName:ReMenZhuanJiAdapter2
 */
public class ReMenZhuanJiAdapter2 extends RecyclerView.Adapter<ReMenZhuanJiAdapter2.HomeActivityViewHolder> {
    /**
     * Stores the caller's list reference; it is null until setData runs.
     */
    private List<FhFxOtherListBean.HotalbumarrBean.ItemarrBean> dataList;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Set by a track click right before it is read, so the album id always matches the row whose
     * track was tapped.
     */
    private int hjPosition;

    /**
     * Swaps in a new list and redraws all rows; null or empty yields zero rows.
     */
    public void setData(List<FhFxOtherListBean.HotalbumarrBean.ItemarrBean> itemarr) {
        dataList = itemarr;
        notifyDataSetChanged();
    }


    public ReMenZhuanJiAdapter2(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.remenzhuanji_laout_adapter2, parent, false));
    }


    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // Binding only happens for positions below getItemCount, so this check holds whenever it
        // runs.
        if (dataList != null && dataList.size() > 0) {
            holder.tv_title.setText(dataList.get(position).getAlbumname());
            holder.textTime.setText(dataList.get(position).getAlbumupdatetime());
            // Fresh inner adapter and layout manager per bind because holders are reused for
            // different albums.
            ReMenZhuanJi_ItemAdapter2 itemAdapter = new ReMenZhuanJi_ItemAdapter2(context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(itemAdapter);

            // Color.parseColor throws IllegalArgumentException if the back color string is not in
            // a format it accepts, such as "#RRGGBB".
            holder.img_backgroud.setBackgroundColor(Color.parseColor(dataList.get(position).getBackcolor()));
            itemAdapter.setData(dataList.get(position).getAlbumitemarr());
            // The captured position is the album row, and pos from the inner adapter is the track
            // index within that album.
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // remember the album row; pos is the track inside it
                    hjPosition = position;
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typq", "bangdan");
                    // A tap on the first track of row 4 sends pos 0 with the album id of row 4.
                    intent.putExtra("mCurrentPosition", pos);
                    intent.putExtra("userid", CacheUtil.INSTANCE.getUser());
                    intent.putExtra("albumid", dataList.get(hjPosition).getAlbumid());
                    context.startActivity(intent);
                }
            });

            setBtn(holder.itemView, position);
            // The more icon gets the same handler, so the listener receives the same position with
            // either the row view or the icon as v.
            setBtn(holder.img_more, position);
        }
    }

    /**
     * Reports the bound row index and the tapped view to the outer listener; a tap with no
     * listener set is ignored.
     */
    private void setBtn(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows until data is set.
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Performs the same full redraw as setData.
     */
    public void changeState(int position) {
        notifyDataSetChanged();
    }


    /**
     * Finds the row's child views once per inflated layout instead of on every bind.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_title, textTime;
        RecyclerView recyclerView;
        ImageView img_more, img_play;
        RoundImageView2 img_backgroud;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            textTime = (TextView) itemView.findViewById(R.id.textTime);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            img_backgroud = (RoundImageView2) itemView.findViewById(R.id.img_backgroud);
        }
    }


}
