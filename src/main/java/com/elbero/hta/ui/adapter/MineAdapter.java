/*
 * Shows a profile page in a RecyclerView of exactly two rows. With no header view set, both rows
 * inflate the profile layout; once setHeaderView supplies one, row 0 is the profile layout and row
 * 1 is that header view. Only profile rows are bound, from the bean given to setData: avatar,
 * background, name, sign and four counters. setData2 switches binding to reloading just the
 * background from CacheUtil. Taps on four views of the profile row go to the registered
 * OnItemClickListener with the row position.
 */
package com.elbero.hta.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.FhGRZLBean;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.RoundImageView;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ViewHolderMore> {

    private final LayoutInflater layoutInflater;
    private final FragmentActivity mContext;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HEADER2 = 1;
    /**
     * Optional extra row; while it is null, getItemViewType reports TYPE_HEADER for every
     * position.
     */
    private View mHeaderView;
    /**
     * -1 means bind the full profile from dataList. -2, set by setData2, means only reload the
     * background from the cache. setData resets it to -1.
     */
    private int mPosition = -1;
    private FhGRZLBean.CollectsarrayBean dataList;
    private OnItemClickListener listener;

    public MineAdapter(FragmentActivity mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);

    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with mHeaderView set, position 0 gives TYPE_HEADER and position 1 gives
        // TYPE_HEADER2; with it null, both give TYPE_HEADER.
        if (mHeaderView == null) {
            return TYPE_HEADER;
        } else if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_HEADER2;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == TYPE_HEADER) {
            return new ViewHolderMore(layoutInflater.inflate(R.layout.layout_mine_fragment, viewGroup, false));
        }
        // TYPE_HEADER2 only arises when mHeaderView is non-null, so this holder wraps that one
        // view instance.
        return new ViewHolderMore(mHeaderView);

    }

    @Override
    public void onBindViewHolder(ViewHolderMore viewHolderMore, int position) {

        // Until setData supplies a bean nothing is bound, so both rows show their layout defaults.
        if (dataList == null) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER) {
            // In mode -2 only the background is reloaded; the avatar, texts and counters keep what
            // the last full bind put into this holder.
            if (mPosition == -2) {
                Glide.with(mContext).load(CacheUtil.INSTANCE.getBackground()).into(viewHolderMore.img_backgrroud);
            } else {

                Glide.with(mContext).load(dataList.getHeardimgurl()).into(viewHolderMore.mine_icon_img);
                Glide.with(mContext).load(dataList.getBackground()).into(viewHolderMore.img_backgrroud);

                // An empty nickname falls back to the user id, so an empty name with id 42 shows
                // "42".
                if (TextUtils.isEmpty(dataList.getNickname())) {
                    viewHolderMore.tv_log.setText("" + dataList.getUserid());
                } else {
                    viewHolderMore.tv_log.setText(dataList.getNickname());
                }
                // An empty sign leaves tv_js with whatever text it already had.
                if (!TextUtils.isEmpty(dataList.getSign())) {
                    viewHolderMore.tv_js.setText(dataList.getSign());
                }
                viewHolderMore.tv_fsnum.setText(dataList.getLike_count());
                viewHolderMore.tv_gznum.setText(dataList.getFollowid_count());
                viewHolderMore.tv_hznum.setText(dataList.getPlay_count());
                viewHolderMore.tv_bflnum.setText(dataList.getFetishid_count());
            }

            // Click handlers are attached in both modes, so taps still reach the listener after
            // setData2.
            setClik(viewHolderMore.img_backgrroud, position);
            setClik(viewHolderMore.lin_bjzl, position);
            setClik(viewHolderMore.lin_gz, position);
            setClik(viewHolderMore.lin_bf, position);

        }

    }

    /**
     * The listener field is read at tap time, so one registered after binding still receives taps.
     */
    private void setClik(View itemView, int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setData(FhGRZLBean.CollectsarrayBean get) {

        this.dataList = get;
        mPosition = -1;
        notifyDataSetChanged();
    }

    public void setData2() {
        mPosition = -2;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the bean holds and whether or not a header view is set.
        return 2;
    }

    /**
     * Looks up the same view ids for both layouts; only profile rows read these fields during
     * binding.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {

        RoundImageView mine_icon_img;
        ImageView img_backgrroud;
        TextView tv_log;
        TextView tv_js;
        TextView tv_fsnum;
        TextView tv_gznum;
        TextView tv_hznum;
        TextView tv_bflnum;
        LinearLayout lin_bjzl;
        LinearLayout lin_gz;
        LinearLayout lin_bf;

        public ViewHolderMore(View itemView) {
            super(itemView);
            mine_icon_img = (RoundImageView) itemView.findViewById(R.id.my_icon_img);
            img_backgrroud = (ImageView) itemView.findViewById(R.id.img_backgrroud);
            tv_log = (TextView) itemView.findViewById(R.id.tv_log);
            tv_js = (TextView) itemView.findViewById(R.id.tv_js);
            tv_fsnum = (TextView) itemView.findViewById(R.id.tv_fsnum);
            tv_gznum = (TextView) itemView.findViewById(R.id.tv_gznum);
            tv_hznum = (TextView) itemView.findViewById(R.id.tv_hznum);
            tv_bflnum = (TextView) itemView.findViewById(R.id.tv_bflnum);

            lin_bjzl = (LinearLayout) itemView.findViewById(R.id.lin_bjzl);
            lin_gz = (LinearLayout) itemView.findViewById(R.id.lin_gz);
            lin_bf = (LinearLayout) itemView.findViewById(R.id.lin_bf);


        }

    }
}
