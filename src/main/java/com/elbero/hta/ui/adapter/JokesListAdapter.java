/*
 * Binds each work in dataList to a full page holding a player view, background picture, title,
 * author, counters and follow and album controls, and sends taps to one of two listener interfaces
 * with the row position and up to three strings. Dragging a row's seek bar turns the bar's 0–100
 * progress into seconds in mPosition and posts seek events on the default EventBus, reusing one
 * SeekBean and one EventBusBean. Playback time flows the other way: updateTime writes into the
 * views captured when the row with the playing URL was last bound. changeState and changeState2
 * set a one-shot flag that the next bound row consumes.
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
import com.elbero.hta.util.donghua.EnterAnimLayout;
import com.elbero.hta.util.playmusic.JzvdStdTikTok;
import com.elbero.hta.util.playmusic.MusicUtls;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.util.WlTimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page per work with its audio controls. The seek bar, time labels and play icon of the
 * playing row, as last bound, are kept in fields, so updateTime acts on that row only.
 */
public class JokesListAdapter extends RecyclerView.Adapter<JokesListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    /**
     * Only the value 0 matters in onBindViewHolder: the next row bound, at any position, then
     * shows the play icon with its background animation cleared, and the field goes back to -1, so
     * later rows get the hidden icon and the scale animation.
     */
    private int mSelectPositon = -1;
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;
    private List<FhTUIjAINBean.CollectsarrayBean> dataList;
    private SeekBar mSeekBar;
    private TextView tvTotalTime;
    private TextView tvNowTime;
    private ImageView zt_ks;
    /**
     * Created on the first drag and reused for every later drag on any row; each post sends this
     * same object, with its SeekBean changed in place.
     */
    private EventBusBean eventSeekBean;
    private SeekBean seekBean;
    /**
     * Seek target in seconds, shared by the listeners of every row; the start and stop handlers
     * post whatever value the last progress change wrote here.
     */
    private int mPosition = 0;//滑动进度
    // context就是你的上下文，一般为此布局所属的Activity
    public JokesListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself and redraws every row; a null list makes getItemCount return
     * 0.
     */
    public void setData(List<FhTUIjAINBean.CollectsarrayBean> collectsarray) {
        dataList = collectsarray;
        notifyDataSetChanged();
    }

    /**
     * The bean goes in as a payload, but only the two-argument onBindViewHolder is overridden, so
     * RecyclerView's default three-argument version ignores it and the row is rebound in full from
     * dataList.
     */
    public void setData2(int mLikeposition, FhTUIjAINBean.CollectsarrayBean collectsarrayBean) {
        notifyItemChanged(mLikeposition,collectsarrayBean);
    }

    /**
     * Marks the entry as followed in the list, then rebinds that row so its follow button is
     * hidden.
     */
    public void setData3(int mLikeposition) {
        // dataList must be set and the index in range, otherwise get throws.
        dataList.get(mLikeposition).setIsolicitude(1);
        setData2(mLikeposition, dataList.get(mLikeposition));
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_jokes_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // With no data nothing is bound; getItemCount is then 0 anyway.
        if (dataList != null && dataList.size() > 0) {
            // These fields are kept for the row that plays only, so updateTime does not write to a
            // prefetched row.
            if (TextUtils.equals(dataList.get(position).getMp3filepath(), MusicUtls.getPlayBean().getUrl())) {
                // TextUtils.equals also counts two null paths as a match; if several rows share
                // the playing path, the one bound last is the one kept.
                mSeekBar = holder.sb_bgm_volume;
                tvTotalTime = holder.text_zsc;
                tvNowTime = holder.text_djs;
                zt_ks = holder.zt_ks;
            }
            // Attaches this row's seek bar handlers, which post seek events and update the row's
            // elapsed-time label.
            setPlay(holder.lsq_video_view, holder.sb_bgm_volume, holder.text_djs, holder.text_zsc, dataList.get(position).getMp3filepath(),dataList.get(position).getMp3filepath(),dataList.get(position).getOpusimg(),position);
            Glide.with(context).load(dataList.get(position).getPicturebackground()).into(holder.img_backgroud);
            // The scale animation starts here for every row; the mSelectPositon check below then
            // either clears it or starts it again.
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.suofangdonghua);
            holder.img_backgroud.startAnimation(scaleAnimation);
            holder.text_miaoshu.setText(dataList.get(position).getOpusname());
            holder.text_name.setText(dataList.get(position).getNickname());
            if (dataList.get(position).getIslike() == 0) {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
            } else {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
            }
            // Like and comment counters arrive as strings and are parsed, so a non-numeric value
            // throws NumberFormatException; zero or below shows the fixed label instead, e.g. "0"
            // gives the label and "12" gives 12. The share count is already numeric and follows
            // the same rule.
            if (Integer.parseInt(dataList.get(position).getLike_total()) == 0 || Integer.parseInt(dataList.get(position).getLike_total())<0) {
                holder.text_like.setText("喜欢");
            }else{
                holder.text_like.setText(dataList.get(position).getLike_total()+"");
            }
            if (Integer.parseInt(dataList.get(position).getCriticism_total()) == 0 || Integer.parseInt(dataList.get(position).getCriticism_total())<0) {
                holder.text_pl.setText("评论");
            }else{
                holder.text_pl.setText(dataList.get(position).getCriticism_total()+"");
            }
            if (dataList.get(position).getShare_total() == 0 ||dataList.get(position).getShare_total()<0) {
                holder.text_share.setText("分享");
            }else{
                holder.text_share.setText(dataList.get(position).getShare_total()+"");
            }
            Glide.with(context).load(dataList.get(position).getHeardimgurl()).into(holder.mine_icon_img);
            // The follow button is hidden on the user's own works and on authors already followed
            // (isolicitude not 0); getAuthorid must not be null here.
            if(dataList.get(position).getAuthorid().equals(CacheUtil.INSTANCE.getUser())){
                holder.img_addguanzhu.setVisibility(View.GONE);
            }else {
                if(dataList.get(position).getIsolicitude()==0){
                    holder.img_addguanzhu.setVisibility(View.VISIBLE);
                }else {
                    holder.img_addguanzhu.setVisibility(View.GONE);
                }
            }
            // isalbum is compared as the string "0"; any other value shows the album strip with
            // its name.
            if (dataList.get(position).getIsalbum().equals("0")) {
                holder.hj_list.setVisibility(View.GONE);
            } else {
                holder.hj_list.setVisibility(View.VISIBLE);
                holder.tv_hjname.setText("合辑 · "+dataList.get(position).getAlbumname());
            }
            if (mSelectPositon == 0) {
                holder.zt_ks.setVisibility(View.VISIBLE);
                holder.img_backgroud.clearAnimation();
                mSelectPositon = -1;
            } else {
                holder.zt_ks.setVisibility(View.GONE);
                holder.img_backgroud.startAnimation(scaleAnimation);

            }
            // Plain taps go to listener with only the position; the views below go to listener1
            // with strings: the opus id for comments, the like state as text plus opus id, the
            // follow state plus author id, the album id plus name, and the author id twice for the
            // avatar.
            setVclick(holder.itemView, position);
            setVclick(holder.rel_kandianshi, position);
            setVclick(holder.lin_fx, position);
            setVclick(holder.img_more, position);
            setVclick(holder.img_backgroud2, position);
            setVclick2(holder.lin_pl, position, dataList.get(position).getOpusid(),"","");
            setVclick2(holder.lin_like, position, dataList.get(position).getIslike().toString(),dataList.get(position).getOpusid(),"");
            setVclick2(holder.img_addguanzhu, position, dataList.get(position).getIsolicitude().toString(),dataList.get(position).getAuthorid(),"");
            setVclick2(holder.hj_list, position, dataList.get(position).getAlbumid(),dataList.get(position).getAlbumname(),"");
            setVclick2(holder.mine_icon_img, position, dataList.get(position).getAuthorid(),dataList.get(position).getAuthorid(),"");

        }
    }

    /**
     * The listener field is read at tap time, so it may be set after binding; the position is
     * fixed at bind time and stays until the row is bound again.
     */
    public void setVclick(View mHolder, int mPosition) {
        mHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, mPosition);
                }
            }
        });
    }
    /**
     * Same pattern as setVclick, but the three strings are also captured at bind time, so a data
     * change shows in taps only after a rebind.
     */
    private void setVclick2(View mHolder, int mPosition, String albumid, String userid, String gzid) {
        mHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v,mPosition,albumid,userid,gzid);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so onBindViewHolder is not asked for rows it cannot
        // fill.
        return (dataList != null && dataList.size() != 0) ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        JzvdStdTikTok lsq_video_view;
        RelativeLayout rel_kandianshi;
        TextView text_miaoshu;
        TextView text_name;
        ImageView img_like;//喜欢心img
        TextView text_like;//喜欢心字样
        ImageView img_pl;//评论img
        TextView text_pl;//评论字样
        ImageView img_share;//分享图标
        TextView text_share;//分享字样
        ImageView img_addguanzhu;//关注
        ImageView img_more;
        TextView text_djs;
        TextView text_zsc;
        SeekBar sb_bgm_volume;
        RelativeLayout hj_list;
        RoundImageView mine_icon_img;
        TextView tv_hjname;
        ImageView img_backgroud;
        ImageView img_backgroud2;
        ImageView zt_ks;
        EnterAnimLayout anim_layout;
        LinearLayout lin_like;
        LinearLayout lin_pl;
        LinearLayout lin_fx;
        /**
         * Looks up the child views once per inflated page so each rebind reuses them; zt_ks is the
         * view with id img_play_zt.
         */
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            lsq_video_view = (JzvdStdTikTok) itemView.findViewById(R.id.lsq_video_view);
            rel_kandianshi = itemView.findViewById(R.id.rel_kandianshi);
            text_miaoshu = itemView.findViewById(R.id.text_miaoshu);
            text_name = itemView.findViewById(R.id.text_name);
            img_like = itemView.findViewById(R.id.img_like);
            text_like = itemView.findViewById(R.id.text_like);
            img_pl = itemView.findViewById(R.id.img_pl);
            text_pl = itemView.findViewById(R.id.text_pl);
            img_share = itemView.findViewById(R.id.img_share);
            text_share = itemView.findViewById(R.id.text_share);
            img_addguanzhu = itemView.findViewById(R.id.img_addguanzhu);
            img_more = itemView.findViewById(R.id.img_more);
            text_djs = itemView.findViewById(R.id.text_djs);
            text_zsc = itemView.findViewById(R.id.text_zsc);
            sb_bgm_volume = itemView.findViewById(R.id.sb_bgm_volume);
            hj_list = itemView.findViewById(R.id.hj_list);
            mine_icon_img = itemView.findViewById(R.id.mine_icon_img);
            tv_hjname = itemView.findViewById(R.id.tv_hjname);
            img_backgroud = itemView.findViewById(R.id.img_backgroud);
            img_backgroud2 = itemView.findViewById(R.id.img_backgroud2);
            zt_ks = itemView.findViewById(R.id.img_play_zt);
            lin_like = itemView.findViewById(R.id.lin_like);
            lin_pl = itemView.findViewById(R.id.lin_pl);
            lin_fx = itemView.findViewById(R.id.lin_fx);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Overloaded by listener type: each kind is held separately and both can be set, since
     * different views in a row report to different ones.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener1) {
        this.listener1 = listener1;
    }


    /**
     * Sets the one-shot flag and rebinds all rows, so a value of 0 makes the first row bound show
     * the play icon.
     */
    public void changeState(int position) {
        mSelectPositon = position;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without rebinding; it takes effect on the next bind RecyclerView does by
     * itself, such as when a page scrolls in.
     */
    public void changeState2(int position) {
        mSelectPositon = position;
    }

    /**
     * @param videoView    播放器
     * @param seekbar      滑动条
     * @param stex_curtime 当前播放所剩时间轴
     * @param stex_totime  总计播放完一遍的时间轴
     */
    private void setPlay(JzvdStdTikTok videoView, SeekBar seekbar, TextView stex_curtime, TextView stex_totime, String url, String url2, String imgurl,int postion) {
        Log.e("music","mp3Url................."+url2);
        // Replaces any earlier listener on this reused seek bar, so each bar carries only the
        // handlers from its latest bind.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //seekbar的最大值是100，其中progress是随着seekbar拖动而变值，取值范围（0--100）
                mPosition = progress * MusicUtls.getTimeBean().getTotalSecs() / 100;
                // Integer math: progress 25 with 200 total seconds gives 25*200/100 = 50; progress
                // 33 with 10 seconds gives 330/100 = 3, truncated. This also runs when updateTime
                // changes the progress, not only on drags, and then rewrites the elapsed label
                // from the progress.
                stex_curtime.setText(WlTimeUtil.secdsToDateFormat(mPosition,MusicUtls.getTimeBean().getTotalSecs()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始滑动seekbar时，该方法被触发
                if (eventSeekBean == null) {
                    // Both branches fill seekBean the same way on drag start, with seeking not
                    // finished and time hidden; they differ only in whether the event object must
                    // first be created.
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "TUIJIAN");
                } else {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean.setType(4104);
                    eventSeekBean.setObject(seekBean);
                }
                // The seek event goes out first, then a bare string event that subscribers can
                // match on.
                EventBus.getDefault().post(eventSeekBean);
                EventBus.getDefault().post("biehuadong");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止滑动seekbar时触发
                Log.d("music", "position:" + mPosition);
                // The first branch runs only if no drag start was seen and posts the not-finished
                // flags; normally the event exists, and the stop marks seeking finished and time
                // shown, with the final mPosition.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "TUIJIAN");
                } else {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(true);
                    seekBean.setShowTime(true);
                    eventSeekBean.setType(4104);
                    eventSeekBean.setObject(seekBean);
                }
                // Posts the same objects as on drag start, now holding the final values, then the
                // string event for a finished drag.
                EventBus.getDefault().post(eventSeekBean);
                EventBus.getDefault().post("huadong");

            }
        });
    }
    /**
     * Does nothing until the playing row has been bound. Progress comes from MusicUtls rather
     * than from timeBean, and the play icon is hidden once time updates arrive.
     */
    public void updateTime(TimeBean timeBean) {
        // All five captured views must be set; they stay set while other rows are bound, pointing
        // at the last row whose path matched.
        if (timeBean != null && tvTotalTime != null && tvNowTime != null && mSeekBar != null&&zt_ks!=null) {
            // The total label is prefixed with a slash so it reads as current / total next to
            // tvNowTime.
            tvTotalTime.setText("/" + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
            tvNowTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
            // When this changes the value, it fires this row's onProgressChanged, which rewrites
            // tvNowTime from the progress percentage.
            mSeekBar.setProgress(MusicUtls.getProgress());
            zt_ks.setVisibility(View.GONE);
        }
    }


}
