/*
 * Shows search results as rows with a cover image and a title, and highlights in each title the
 * first case-insensitive match of a search term. setPages copies the given list into the adapter's
 * own list, and setTextColer sets the term; both redraw every row. A click on a row reports its
 * position to an optional listener.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.HomeSearchBean;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragmentAdapter extends RecyclerView.Adapter<ClassificationFragmentAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Owned by the adapter: setPages clears it and copies the elements in, so later changes to the
     * caller's list do not show until the next setPages. A null argument to setPages throws.
     */
    private List<HomeSearchBean.DataBean.AlbumitemarrBean> pages = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private String bookname;

    public void setPages(List<HomeSearchBean.DataBean.AlbumitemarrBean> bookarray) {
        pages.clear();
        pages.addAll(bookarray);
        notifyDataSetChanged();
    }

    /**
     * A null or empty term turns highlighting off, and the titles are shown unchanged.
     */
    public void setTextColer(String bookname) {
        this.bookname = bookname;
        notifyDataSetChanged();
    }

    public ClassificationFragmentAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeActivityViewHolder holder = new HomeActivityViewHolder(this.layoutInflater.inflate(R.layout.classification_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {
            HomeSearchBean.DataBean.AlbumitemarrBean reielsdata = pages.get(position);
            //添加数据
            Glide.with(context).load(reielsdata.getImageurl()).into(holder.home_jp_img);

            String title = reielsdata.getTitle();
            // Highlighting is skipped when the term is empty or longer than the title, because the
            // term cannot occur in the title then.
            if (bookname != null && !TextUtils.isEmpty(bookname) && title.length() >= bookname.length()) {
                // Both strings are lowercased only to find the index. The substrings below are cut
                // from the original title, so the title keeps its own casing.
                int startIndex = title.toLowerCase().indexOf(bookname.toLowerCase());
                if (startIndex == -1) {
                    holder.tv_context.setText(title);
                } else {
                    int endIndex = startIndex + bookname.length();
                    String startText = title.substring(0, startIndex);
                    String replacementText = title.substring(startIndex, endIndex);
                    String endText = title.substring(endIndex, title.length());
                    // Only the first match is coloured. Example: title "Happy Song" and term
                    // "song" give startIndex 6 and endIndex 10, which builds "Happy <font
                    // color='#FA508B'>Song</font>".
                    String mm = startText + "<font color='#FA508B'>" + replacementText + "</font>" + endText;
                    Spanned spanned = Html.fromHtml(mm);
                    holder.tv_context.setText(spanned);
                }
            } else {
                holder.tv_context.setText(title);
            }
        }
        // The listener field is read at click time, so setOnItemClickListener can be called after
        // rows are bound. The position reported is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views looked up once from classification_item, so binding does not search the
     * layout again.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView home_jp_img;
        TextView tv_context;
        ImageView img_isVip;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_context = itemView.findViewById(R.id.tv_context);
            img_isVip = itemView.findViewById(R.id.img_isVip);
        }
    }
}
