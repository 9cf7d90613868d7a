/*
 * Lists fuzzy search suggestions, each with a title and an approximate result count. setPages
 * copies new results into the adapter's own list, and setTextColer records the query text; both
 * rebind every row. During binding, the first case-insensitive occurrence of the query in a title
 * is wrapped in a coloured font tag and rendered through Html.fromHtml. Row taps report the
 * position to the registered OnItemClickListener.
 */
package com.elbero.hta.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.base.util.OnItemClickListener;
import com.elbero.hta.bean.fanhuiBean.SearchMhBean;

import java.util.ArrayList;
import java.util.List;

public class MoHuSearchAdapter extends RecyclerView.Adapter<MoHuSearchAdapter.HomeActivityViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Owned list filled only by setPages, so it starts empty and is never null.
     */
    private List<SearchMhBean.DataBean> pages = new ArrayList<>();
    private String bookname;

    public MoHuSearchAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setPages(List<SearchMhBean.DataBean> data) {
        // Clearing before addAll replaces the old results instead of appending to them; a null
        // argument makes addAll throw NullPointerException.
        pages.clear();
        pages.addAll(data);
        notifyDataSetChanged();
    }

    public void setTextColer(String bookname) {
        this.bookname = bookname;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.mohu_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {

            String opusname = pages.get(position).getOpusname();
            // A query longer than the title cannot match, so that case skips the search and shows
            // the plain title.
            if (!TextUtils.isEmpty(bookname) && opusname.length() >= bookname.length()) {
                // The title and the query are both lowercased for the search, and the highlight
                // uses the title's original letters.
                int indexOf = opusname.toLowerCase().indexOf(bookname.toLowerCase());
                if (indexOf == -1) {
                    holder.search_name.setText(opusname);
                } else {
                    // Example: title "Hello World" with query "wor" gives indexOf 6 and length 3,
                    // so the pieces are "Hello ", the highlighted "Wor" and "ld". Each piece is
                    // HTML-escaped, so angle brackets or ampersands in the title stay as text and
                    // the only markup is the font tag.
                    int length = 0 + bookname.length();
                    String s = TextUtils.htmlEncode(opusname.substring(0, indexOf))
                            + "<font color='#FA508B'>"
                            + TextUtils.htmlEncode(opusname.substring(indexOf, length + indexOf)) + "</font>"
                            + TextUtils.htmlEncode(opusname.substring(indexOf + length, opusname.length()));
                    Spanned spanned = Html.fromHtml(s);
                    holder.search_name.setText(spanned);
                }

            } else {
                holder.search_name.setText(opusname);

            }
            // Shows the count inside a Chinese "about N results" phrase.
            holder.tv_dsjg.setText("约" + pages.get(position).getNum() + "个结果");


        }

        // The tap reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }


    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView search_name;
        TextView tv_dsjg;


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.search_name = (TextView) itemView.findViewById(R.id.search_name);
            this.tv_dsjg = (TextView) itemView.findViewById(R.id.tv_dsjg);

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
