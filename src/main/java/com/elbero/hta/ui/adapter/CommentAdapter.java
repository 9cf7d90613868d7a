/*
 * Shows comments with an avatar, a display name, a date, the text and a like count. Taps on a
 * row's like icon go to a PinglunClickListener with the row position, whether the comment is
 * currently liked, and its comment id. The caller can then call setnotifyposition to set the like
 * flag and adjust the count in the held list, which rebinds only that row. An empty like flag, or
 * one that is exactly "false", means not liked.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.PinglunClickListener;
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<FhPingLunBean.CollectsarrayBean> pages;
    private View mHeaderView;
    private PinglunClickListener listener;

    public void setPages(List<FhPingLunBean.CollectsarrayBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * zhuangta "false" unlikes and lowers the count, clamped at 0; any other value likes and adds
     * one. For count "5", "false" gives "4" and "true" gives "6"; count "0" with "false" stays
     * "0". laud_count must parse as an int, and position must be a valid index in pages.
     */
    public void setnotifyposition(int position,String zhuangta){
        FhPingLunBean.CollectsarrayBean tiltileBean = pages.get(position);
        tiltileBean.setIslaud(zhuangta);
        if(zhuangta.equals("false")){
            if((Integer.valueOf(tiltileBean.getLaud_count())-1)<0){
                pages.get(position).setLaud_count("0");
            }else{
                pages.get(position).setLaud_count(String.valueOf(Integer.valueOf(tiltileBean.getLaud_count())-1));
            }
        }else{
            pages.get(position).setLaud_count(String.valueOf(Integer.valueOf(tiltileBean.getLaud_count())+1));
        }
        // The bean is passed as a payload, but only the two-argument bind is overridden, so the
        // whole row is bound again from pages.
        notifyItemChanged(position,tiltileBean);
    }

    public CommentAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.commentadapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // A null list binds nothing.
        if (pages == null) return;
        //头像
        ImageView home_jp_img = holder.home_jp_img;
        final FhPingLunBean.CollectsarrayBean commentArrBean = pages.get(position);
        String userimg = commentArrBean.getUserimg();
        Glide.with(context).load(userimg)
                .into(home_jp_img);
        if (TextUtils.isEmpty(commentArrBean.getNickname())) {
            // When there is no nickname the user id is shown instead, so it must not be null.
            String   userid = commentArrBean.getUserid();
            // Mask the middle of the user id
            if (userid.length() >= 8) {
                // Keeps the first three characters, replaces characters 3 to 7 with four asterisks
                // and keeps the rest: "abcdefghij" becomes "abc****ij", and an 8-character id
                // keeps only its first three. Ids shorter than 8 are shown whole.
                String textone = userid.substring(0, 3);
                String texttwo = "****";
                String textthree = userid.substring(8, userid.length());
                String s = textone + texttwo + textthree;
                holder.tv_name.setText(s);
            } else {
                holder.tv_name.setText(userid);
            }
        } else {
            holder.tv_name.setText(commentArrBean.getNickname());
        }
        // addtime must have at least 10 characters; the first 10, shaped like yyyy-MM-dd, become
        // yyyy.MM.dd.
        String s = commentArrBean.getAddtime().substring(0, 10).replace("-", ".");
        holder.tv_author.setText(s);
        holder.tv_context.setText(commentArrBean.getMessage());
        //点赞
        holder.img_dz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Liked means islaud is non-empty and not "false", the same rule the icon
                    // follows below; the listener gets the state before any toggle.
                    boolean b = !TextUtils.isEmpty(commentArrBean.getIslaud())
                            && !commentArrBean.getIslaud().equals("false");
                    listener.onPinglunClick(v, position, b, commentArrBean.getCriticismid());
                }
            }
        });
        // A count of "0" or an empty count leaves the text blank; any other string is shown as it
        // is.
        if (!TextUtils.isEmpty(commentArrBean.getLaud_count())&&!commentArrBean.getLaud_count().equals("0")) {
            holder.tv_bfl.setText(commentArrBean.getLaud_count() + "");
        } else {
            holder.tv_bfl.setText("");
        }

        // Liked comments get the filled icon and the theme text color; an empty or "false" flag
        // gets the other icon and color.
        if (!TextUtils.isEmpty(commentArrBean.getIslaud())) {
            if(!commentArrBean.getIslaud().equals("false")){
                holder.img_dz2.setBackground(context.getResources().getDrawable(R.mipmap.img_ydz));
                holder.tv_bfl.setTextColor(context.getResources().getColor(R.color.color_zhutitext));
            }else{
                holder.img_dz2.setBackground(context.getResources().getDrawable(R.mipmap.img_wdz));
                holder.tv_bfl.setTextColor(context.getResources().getColor(R.color.color_9798A1));
            }
        } else {
            holder.img_dz2.setBackground(context.getResources().getDrawable(R.mipmap.img_wdz));
            holder.tv_bfl.setTextColor(context.getResources().getColor(R.color.color_9798A1));
        }
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() != 0 ? pages.size() : 0;
    }

    /**
     * Replaces any earlier listener; taps on the like icon are ignored until one is set.
     */
    public void setOnItemClickListener(PinglunClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds each child once per inflated row; the like count view tv_bfl uses id tv_zan.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView home_jp_img;
        ImageView img_dz2;
        TextView tv_name;
        TextView tv_author;
        TextView tv_type;
        TextView tv_context;
        TextView tv_bfl;
        View view;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            img_dz2 = itemView.findViewById(R.id.img_dz2);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_bfl = itemView.findViewById(R.id.tv_zan);
            view = itemView.findViewById(R.id.view);

        }
    }
}
