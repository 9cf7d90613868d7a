/*
 * Draws a vertical wheel of text rows and turns drags and taps into a selected index. items,
 * currentItem and offset are the shared state. onDraw paints the rows around currentItem, shifted
 * by offset. onTouchEvent moves currentItem by a whole row each time offset passes half a row and
 * keeps the remainder in offset. indexAt maps row positions to list indexes, wrapping while
 * looping. The listener hears setCurrentItem every time, a gesture only when it ends on a
 * different row, and setArrayList never.
 */
package com.elbero.hta.util.timedialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * 滚轮选择器：竖排的文字，中间一行是选中项。上下拖动换行，松手停在最近的一行；点中上下的某一行
 * 直接选中它。选中项变了（拖动、点击或 setCurrentItem）就回调 LoopListener。
 * 默认首尾相接循环滚动，setNotLoop 之后停在两端。
 */
public class LoopView extends View {
    /** Rows shown at once; the middle one is the selection. */
    private static final int VISIBLE_ROWS = 5;

    private final ArrayList<String> items = new ArrayList<>();
    private int currentItem;
    private boolean loop = true;
    private LoopListener listener;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2.6 times the 16 sp text size; at density 3 that is 48 px text and 124.8 px rows, and every
     * offset and tap is measured in these units.
     */
    private final float itemHeight;
    /**
     * Movement between down and up that is smaller than this, in pixels, counts as a tap rather
     * than a drag.
     */
    private final int touchSlop;
    /** Drag distance not yet turned into whole rows, in pixels. */
    private float offset;
    private float downY;
    private float lastY;
    /**
     * currentItem at ACTION_DOWN, compared when the gesture ends to decide whether the listener is
     * told.
     */
    private int downItem;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.6f;
        centerPaint.setColor(Color.WHITE);
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFF9798A1);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFFA508B);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows a copy of list. The selection keeps its index, moved onto the last row when the new
     * list is shorter; the listener is not called.
     */
    public void setArrayList(ArrayList<String> list) {
        items.clear();
        items.addAll(list);
        // Example: with row 9 selected and a new list of 6 items, the selection becomes row 5; an
        // empty list leaves 0, which onDraw and getCurrentItemValue treat as nothing shown.
        currentItem = items.isEmpty() ? 0 : Math.min(currentItem, items.size() - 1);
        offset = 0;
        invalidate();
    }

    /**
     * Selects row item, kept within the list, and tells the listener as a drag would.
     */
    public void setCurrentItem(int item) {
        // An index of -3 becomes 0, and one past the end becomes the last row.
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(item, items.size() - 1));
        offset = 0;
        invalidate();
        // Notifies even when the row did not change, unlike a gesture.
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelect(currentItem);
        }
    }

    /**
     * 不循环滚动：第一行和最后一行是两端
     */
    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /**
     * The selected row's text, or "" while the list is empty.
     */
    public String getCurrentItemValue() {
        return items.isEmpty() ? "" : items.get(currentItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows high; resolveSize lets an exact or smaller at-most height from the parent take
        // precedence.
        int height = (int) (itemHeight * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // half is 3, one more than the rows shown above or below the centre, so a row sliding in
        // from beyond the edge during a drag is also drawn.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight + offset;
            // A row uses the larger white paint only while its centre lies within half a row of
            // the middle, so the highlight passes to the next row just as the selection does.
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on rowCenter.
            canvas.drawText(items.get(index), x, rowCenter - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * The list index for a row position: wrapped while looping, -1 past the ends otherwise.
     */
    private int indexAt(int position) {
        int size = items.size();
        if (loop) {
            // Adding size before the second modulo keeps negative positions in range: with 12
            // items, position -1 gives 11.
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    private boolean canMove(int step) {
        // Without looping, a step is allowed only if the result stays within 0 to size - 1.
        return loop || (currentItem + step >= 0 && currentItem + step < items.size());
    }

    private void move(int step) {
        // Only called after canMove, so indexAt never returns -1 here.
        currentItem = indexAt(currentItem + step);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // Returning false on an empty list declines the whole gesture, so no touch state
            // changes.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                downItem = currentItem;
                if (getParent() != null) {
                    // Keeps an enclosing scroller from taking the vertical drag away from the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each time offset passes half a row, the selection moves one row and a full row
                // is taken off offset: with 100 px rows, a 130 px downward drag moves up one row
                // and leaves 30 px.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the earlier rows into the middle.
                while (offset > itemHeight / 2 && canMove(-1)) {
                    move(-1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && canMove(1)) {
                    move(1);
                    offset += itemHeight;
                }
                // Clamped to half a row, so at a non-looping end the wheel stops following the
                // finger instead of drifting past the last row.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap on a row above or below the middle selects that row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // rows is the tap's distance from the centre in rows, rounded: with 100 px
                    // rows in a 500 px view, a tap at y 420 gives 1.7, so two rows down; for rows
                    // 0, step is -1 but the loop runs zero times.
                    int step = rows > 0 ? 1 : -1;
                    for (int i = 0; i < Math.abs(rows) && canMove(step); i++) {
                        move(step);
                    }
                    // Runs the view's click handling, such as a click listener and accessibility
                    // events, for the tap.
                    performClick();
                }
                // Any leftover drag is dropped, so the wheel snaps onto the selected row on
                // release or cancel.
                offset = 0;
                invalidate();
                // A cancelled drag still reports the row it reached.
                if (currentItem != downItem && listener != null) {
                    listener.onItemSelect(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
