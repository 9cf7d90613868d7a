/*
 * Builds a bottom-anchored dialog with three non-looping wheels for year, month and day, and
 * reports the chosen date through OnDateSelectedListener. The Builder holds the initial selection
 * and the latest allowed date. create() fills the years from 1900 to maxYear and links the wheels:
 * a year change refills the months (capped at maxMonth in maxYear) and reruns the month listener.
 * That listener refills the days for the chosen month, capped at maxDay in the latest month. The
 * initial rows are set in the order year, month, day, so each wheel is sized before the next one
 * is set.
 */
package com.elbero.hta.util.timedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elbero.hta.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Decription:日期选择器（年、月、日三个滚轮），选出的日期不晚于 setMaxYear/setMaxMonth/setMaxDay
 */
public class DatePickerDialog extends Dialog {

    /** The year wheel starts here. */
    private static final int MIN_YEAR = 1900;

    public DatePickerDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {

        private final Context context;
        private OnDateSelectedListener callback;
        /**
         * The selection is given one lower than the date: year - 1, month - 1 (0 is January) and
         * day - 1. By default this year's 1 January.
         */
        private int selectYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        private int selectMonth;
        private int selectDay;
        /** The latest date offered; by default the end of this year. */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        /**
         * maxMonth and maxDay count from 1, unlike the select values: with maxMonth 6 and maxDay
         * 15, the last row reachable in maxYear is day 15 of month 6.
         */
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            callback = listener;
            return this;
        }

        /**
         * Takes the year minus one, as the field comment says; create() adds the one back, and
         * LoopView.setCurrentItem clamps a year outside 1900..maxYear to the nearest end.
         */
        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            final LoopView loopYear = view.findViewById(R.id.loop_year);
            final LoopView loopMonth = view.findViewById(R.id.loop_month);
            final LoopView loopDay = view.findViewById(R.id.loop_day);
            // With looping off, the first and last rows are the ends, so the wheels cannot wrap,
            // for example from maxYear back to 1900.
            loopYear.setNotLoop();
            loopMonth.setNotLoop();
            loopDay.setNotLoop();
            ArrayList<String> years = new ArrayList<>();
            // The range is inclusive, and row i stands for year 1900 + i; the year listener relies
            // on this mapping.
            for (int year = MIN_YEAR; year <= maxYear; year++) {
                years.add(String.valueOf(year));
            }
            loopYear.setArrayList(years);
            loopMonth.setArrayList(numbers(12));

            // The day wheel follows the month: that month's days, cut at maxDay in the latest month.
            final LoopListener monthListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    int year = Integer.parseInt(loopYear.getCurrentItemValue());
                    int month = Integer.parseInt(loopMonth.getCurrentItemValue());
                    Calendar calendar = Calendar.getInstance();
                    // clear() drops the current time fields, and day 1 keeps today's day number
                    // from rolling the month over; getActualMaximum then gives 28 to 31, for
                    // example 29 for month 2 of a leap year.
                    calendar.clear();
                    calendar.set(year, month - 1, 1);
                    int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Example: with maxMonth 6 and maxDay 15, choosing month 6 of maxYear offers
                    // 15 days instead of 30.
                    if (year == maxYear && month == maxMonth) {
                        days = Math.min(days, maxDay);
                    }
                    // setArrayList keeps the day index, pulled onto the last row when the new list
                    // is shorter, and calls no listener, so a chosen 31 becomes 30 on a switch to
                    // a 30-day month.
                    loopDay.setArrayList(numbers(days));
                }
            };
            // The month wheel follows the year: twelve months, up to maxMonth in the latest year.
            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // item is the year row, so MIN_YEAR + item is the year; setArrayList keeps the
                    // month index or pulls it down to the new last month.
                    loopMonth.setArrayList(numbers(MIN_YEAR + item == maxYear ? maxMonth : 12));
                    // The month listener ignores its argument and reads both wheels itself; it is
                    // called here because setArrayList above does not fire it, and the days must
                    // still be refreshed.
                    monthListener.onItemSelect(0);
                }
            });
            // The listeners are attached before the setCurrentItem calls below, so the initial
            // year and month selections build the month and day lists; setCurrentItem notifies
            // even when the row is unchanged.
            loopMonth.setListener(monthListener);
            // Adds back the one taken off selectYear and turns the year into a row, so the default
            // of this year minus one lands on this year's row.
            loopYear.setCurrentItem(selectYear + 1 - MIN_YEAR);
            loopMonth.setCurrentItem(selectMonth);
            // Set last, after the month selection has sized the day list, so the day index is
            // clamped against that month's days.
            loopDay.setCurrentItem(selectDay);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // callback is used on both buttons, so a listener has to be set through
                    // setOnDateSelectedListener before create()'s dialog is used.
                    callback.onCancel();
                }
            });
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Sends the displayed values, so month and day are 1-based here even though
                    // setSelectMonth and setSelectDay take row indexes.
                    callback.onDateSelected(new int[]{
                            Integer.parseInt(loopYear.getCurrentItemValue()),
                            Integer.parseInt(loopMonth.getCurrentItemValue()),
                            Integer.parseInt(loopDay.getCurrentItemValue())
                    });
                }
            });

            Window window = dialog.getWindow();
            // The same bottom-sheet window as BaseDialog (full width, content height, bottom
            // gravity), but set once at creation, with the rising animation style.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** "1" to "count". */
        private static ArrayList<String> numbers(int count) {
            // A count of 0 or less gives an empty list.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                list.add(String.valueOf(i));
            }
            return list;
        }
    }

    /**
     * 选择器回调
     */
    public interface OnDateSelectedListener {

        /**
         * 选中：[年, 月, 日]，月和日从 1 起
         */
        void onDateSelected(int[] dates);

        /**
         * 取消
         */
        void onCancel();
    }
}
