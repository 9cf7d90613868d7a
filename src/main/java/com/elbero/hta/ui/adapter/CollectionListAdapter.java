/*
 * Binds a list of audio works into rows that show a title, an author, like/comment/share counts,
 * an animated cover and a follow button. Taps go to one of two listeners, with the row position
 * and, for some views, extra strings. Every row's seek bar gets a listener that turns drag
 * progress into seconds and posts seek events on the default EventBus, reusing one SeekBean and
 * one EventBusBean held in fields. While binding, the adapter caches the views of the row whose
 * file matches the player's URL, and updateTime, called from outside, writes the playing time into
 * them. changeState(0) sets a one-shot flag that the next bound row consumes to show its play
 * overlay.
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
import com.elbero.hta.bean.fanhuiBean.SeekBean;
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.RoundImageView;
import com.elbero.hta.util.playmusic.MusicUtls;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.util.WlTimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one audio work per row. The fields tvTotalTime, tvNowTime, mSeekBar and zt_ks hold
 * views of the playing row, as last bound, and updateTime writes to those views.
 */
public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<ZuoPinTongjiBean.AudioarrBean> dataList;
    private int mLikeZt = -1;
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;
    /**
     * Created on the first drag and reused for every later seek event from any row, so all seek
     * bars share one SeekBean and one EventBusBean.
     */
    private SeekBean seekBean;
    private EventBusBean eventSeekBean;
    private TextView tvTotalTime;
    private TextView tvNowTime;
    private SeekBar mSeekBar;
    /**
     * -1 means no overlay request; onBindViewHolder acts only on 0 and puts the field back to -1
     * after one row has used it.
     */
    private int selectorPosition = -1;
    private ImageView zt_ks;
    /**
     * Seconds from the latest onProgressChanged on any row's seek bar; both drag callbacks read it
     * when they build the seek event.
     */
    private int mPosition = 0;

    public CollectionListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, so setData3 changes the caller's beans; a null or empty list
     * gives zero rows.
     */
    public void setData(List<ZuoPinTongjiBean.AudioarrBean> tuiJianBeans) {
        dataList = tuiJianBeans;
        notifyDataSetChanged();
    }

    /**
     * Only the row at mLikeposition is refreshed; the bean is passed as a payload, but only the
     * two-argument onBindViewHolder is overridden, so the row is bound again in full from
     * dataList, not from bean.
     */
    public void  setData2(int mLikeposition,ZuoPinTongjiBean.AudioarrBean bean) {
        notifyItemChanged(mLikeposition, bean);
    }

    /**
     * mLikeposition must be a valid index in the list passed to setData. The row at mLikeposition
     * is bound again, which hides its follow button.
     */
    public void setData3(int mLikeposition){
        dataList.get(mLikeposition).setIsolicitude("true");
        setData2(mLikeposition, dataList.get(mLikeposition));
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_collection_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // Guards against a null or empty list; getItemCount returns 0 in both cases.
        if (dataList != null && dataList.size() > 0) {
            ZuoPinTongjiBean.AudioarrBean bean = dataList.get(position);
            // These views are stored in fields so updateTime can reach them, for the row that
            // plays only, so that it does not write to a prefetched row.
            if (TextUtils.equals(bean.getMp3filepath(), MusicUtls.getPlayBean().getUrl())) {
                mSeekBar = holder.sb_bgm_volume;
                tvTotalTime = holder.text_zsc;
                tvNowTime = holder.text_djs;
                zt_ks = holder.zt_ks;
            }
            holder.text_miaoshu.setText(bean.getOpusname());
            holder.text_name.setText(bean.getNickname());
            // islike is a string flag and must not be null: only the exact text "false" shows the
            // plain icon, and any other value shows the red one.
            if (bean.isIslike().equals("false")) {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
            } else {
                holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
            }

            // Zero and negative counts show a fixed label instead of a number: like_total 0 or -2
            // shows the label, 12 shows "12". Comments and shares below follow the same rule.
            if (bean.getLike_total() == 0 || bean.getLike_total() < 0) {
                holder.text_like.setText("喜欢");
            } else {
                holder.text_like.setText(bean.getLike_total() + "");
            }

            if (bean.getCriticism_total() == 0 || bean.getCriticism_total() < 0) {
                holder.text_pl.setText("评论");
            } else {
                holder.text_pl.setText(bean.getCriticism_total() + "");
            }

            if (bean.getShare_total() == 0 || bean.getShare_total() < 0) {
                holder.text_share.setText("分享");
            } else {
                holder.text_share.setText(bean.getShare_total() + "");
            }

            Glide.with(context).load(bean.getHeardimgurl())
                    .into(holder.mine_icon_img);

            Glide.with(context).load(bean.getPicturebackground())
                    .into(holder.img_backgroud);

            // The cover animation is loaded from a resource on every bind and started at once; the
            // overlay check below then either clears it or starts it again.
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.suofangdonghua);
            holder.img_backgroud.startAnimation(scaleAnimation);

            // The follow button is hidden on the user's own works (author id equals the cached
            // user id); on other works it is shown only while isolicitude is exactly "false",
            // which setData3 changes to "true".
            if (bean.getAuthorid().equals(CacheUtil.INSTANCE.getUser())) {
                holder.img_addguanzhu.setVisibility(View.GONE);
            } else {
                if (bean.isIsolicitude().equals("false")) {
                    holder.img_addguanzhu.setVisibility(View.VISIBLE);
                } else {
                    holder.img_addguanzhu.setVisibility(View.GONE);
                }
            }


            // One-shot flag: after changeState(0), the first row bound shows the play overlay and
            // a still cover, then the flag goes back to -1 so every later row hides the overlay
            // and animates. Any other value passed to changeState, such as 3, makes no row show
            // the overlay.
            if (selectorPosition == 0) {
                holder.zt_ks.setVisibility(View.VISIBLE);
                holder.img_backgroud.clearAnimation();
                selectorPosition=-1;
            }else {
                holder.zt_ks.setVisibility(View.GONE);
                holder.img_backgroud.startAnimation(scaleAnimation);
            }

            // Every bound row gets a seek listener, not only the playing one, so dragging any
            // row's bar posts a seek event.
            goPlay(holder.sb_bgm_volume, holder.text_djs, bean.getMp3filepath());
            // These views report only the view and the position, so the listener has to tell them
            // apart by the view it receives.
            setVclick(holder.itemView, position);
            setVclick(holder.rel_kandianshi, position);
            setVclick(holder.lin_fx, position);

            setVclick(holder.img_more, position);
            setVclick(holder.img_backgroud2,position);
            // setVclick2 passes three strings whose meaning depends on the view: comments send the
            // work id; like sends the like flag and work id; follow sends the follow flag and
            // author id; the avatar sends the author id twice. The last string is always empty
            // here.
            setVclick2(holder.lin_pl, position, dataList.get(position).getOpusid(),"","");
            setVclick2(holder.lin_like, position, dataList.get(position).isIslike().toString(), dataList.get(position).getOpusid(), "");
            setVclick2(holder.img_addguanzhu, position, dataList.get(position).isIsolicitude().toString(), dataList.get(position).getAuthorid(), "");
            setVclick2(holder.mine_icon_img,position,dataList.get(position).getAuthorid(),dataList.get(position).getAuthorid(),"");
        }
    }

    /**
     * Values are captured at bind time, and a later bind replaces the listener with fresh ones; a
     * tap does nothing while listener1 is unset.
     */
    private void setVclick2(View view, final int position, final String isLike, final String opusId, final String userid) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v, position, isLike, opusId, userid);
                }
            }
        });
    }

    /**
     * Works like setVclick2 but for the two-argument listener; taps are ignored until
     * setOnItemClickListener(OnItemClickListener) has been called.
     */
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

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row so later binds reuse it; zt_ks is the view
     * with id img_play_zt.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        RelativeLayout rel_kandianshi;
        TextView text_miaoshu;
        TextView text_name;
        ImageView img_like;
        TextView text_like;
        ImageView img_pl;
        LinearLayout lin_fx;
        TextView text_pl;
        ImageView img_share;
        TextView text_share;
        ImageView img_addguanzhu;
        ImageView img_more;
        TextView text_djs;
        TextView text_zsc;
        SeekBar sb_bgm_volume;
        RoundImageView mine_icon_img;
        ImageView img_backgroud;
        ImageView img_backgroud2;
        ImageView zt_ks;
        LinearLayout lin_like;
        LinearLayout lin_pl;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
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
            mine_icon_img = itemView.findViewById(R.id.mine_icon_img);
            img_backgroud = itemView.findViewById(R.id.img_backgroud);
            img_backgroud2 = itemView.findViewById(R.id.img_backgroud2);
            zt_ks = itemView.findViewById(R.id.img_play_zt);
            lin_like = itemView.findViewById(R.id.lin_like);
            lin_pl = itemView.findViewById(R.id.lin_pl);
            lin_fx = itemView.findViewById(R.id.lin_fx);
        }
    }

    /**
     * The two overloads fill separate fields, so callers set each kind of listener on its own;
     * each call replaces the earlier listener of its kind.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.listener1 = listener;
    }

    /**
     * Rebinds every row so that the flag is read; see the check in onBindViewHolder for why only 0
     * has an effect.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Called for every bound row; the listener writes into that row's text_djs but into the shared
     * fields mPosition, seekBean and eventSeekBean.
     */
    private void goPlay(final SeekBar seekBar, final TextView text_djs, final String mp3Url) {

        Log.e("music", "mp3Url................." + mp3Url);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 当seekBar的进度发生变化时，会触发这个方法
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as a percentage of the track: a total of 240 s at progress 25
                // gives 240 * 25 / 100 = 60 s. Multiplying first keeps integer precision, since 25
                // / 100 alone is 0. fromUser is not checked, so setProgress from updateTime also
                // runs this and refreshes the text.
                mPosition = MusicUtls.getTimeBean().getTotalSecs() * progress / 100;
                //时间文本显示正在拖动的时间
                text_djs.setText(WlTimeUtil.secdsToDateFormat(mPosition, MusicUtls.getTimeBean().getTotalSecs()));
            }

            /**
             * 当seekBar的拖动开始之前，会触发这个方法
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // At drag start both branches post the same values: type 4104, the last computed
                // second, and seekingfinished and showTime false. The event is built once with tag
                // "HEJI", and after that only its type and object are reset.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "HEJI");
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
                EventBus.getDefault().post(eventSeekBean);
            }

            /**
             *当seekBar的拖动结束之后，会触发这个方法
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Log.d("music", "position:" + mPosition);

                // After a normal drag the event already exists from onStartTrackingTouch, so the
                // else branch posts the final second with seekingfinished and showTime true. The
                // first branch runs only when no start event was ever built, and it then reports
                // the seek as unfinished.
                if (eventSeekBean == null) {
                    if (seekBean == null) {
                        seekBean = new SeekBean();
                    }
                    seekBean.setPosition(mPosition);
                    seekBean.setSeekingfinished(false);
                    seekBean.setShowTime(false);
                    eventSeekBean = new EventBusBean(4104, seekBean, "HEJI");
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
     * Does nothing until the playing row has been bound. Progress comes from MusicUtls, not from
     * timeBean. The play overlay is hidden once time updates arrive.
     */
    public void updateTime(TimeBean timeBean) {
        // All four cached views must be set; a null timeBean is ignored.
        if (timeBean != null && null != tvTotalTime && null != tvNowTime && null != mSeekBar && null != zt_ks) {

            // Both times are formatted against the total, and the total gets a leading slash so it
            // can follow the current-time text.
            tvTotalTime.setText("/" + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
            tvNowTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
            // Setting progress calls the seek listener's onProgressChanged, which recomputes
            // mPosition and rewrites this row's text_djs from MusicUtls.
            mSeekBar.setProgress(MusicUtls.getProgress());
            zt_ks.setVisibility(View.GONE);
        }

    }

}
