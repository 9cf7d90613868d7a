/*
 * Drives a feed of works in a RecyclerView. Each row shows a scaled background image, the work and
 * author names, like, comment and share counts, a follow button, an album bar and a seek bar for
 * the track. Binding remembers the views of the row whose mp3 path matches the track MusicUtls is
 * playing, and updateTime later writes the playback clock and progress into those views. Dragging
 * a row's seek bar posts reused seek events on the default EventBus. Clicks go to two listeners:
 * plain clicks carry the position, while like, follow and album clicks carry the position plus
 * strings taken from the row's bean.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.base.util.OnItemClickListener1;
import com.elbero.hta.bean.fanhuiBean.EventBusBean;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean;
import com.elbero.hta.bean.fanhuiBean.SeekBean;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.RoundImageView;
import com.elbero.hta.util.playmusic.JzvdStdTikTok;
import com.elbero.hta.util.playmusic.MusicUtls;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.util.WlTimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.HomeActivityViewHolder> {

    private Context context;


    /**
     * Receives clicks wired by setVclick, which carry the position only. listener1 receives clicks
     * wired by setVclick2, which carry the position plus three strings. Each is set through its
     * own overload of setOnItemClickListener.
     */
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;

    /**
     * Set by changeState. The value 0 is used up by the next row bound, which then shows zt_ks and
     * sets this back to -1.
     */
    private int mSelectPositon = -1;

    /**
     * These fields point at the views of the playing row, as onBindViewHolder last bound it.
     * updateTime writes through them.
     */
    private TextView tvTotalTime;
    private TextView tvNowTime;
    /**
     * Target second of the last seek-bar move. It is shared by all rows and copied into seekBean
     * when a drag starts or stops.
     */
    private int mPosition = 0;
    private SeekBar mSeekBar;
    /**
     * seekBean and eventSeekBean are created on the first drag and then changed and posted again
     * on later drags, so every post sends the same event object.
     */
    private SeekBean seekBean;
    private EventBusBean eventSeekBean;
    private ImageView zt_ks;
    private List<FhTUIjAINBean.CollectsarrayBean> dataList;
    private final LayoutInflater layoutInflater;

    public void setData(List<FhTUIjAINBean.CollectsarrayBean> dataList) {
        this.dataList = dataList;
        //刷新整个视图
        notifyDataSetChanged();
    }

    /**
     * Passes the bean as a payload to notifyItemChanged. Only the two-argument onBindViewHolder is
     * overridden, so the row still gets a full rebind from dataList.
     */
    public void setData2(int mLikeposition,FhTUIjAINBean.CollectsarrayBean dataL) {
        notifyItemChanged(mLikeposition,dataL);
    }
    /**
     * Marks the author as followed in the data and rebinds that row, which hides its follow button.
     * dataList must be non-null and the index in range.
     */
    public void setData2(int mLikeposition) {
        dataList.get(mLikeposition).setIsolicitude(1);
        setData2(mLikeposition, dataList.get(mLikeposition));
    }

    public FollowListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_follow_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        //进行存在性和数量的判断，避免出现空指针
        if (dataList != null && dataList.size() > 0) {
            // Kept for the row that plays only, so updateTime does not write to a prefetched row.
            if (TextUtils.equals(dataList.get(position).getMp3filepath(), MusicUtls.getPlayBean().getUrl())) {
                mSeekBar = holder.sb_bgm_volume;
                tvTotalTime=holder.text_zsc;
                tvNowTime=holder.text_djs;
                zt_ks=holder.zt_ks;
            }
            // Installs this row's seek-bar listener, which writes the seek time into this row's
            // text_djs.
            setPlay(holder.lsq_video_view,holder.sb_bgm_volume,holder.text_djs,holder.text_zsc,dataList.get(position).getMp3filepath(),dataList.get(position).getMp3filepath(),dataList.get(position).getOpusimg(),position);
            Glide.with(context).load(dataList.get(position).getPicturebackground()).into(holder.img_backgroud);
            // Loaded on every bind. Whether the animation keeps running depends on the
            // mSelectPositon check further down.
            ScaleAnimation translateAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.suofangdonghua);
            holder.img_backgroud.startAnimation(translateAnimation);
            holder.text_miaoshu.setText(dataList.get(position).getOpusname());
            holder.text_name.setText(dataList.get(position).getNickname());
            //根据IsLike的值显示未点赞或已点赞的图标
            if (dataList.get(position).getIslike()==0)
            {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
            }
            else
            {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
            }
            //点赞总数不大于0时，显示为喜欢，大于0显示对应数量
            if ((Integer.parseInt(dataList.get(position).getLike_total()))==0||(Integer.parseInt(dataList.get(position).getLike_total()))<0)
            {
                holder.text_like.setText("喜欢");
            }
            else
            {
                holder.text_like.setText(""+dataList.get(position).getLike_total());
            }
            //评论总数不大于0时，显示为评论，大于0显示对应数量
            if ((Integer.parseInt((dataList.get(position).getCriticism_total()))==0)||(Integer.parseInt((dataList.get(position).getCriticism_total()))<0))
            {
                holder.text_pl.setText("评论");
            }
            else
            {
                holder.text_pl.setText(""+dataList.get(position).getCriticism_total());
            }
            //分享总数不大于0时，显示为分享，大于0显示对应数量
            if ((dataList.get(position).getShare_total())==0||(dataList.get(position).getShare_total())<0)
            {
                holder.text_share.setText("分享");
            }
            else
            {
                holder.text_share.setText(""+dataList.get(position).getShare_total());
            }
            Glide.with(context).load(dataList.get(position).getHeardimgurl()).into(holder.mine_icon_img);
            // The follow button is hidden for the user's own works and for authors already
            // followed, where isolicitude is not 0. authorid must be non-null, or the equals call
            // throws.
            if (dataList.get(position).getAuthorid().equals(CacheUtil.INSTANCE.getUser())){
                holder.img_addguanzhu.setVisibility(View.GONE);
            }else {
                if(dataList.get(position).getIsolicitude()==0) {
                    holder.img_addguanzhu.setVisibility(View.VISIBLE);
                }else {
                    holder.img_addguanzhu.setVisibility(View.GONE);
                }
            }

            // Any isalbum value other than "0" shows the album bar with the album name.
            if (dataList.get(position).getIsalbum().equals("0")) {
                holder.hj_list.setVisibility(View.GONE);
            } else {
                holder.hj_list.setVisibility(View.VISIBLE);
                holder.tv_hjname.setText("合辑 · " + dataList.get(position).getAlbumname());
            }
            // Example: after changeState(0), the first row bound in the refresh takes this branch,
            // shows zt_ks, stops its animation and sets the field back to -1. Every later bind
            // then takes the else branch. Calling changeState with any other value only redraws
            // the rows.
            if (mSelectPositon == 0) {
                holder.zt_ks.setVisibility(View.VISIBLE);
                holder.img_backgroud.clearAnimation();
                mSelectPositon = -1;
            } else {
                holder.zt_ks.setVisibility(View.GONE);
                holder.img_backgroud.startAnimation(translateAnimation);
            }

            // All click handlers are installed again on each bind, so they always carry this
            // bind's position and values.
            setVclick(holder.itemView, position);
            setVclick(holder.rel_kandianshi, position);
            setVclick(holder.lin_fx, position);
            setVclick(holder.lin_pl, position);
            setVclick(holder.img_more, position);
            setVclick(holder.img_backgroud2, position);
            //点赞
            setVclick2(holder.lin_like,position,dataList.get(position).getIslike().toString(),dataList.get(position).getOpusid(),"");
            //关注
            setVclick2(holder.img_addguanzhu,position,dataList.get(position).getIsolicitude().toString(),dataList.get(position).getAuthorid(),"");
            // The album click sends the album id and name. The like and follow clicks above send
            // the like or follow flag as a string, plus the work id or author id. These values
            // stay fixed until the row is rebound, for example by setData2.
            setVclick2(holder.hj_list,position,dataList.get(position).getAlbumid(),dataList.get(position).getAlbumname(),"");
        }
    }

    /**
     * 给视图设置点击事件，回调view和position
     */
    public void setVclick(View view,int position)
    {
        // The listener field is read at click time, so a listener set after binding still receives
        // the click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    //把view和点击的position传递给回调接口
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    //点击时回调position及附加的参数
    private void setVclick2(View v, int position,String a,String b,String c) {
        // Works like setVclick but reports to listener1, passing the three strings captured when
        // the row was bound.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener1!=null) {
                    listener1.onItemClick(v, position,a,b,c);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0 rows, so setData(null) empties the feed.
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
     * Overload for clicks wired by setVclick2. It sets listener1 and leaves listener unchanged.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        listener1 = listener;
    }

    /**
     * 状态改变 刷新页面slide
     */
    public void changeState(int position) {
        // Only the value 0 changes what the next bind does (see onBindViewHolder). Every row is
        // redrawn either way.
        mSelectPositon = position;
        notifyDataSetChanged();
    }

    /**
     * 创建自定义的ViewHolder
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        JzvdStdTikTok lsq_video_view;
        RelativeLayout rel_kandianshi;
        TextView text_miaoshu, text_name,tv_hjname;
        ImageView img_like,img_pl,img_share;
        TextView text_like, text_pl, text_share,text_djs,text_zsc;
        ImageView img_addguanzhu,img_more,img_backgroud2,zt_ks,img_backgroud;
        LinearLayout lin_like,lin_pl,lin_fx;
        RelativeLayout hj_list;
        SeekBar sb_bgm_volume;
        private View itemView;
        RoundImageView mine_icon_img;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            lsq_video_view=itemView.findViewById(R.id.lsq_video_view);
            rel_kandianshi=itemView.findViewById(R.id.rel_kandianshi);
            text_miaoshu=itemView.findViewById(R.id.text_miaoshu);
            text_name=itemView.findViewById(R.id.text_name);
            img_like=itemView.findViewById(R.id.img_like);
            text_like=itemView.findViewById(R.id.text_like);
            img_pl=itemView.findViewById(R.id.img_pl);
            text_pl=itemView.findViewById(R.id.text_pl);
            img_share=itemView.findViewById(R.id.img_share);
            text_share=itemView.findViewById(R.id.text_share);
            img_addguanzhu=itemView.findViewById(R.id.img_addguanzhu);
            img_more=itemView.findViewById(R.id.img_more);
            text_djs=itemView.findViewById(R.id.text_djs);
            text_zsc=itemView.findViewById(R.id.text_zsc);
            sb_bgm_volume=itemView.findViewById(R.id.sb_bgm_volume);
            hj_list=itemView.findViewById(R.id.hj_list);
            mine_icon_img=itemView.findViewById(R.id.mine_icon_img);
            tv_hjname=itemView.findViewById(R.id.tv_hjname);
            img_backgroud=itemView.findViewById(R.id.img_backgroud);
            img_backgroud2=itemView.findViewById(R.id.img_backgroud2);
            zt_ks=itemView.findViewById(R.id.img_play_zt);
            lin_like=itemView.findViewById(R.id.lin_like);
            lin_pl=itemView.findViewById(R.id.lin_pl);
            lin_fx=itemView.findViewById(R.id.lin_fx);
        }

    }

    /**
     * Installs a listener on this row's seek bar. It treats the progress as a percent of the
     * track, shows the matching time in text_djs, and posts seek events when a drag starts and
     * when it ends.
     */
    private void setPlay(JzvdStdTikTok lsq_video_view, SeekBar sb_bgm_volume, final TextView text_djs, final TextView text_zsc, String mp4Url, String mp3Path, String imagPath, final int postion) {

        Log.e("music","mp3Url................."+mp3Path);

        sb_bgm_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: a 200-second track at progress 25 gives 200 * 25 / 100 = 50 seconds,
                // and integer division drops any fraction. This also runs when progress is set
                // from code, so updateTime's setProgress rewrites mPosition and text_djs too.
                mPosition = MusicUtls.getTimeBean().getTotalSecs() * progress / 100;
                text_djs.setText(WlTimeUtil.secdsToDateFormat(mPosition, MusicUtls.getTimeBean().getTotalSecs()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // At the start of a drag, the event carries the current mPosition with both flags
                // false.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104,seekBean,"GUANZHU");
                }else {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean.setType(4104);
                    eventSeekBean.setObject(seekBean);
                }
                EventBus.getDefault().post(eventSeekBean);
                EventBus.getDefault().post("biehuadong");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("music","position:"+ mPosition);
                // onStartTrackingTouch always creates eventSeekBean first, so a normal drag
                // reaches the else branch and posts the position with both flags true. The first
                // branch, with both flags false, runs only if a stop arrives before any event
                // object exists.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104,seekBean,"GUANZHU");
                }else {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(true);
                    seekBean.setShowTime(true);
                    eventSeekBean.setType(4104);
                    eventSeekBean.setObject(seekBean);
                }
                // The same objects are posted at start and at stop, so a subscriber that keeps the
                // start event sees it change to the stop values.
                EventBus.getDefault().post(eventSeekBean);
                EventBus.getDefault().post("huadong");


            }
        });



    }
    public void updateTime(TimeBean timeBean) {
        // Does nothing until the playing row has been bound and a time is given.
        if (timeBean == null || tvTotalTime == null || tvNowTime == null || mSeekBar == null || zt_ks == null) {
            return;
        }
        // Writes the total, with a leading slash, and the current time into the remembered views
        // of the playing row.
        tvTotalTime.setText("/" + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
        tvNowTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
        // Progress comes from MusicUtls, not from timeBean. Setting it triggers the seek bar's
        // onProgressChanged, which recomputes mPosition from that progress.
        mSeekBar.setProgress(MusicUtls.getProgress());
        // Hides the indicator once a playback time arrives.
        zt_ks.setVisibility(View.GONE);
    }
}
