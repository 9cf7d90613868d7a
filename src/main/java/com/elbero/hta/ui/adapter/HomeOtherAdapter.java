/*
 * Shows exactly one row that holds a nested list of audio items taken from the bean given to
 * setData. Each bind builds a new RecommendBtnAdapter2 with a LinearLayoutManager and hands it the
 * bean's item array. All nested lists created here share one view pool. Until setData supplies a
 * bean with an audio list, the row stays empty.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean;
import com.elbero.hta.util.RecyclerViewAtViewPager2;

public class HomeOtherAdapter extends RecyclerView.Adapter<HomeOtherAdapter.ViewHolderMore> {
    private final LayoutInflater layoutInflater;
    private FhFxOtherListBean dataList;
    private final Context mContext;
    /**
     * One pool for all nested lists, so their child views can be reused across outer holders.
     */
    RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    public HomeOtherAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeOtherAdapter.ViewHolderMore onCreateViewHolder(ViewGroup viewGroup, int i) {
        HomeOtherAdapter.ViewHolderMore holder = new HomeOtherAdapter.ViewHolderMore(layoutInflater.inflate(R.layout.home_btm_layout2, viewGroup, false));
        // Attaching the pool when a holder is created lets every nested list draw from the same
        // recycled views.
        holder.recyclerView_btn.setRecycledViewPool(mSharedPool);
        return holder;
    }


    @Override
    public void onBindViewHolder(HomeOtherAdapter.ViewHolderMore viewHolderMore, final int position) {
        // With no bean or no audio list, the nested list keeps whatever adapter it had before, or
        // none on first bind.
        if (dataList != null && dataList.getAudiolist() != null) {
            RecommendBtnAdapter2 recommendBtnAdapter2 = new RecommendBtnAdapter2(mContext);
            // A LinearLayoutManager built with only a context lays items out vertically.
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
            viewHolderMore.recyclerView_btn.setLayoutManager(gridLayoutManager);
            viewHolderMore.recyclerView_btn.setAdapter(recommendBtnAdapter2);
            recommendBtnAdapter2.setData(dataList.getAudiolist().getItemarr());
        }

    }

    public void setData(FhFxOtherListBean dataList) {
        this.dataList = dataList;
        // Stores the bean and rebinds from the first row, so the nested list is rebuilt from the
        // new data.
        notifyItemRangeChanged(0, 3);
    }

    @Override
    public int getItemCount() {

        // Always one row, whether or not data has been set.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // With a single row, the id is always 0.
        return position;
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        RecyclerViewAtViewPager2 recyclerView_btn;

        public ViewHolderMore(View itemView) {
            super(itemView);
            recyclerView_btn = (RecyclerViewAtViewPager2) itemView.findViewById(R.id.recyclerView_btn);

        }
    }
}
