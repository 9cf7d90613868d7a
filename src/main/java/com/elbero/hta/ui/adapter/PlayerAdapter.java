/*
 * Binds a vertical feed of works, one per row, with a player view, an animated background, author
 * details, like/comment/share counts, a follow button and an optional album strip. Row clicks go
 * to two listeners: one gets only the view and position, the other also gets row-specific strings
 * such as ids and flags. Dragging a row's seek bar posts EventBus events of type 4104 tagged
 * "BOFANGQI" that carry the target second. Playback time comes back in through updateTime, which
 * writes only to the row recorded as playing. changeState(0) makes the next bound row show the
 * play-state icon and stop its animation.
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

/**
 * Full-screen player feed. Binding the playing row also records its seek bar, time labels and
 * play icon in fields. updateTime then acts on that row.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    private List<FhTUIjAINBean.CollectsarrayBean> dataList;
    private Context context;
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;
    /**
     * -1 means no pending request; onBindViewHolder consumes a value of 0 and resets it to -1.
     */
    private int mSelectPositon = -1;

    /**
     * These four views are null until the row whose mp3 path matches the playing URL has been
     * bound; updateTime checks them before writing.
     */
    private SeekBar mSeekBar;
    private TextView tvTotalTime;
    private TextView tvNowTime;
    /**
     * Reused across drags, as is eventSeekBean, so each post sends the same mutable objects.
     */
    private SeekBean seekBean;
    /**
     * Seek target in seconds, computed in onProgressChanged and read when a drag starts or stops.
     */
    private int mPosition = 0;
    private EventBusBean eventSeekBean;

    private ImageView playStateIcon;


    public PlayerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<FhTUIjAINBean.CollectsarrayBean> collectsarrayBeanList) {
        dataList = collectsarrayBeanList;
        notifyDataSetChanged();
    }

    /**
     * Only the two-argument onBindViewHolder is overridden, so the payload is ignored and the row
     * is rebound in full from dataList.
     */
    public void setData2(int mLikeposition, FhTUIjAINBean.CollectsarrayBean collectsarrayBean) {
        notifyItemChanged(mLikeposition, collectsarrayBean);
    }


    /**
     * Changes the item in place and rebinds that row, which hides its follow button from the new
     * flag. dataList must be non-null here.
     */
    public void setData3(int mLikeposition) {
        dataList.get(mLikeposition).setIsolicitude(1);
        setData2(mLikeposition, dataList.get(mLikeposition));

    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_jokes_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // Kept for the row that plays only, so updateTime does not write to a prefetched row.
            if (TextUtils.equals(dataList.get(position).getMp3filepath(), MusicUtls.getPlayBean().getUrl())) {
                mSeekBar = holder.sb_bgm_volume;
                tvTotalTime = holder.text_zsc;
                tvNowTime = holder.text_djs;
                playStateIcon = holder.playStateIcon;
            }
            // Attaches seek handling to this row's bar and its current-time label; the URL
            // arguments are only logged.
            setPlay(holder.lsq_video_view, holder.sb_bgm_volume, holder.text_djs, holder.text_zsc, dataList.get(position).getMp3filepath(),
                    dataList.get(position).getMp3filepath(), dataList.get(position).getOpusimg(), position);

            Glide.with(context).load(dataList.get(position).getPicturebackground()).into(holder.img_backgroud);
            // Loaded again for every bind and started at once; the mSelectPositon check below
            // either starts it again or clears it.
            ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.suofangdonghua);
            holder.img_backgroud.startAnimation(animation);

            holder.text_miaoshu.setText(dataList.get(position).getOpusname());
            holder.text_name.setText(dataList.get(position).getNickname());
            // An islike of 0 shows the outline icon, and any other value shows the red one.
            if (dataList.get(position).getIslike().intValue() == 0) {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
            } else {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
            }


            // Like and comment totals arrive as strings and go through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException. Zero or below shows the label
            // instead, e.g. "0" shows 喜欢 and "12" shows 12.
            if (Integer.parseInt(dataList.get(position).getLike_total()) == 0 ||
                    Integer.parseInt(dataList.get(position).getLike_total()) < 0) {
                holder.text_like.setText("喜欢");
            } else {
                holder.text_like.setText(dataList.get(position).getLike_total() + "");
            }

            if (Integer.parseInt(dataList.get(position).getCriticism_total()) == 0 ||
                    Integer.parseInt(dataList.get(position).getCriticism_total()) < 0) {
                holder.text_pl.setText("评论");
            } else {
                holder.text_pl.setText(dataList.get(position).getCriticism_total() + "");
            }


            // The share total is a numeric object read with intValue, unlike the two string totals
            // above.
            if (dataList.get(position).getShare_total().intValue() == 0 ||
                    dataList.get(position).getShare_total().intValue() < 0) {
                holder.text_share.setText("分享");
            } else {
                holder.text_share.setText(dataList.get(position).getShare_total() + "");
            }

            Glide.with(context).load(dataList.get(position).getHeardimgurl()).into(holder.mine_icon_img);

            // Hidden on the user's own works. Otherwise it is shown only while isolicitude is 0,
            // which setData3 changes to 1 to hide it after a follow.
            if (dataList.get(position).getAuthorid().equals(CacheUtil.INSTANCE.getUser())) {
                holder.img_addguanzhu.setVisibility(View.GONE);
            } else {
                if (dataList.get(position).getIsolicitude().intValue() == 0) {
                    holder.img_addguanzhu.setVisibility(View.VISIBLE);

                } else {
                    holder.img_addguanzhu.setVisibility(View.GONE);
                }
            }

            // Only the string "0" hides the album strip; any other value shows it with the album
            // name after the prefix.
            if (dataList.get(position).getIsalbum().equals("0")) {
                holder.hj_list.setVisibility(View.GONE);
            } else {
                holder.hj_list.setVisibility(View.VISIBLE);
                holder.tv_hjname.setText("合辑 · " + dataList.get(position).getAlbumname());
            }

            // The flag is compared with 0 rather than with position, so the first row bound after
            // changeState(0) shows the play icon and stops animating. Resetting to -1 then lets
            // later rows animate again.
            if (mSelectPositon == 0) {
                holder.playStateIcon.setVisibility(View.VISIBLE);
                holder.img_backgroud.clearAnimation();
                mSelectPositon = -1;
            } else {
                holder.playStateIcon.setVisibility(View.GONE);
                holder.img_backgroud.startAnimation(animation);
            }


            // These targets report only view and position through listener.
            setVclick(holder.itemView, position);
            setVclick(holder.rel_kandianshi, position);
            setVclick(holder.lin_fx, position);
            setVclick(holder.img_more, position);
            setVclick(holder.img_backgroud2, position);


            // Strings passed per target: comments get the opus id; like gets the like flag and
            // opus id; follow gets the follow flag and author id; album gets the album id and
            // name; the avatar gets the author id twice. The third string is always empty.
            setVclick2(holder.lin_pl, position, dataList.get(position).getOpusid(), "", "");

            setVclick2(holder.lin_like, position, dataList.get(position).getIslike().toString(),
                    dataList.get(position).getOpusid(), "");


            setVclick2(holder.img_addguanzhu, position, dataList.get(position).getIsolicitude().toString(),
                    dataList.get(position).getAuthorid(), "");


            setVclick2(holder.hj_list, position, dataList.get(position).getAlbumid(), dataList.get(position).getAlbumname(), "");

            setVclick2(holder.mine_icon_img, position, dataList.get(position).getAuthorid(), dataList.get(position).getAuthorid(), "");


        }

    }


    public void setVclick(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    private void setVclick2(View view, final int position, final String toString, final String opusid, final String opusid2) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {

                    listener1.onItemClick(v, position, toString, opusid, opusid2);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // With no data one row is still reported, and the guard in onBindViewHolder leaves it as
        // inflated.
        if (dataList == null || dataList.size() == 0) {
            return 1;
        } else {
            return dataList.size();
        }
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        RelativeLayout rel_kandianshi;
        JzvdStdTikTok lsq_video_view;
        TextView text_miaoshu;
        TextView text_name;
        ImageView img_like;
        TextView text_like;
        ImageView img_pl;
        TextView text_pl;
        ImageView img_share;
        TextView text_share;
        ImageView img_addguanzhu;
        ImageView img_more;

        TextView text_djs;
        TextView text_zsc;
        SeekBar sb_bgm_volume;

        RelativeLayout hj_list;
        RoundImageView mine_icon_img;
        TextView tv_hjname;


        ImageView img_backgroud;
        ImageView img_backgroud2;
        ImageView playStateIcon;


        LinearLayout lin_like;
        LinearLayout lin_pl;
        LinearLayout lin_fx;


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            lsq_video_view = itemView.findViewById(R.id.lsq_video_view);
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

            // The play-state icon maps to the img_play_zt id, and updateTime hides it on the
            // playing row.
            playStateIcon = itemView.findViewById(R.id.img_play_zt);

            lin_like = itemView.findViewById(R.id.lin_like);
            lin_pl = itemView.findViewById(R.id.lin_pl);
            lin_fx = itemView.findViewById(R.id.lin_fx);

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Which overload runs depends on the argument's static type; both listeners can be set, and
     * each click target uses only one of them.
     */
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener1 = listener;
    }

    /**
     * Rebinds every row; in onBindViewHolder only the value 0 has an effect.
     */
    public void changeState(int pos) {

        this.mSelectPositon = pos;
        notifyDataSetChanged();


    }


    private void setPlay(JzvdStdTikTok jzvdStd, SeekBar sb_bgm_volume, final TextView text_djs, TextView text_zsc,
                         String musicUrl, String mp3Url, String tuImageViewUrl, int postion) {


        Log.e("music", "mp3Url................." + mp3Url);


        sb_bgm_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Converts a percentage to seconds, multiplying before dividing, e.g. a 200-second
                // track at progress 25 gives 200*25/100 = 50. This also runs when updateTime calls
                // setProgress, so the label follows playback as well as drags.
                mPosition = (MusicUtls.getTimeBean().getTotalSecs()) * progress / 100;
                text_djs.setText(WlTimeUtil.secdsToDateFormat(mPosition, MusicUtls.getTimeBean().getTotalSecs()));


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // A drag start always posts with seekingfinished and showTime false, creating the
                // event only on the first post.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "BOFANGQI");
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
                // The same EventBusBean instance is posted each time, so subscribers share one
                // mutable object.
                EventBus.getDefault().post(eventSeekBean);


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Log.d("music", "position:" + mPosition);


                // A drag's start runs before its stop and creates eventSeekBean, so the stop
                // normally takes the else branch and posts finished and showTime as true.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "BOFANGQI");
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
                EventBus.getDefault().post(eventSeekBean);


            }
        });

    }


    /**
     * Does nothing until the playing row has been bound. The bar position comes from
     * MusicUtls.getProgress(), not from timeBean.
     */
    public void updateTime(TimeBean timeBean) {
        // Returns quietly until a playing row has been bound, or when timeBean is null.
        if (timeBean == null || tvTotalTime == null || tvNowTime == null || mSeekBar == null || playStateIcon == null) {
            return;
        }
        // The total is prefixed with "/" so it reads as the second half of "current/total" next to
        // tvNowTime.
        tvTotalTime.setText("/" + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
        tvNowTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));

        mSeekBar.setProgress(MusicUtls.getProgress());
        // Hidden on every tick, so the icon shown after changeState(0) disappears once playback
        // updates arrive.
        playStateIcon.setVisibility(View.GONE);
    }

}
