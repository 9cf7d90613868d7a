/*
 * Drives a home screen list made of a few section rows built from one FhRecommendList: a banner
 * carousel, a horizontal row of hot albums, a horizontal row of hosts, and a footer view supplied
 * from outside. getItemCount takes the row count from the model's result count. getItemViewType
 * maps a position to a section by comparing it with each section's itemtype field, so the model
 * decides which row sits where. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it from the current model, building a fresh child adapter for each album
 * or host row. setData and setBtnView both replace their input and redraw every row, and click
 * handlers read the model at tap time to open the player, list or profile screens.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.FhRecommendList;
import com.elbero.hta.ui.home.ListActivity;
import com.elbero.hta.ui.mine.OtherHomePageActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.HorizontalItemDecoration;
import com.elbero.hta.util.RecyclerViewAtViewPager2;
import com.elbero.hta.util.RoundImageView3;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

/**
 * 头布局viewpager+item+尾布局adapter
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolderMore> {
    public static final int TYPE_0 = 0;//头
    public static final int TYPE_1 = 1;//热门专辑
    private static final int TYPE_2 = 2;//精选主播
    /**
     * The audio list section's itemtype selects this type; its holder wraps the view given to
     * setBtnView, and onBindViewHolder fills nothing in it.
     */
    public static final int TYPE_3 = 3;//尾

    private final LayoutInflater layoutInflater;
    private final Context mContext;
    //数据源类
    private FhRecommendList dataList;
    //尾布局
    private View mBtnView;

    /**
     * Keeps the context both for inflating rows and for starting activities from the click
     * handlers.
     */
    public RecommendAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Sets the footer view that the TYPE_3 holder wraps; call it before the footer position is
     * first created, since onCreateViewHolder hands mBtnView straight to the holder.
     */
    public void setBtnView(View btnView) {
        mBtnView = btnView;
        notifyDataSetChanged();
    }

    /**
     * Checks the sections in a fixed order (banners, hot albums, hosts, audio list) and returns
     * the first whose itemtype equals the position; a null section is skipped. With banners at 0,
     * albums at 1 and hosts at 2, position 1 gives TYPE_1. With no model, or no match, it falls
     * back to the base adapter's default type 0, the same value as TYPE_0.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList == null) {
            return super.getItemViewType(position);
        } else if (dataList.getBanners() != null && dataList.getBanners().getItemtype() == position) {
            return TYPE_0;
        } else if (dataList.getHotalbumarr() != null && dataList.getHotalbumarr().getItemtype() == position) {
            return TYPE_1;
        } else if (dataList.getHostarr() != null && dataList.getHostarr().getItemtype() == position) {
            return TYPE_2;
        } else if (dataList.getAudiolist() != null && dataList.getAudiolist().getItemtype() == position) {
            return TYPE_3;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each section type inflates its own layout; only TYPE_3 reuses the single external view
        // instead of inflating one per holder.
        switch (viewType) {
            case TYPE_0:
                return new RecommendAdapter.ViewHolderMore(layoutInflater.inflate(R.layout.head_banner_layout, parent, false));
            case TYPE_1:
                return new RecommendAdapter.ViewHolderMore(layoutInflater.inflate(R.layout.home_rmzj_layout, parent, false));
            case TYPE_2:
                return new RecommendAdapter.ViewHolderMore(layoutInflater.inflate(R.layout.home_jxzb_layout, parent, false));
            case TYPE_3:
                return new ViewHolderMore(mBtnView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMore viewHolderMore, int position) {
        // getItemCount is also 0 without a model, so with no model there is nothing to bind.
        if (dataList == null) {
            return;
        }

        if (getItemViewType(position) == TYPE_0) {
            // Inside these callbacks position is the banner page index, not the outer row
            // position, so it indexes the banner item list directly; the list is read when tapped,
            // so it follows the latest model.
            viewHolderMore.loopViewPager.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    intent.putExtra("typq", "banner");
                    intent.putExtra("userid", CacheUtil.INSTANCE.getUser());
                    intent.putExtra("opusid", dataList.getBanners().getItemarr().get(position).getOpusid());
                    mContext.startActivity(intent);
                }
            });
            // Each page view comes from item_home_adv and is cast to RoundImageView3 here, so that
            // layout's root must be that view type; Glide then loads the page's image url into it.
            viewHolderMore.loopViewPager.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RoundImageView3 view1 = (RoundImageView3) view;
                    Glide.with(mContext).load(dataList.getBanners().getItemarr().get(position).getImageurl()).into(view1);
                }
            });
            // Sets the page layout and the item list once the click and image callbacks are in
            // place; the list size decides the page count.
            viewHolderMore.loopViewPager.setBannerData(R.layout.item_home_adv, dataList.getBanners().getItemarr());
            // Autoplay runs only with at least two pages, so a single banner stays still.
            viewHolderMore.loopViewPager.setAutoPlayAble(dataList.getBanners().getItemarr().size() > 1);
            viewHolderMore.loopViewPager.setIsClipChildrenMode(true);
            viewHolderMore.loopViewPager.setPageTransformer(Transformer.Default);
            viewHolderMore.loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        } else if (getItemViewType(position) == TYPE_1) {

            // A new child adapter and layout manager are made on every bind, so a rebind rebuilds
            // the whole horizontal album row from the current model.
            viewHolderMore.tv_title_zj.setText(dataList.getHotalbumarr().getItemname());
            ReMenZhuanJiAdapter adapter = new ReMenZhuanJiAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewHolderMore.recyclerView_rm.setLayoutManager(linearLayoutManager);
            viewHolderMore.recyclerView_rm.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the album list screen, passing the tapped album's name as the "type"
                    // extra and its id as "albumid".
                    Intent intent = new Intent(mContext, ListActivity.class);
                    intent.putExtra("type", dataList.getHotalbumarr().getItemarr().get(position).getAlbumname());
                    intent.putExtra("albumid", dataList.getHotalbumarr().getItemarr().get(position).getAlbumid());
                    mContext.startActivity(intent);
                }
            });

            adapter.setData(dataList.getHotalbumarr().getItemarr());
        } else if (getItemViewType(position) == TYPE_2) {

            viewHolderMore.tv_title_zb.setText(dataList.getHostarr().getItemname());

            JXZBAdapter adapter = new JXZBAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // The layout manager and adapter are replaced on each bind, but item decorations pile
            // up across addItemDecoration calls, so the spacing is only added while none exists
            // yet.
            viewHolderMore.recyclerView_zb.setLayoutManager(linearLayoutManager);
            // 重新绑定时不重复添加间距
            if (viewHolderMore.recyclerView_zb.getItemDecorationCount() == 0) {
                viewHolderMore.recyclerView_zb.addItemDecoration(new HorizontalItemDecoration(20, mContext));
            }
            viewHolderMore.recyclerView_zb.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the other user's home page; the host's id travels under the "albumid"
                    // extra key, which the receiving screen has to read by that name.
                    Intent intent = new Intent(mContext, OtherHomePageActivity.class);
                    intent.putExtra("albumid", dataList.getHostarr().getItemarr().get(position).getId());
                    mContext.startActivity(intent);
                }
            });

            adapter.setData(dataList.getHostarr().getItemarr());
        }
    }


    @Override
    public int getItemCount() {
        // The server's result count is the row count, so a section's itemtype must lie between 0
        // and that count minus one for its row to be reached.
        return dataList!=null? dataList.getResultcount():0;
    }


    /**
     * Replaces the whole model and rebinds every row; the banner, album and host click handlers
     * also pick up the new model, since they read the field when tapped.
     */
    public void setData(FhRecommendList fhRecommendList) {
        this.dataList = fhRecommendList;
        notifyDataSetChanged();
    }


    /**
     * One holder type serves all four row types: it looks up every section's views in whatever
     * layout it is given, and ids missing from that layout leave their fields null, so each bind
     * branch touches only the fields of its own layout.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        XBanner loopViewPager;
        RecyclerViewAtViewPager2 recyclerView_rm;
        RecyclerViewAtViewPager2 recyclerView_zb;
        RecyclerViewAtViewPager2 recyclerView_btn;
        TextView tv_title_btn;
        TextView tv_title_zj;
        TextView tv_title_zb;

        public ViewHolderMore(@NonNull View itemView) {
            super(itemView);
            loopViewPager = itemView.findViewById(R.id.banner);
            recyclerView_rm = itemView.findViewById(R.id.recyclerView_rm);
            recyclerView_zb = itemView.findViewById(R.id.recyclerView_zb);
            recyclerView_btn = itemView.findViewById(R.id.recyclerView_btn);

            tv_title_zj = itemView.findViewById(R.id.tv_title_zj);
            tv_title_zb = itemView.findViewById(R.id.tv_title_zb);
            tv_title_btn = itemView.findViewById(R.id.tv_title_btn);


        }
    }
}
