package com.elbero.hta.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a horizontal list, and before the first and after the last.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param space 间距, in dp
     */
    public HorizontalItemDecoration(int space, Context context) {
        this.space = (int) (space * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : space / 2;
        outRect.right = state.getItemCount() > 0 && position == state.getItemCount() - 1 ? space : space / 2;
    }
}
