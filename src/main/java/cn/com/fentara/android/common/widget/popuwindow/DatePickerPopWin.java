/*
 * Builds a full-screen popup whose bottom panel holds year, month and day wheels, and reports the
 * confirmed selection. The Builder collects texts, colors, sizes, the year range and flags. The
 * constructor copies them, turns the initial date into the positions yearPos, monthPos and dayPos,
 * then fills the wheels in year, month, day order, because each later list depends on the earlier
 * positions. Scrolling a wheel stores its index and rebuilds the wheels below it, so month and day
 * counts follow the chosen year and month. Every click handled by onClick dismisses the popup;
 * only the confirm button first builds a result from the wheels' current items.
 */
package cn.com.fentara.android.common.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.com.dalbelia.android.browser.R;

/**
 * Bottom popup with year / month (and optionally day) wheels. Confirm reports the chosen date to
 * the listener given to the {@link Builder}: year, month (1-12), and for the day form the day,
 * plus a text for display ("2019年5月" / "2019年5月3日") and one for requests ("2019-05" /
 * "2019-05-03").
 */
public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {

    /**
     * Lowest year on the year wheel unless Builder.minYear changes it; the Builder's default
     * highest year is one past the current year.
     */
    private static final int DEFAULT_MIN_YEAR = 1900;

    /**
     * Year and month picked.
     */
    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, String dateDesc, String dateStr);
    }

    /**
     * Year, month and day picked (the form with {@link Builder#showDay(boolean)}).
     */
    public interface OnDateDayPickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc, String dateStr);
    }

    private final Context mContext;
    private final OnDatePickedListener mListener;
    private final OnDateDayPickedListener mDayListener;
    /**
     * Inclusive year range of the year wheel; wheel index i stands for year minYear + i.
     */
    private final int minYear;
    private final int maxYear;
    private final boolean showDay;
    /**
     * When set, the current year, month and day are the last selectable ones: maxYear, the month
     * list and the day list are all cut to them.
     */
    private final boolean maxToday;

    private final View contentView;
    private final LoopView yearLoopView;
    private final LoopView monthLoopView;
    private final LoopView dayLoopView;

    /**
     * Zero-based wheel indexes: yearPos counts from minYear, monthPos is a Calendar.MONTH value (0
     * for the first month) and dayPos is the day of month minus one. setSelectedDate seeds them
     * and the wheel listeners keep them in step.
     */
    private int yearPos = 0;
    private int monthPos = 0;
    private int dayPos = 0;

    /**
     * Backing lists for the wheels; each is cleared and refilled on every rebuild, and LoopView
     * copies the entries in setDataList.
     */
    private final List<String> yearList = new ArrayList<>();
    private final List<String> monthList = new ArrayList<>();
    private final List<String> dayList = new ArrayList<>();

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private final OnDateDayPickedListener dayListener;
        private int minYear = DEFAULT_MIN_YEAR;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String textCancel = "取消";
        private String textConfirm = "确定";
        private String title = "";
        private String dateChose = "";
        private int colorCancel = 0xFF999999;
        private int colorConfirm = 0xFFFF6400;
        private int btnTextSize = 16;
        private int viewTextSize = 25;
        /**
         * The day-listener constructor forces this to true, but showDay(false) can still turn it
         * off; onClick then builds the month-only form and still hands it to the day listener.
         */
        private boolean showDay = false;
        private boolean maxToday = false;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
            this.dayListener = null;
        }

        public Builder(Context context, OnDateDayPickedListener listener) {
            this.context = context;
            this.listener = null;
            this.dayListener = listener;
            this.showDay = true;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Initial date, "yyyy-MM-dd" (or "yyyy-MM"); empty starts at today.
         */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        /**
         * Button text size, in sp.
         */
        public Builder btnTextSize(int textSize) {
            this.btnTextSize = textSize;
            return this;
        }

        /**
         * Wheel text size, in sp.
         */
        public Builder viewTextSize(int textSize) {
            this.viewTextSize = textSize;
            return this;
        }

        public Builder showDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        /**
         * Dates after today cannot be picked.
         */
        public Builder setMaxToday(boolean maxToday) {
            this.maxToday = maxToday;
            return this;
        }

        public DatePickerPopWin build() {
            // Only the Builder values are checked here; the constructor later narrows maxYear
            // further when maxToday is set.
            if (minYear > maxYear) {
                throw new IllegalArgumentException("minYear " + minYear + " is after maxYear " + maxYear);
            }
            return new DatePickerPopWin(this);
        }
    }

    public DatePickerPopWin(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.listener;
        this.mDayListener = builder.dayListener;
        this.minYear = builder.minYear;
        int max = builder.maxYear;
        // Example: maxYear defaults to the current year plus one, and with maxToday it drops to
        // the current year.
        if (builder.maxToday) {
            max = Math.min(max, Calendar.getInstance().get(Calendar.YEAR));
        }
        // Raising maxYear back to minYear keeps the year wheel non-empty: with minYear above the
        // current year and maxToday set, the range becomes the single year minYear.
        this.maxYear = Math.max(max, builder.minYear);
        this.showDay = builder.showDay;
        this.maxToday = builder.maxToday;

        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_date_picker, null);
        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.btn_confirm);
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        yearLoopView = contentView.findViewById(R.id.picker_year);
        monthLoopView = contentView.findViewById(R.id.picker_month);
        dayLoopView = contentView.findViewById(R.id.picker_day);

        cancelBtn.setText(builder.textCancel);
        cancelBtn.setTextColor(builder.colorCancel);
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.btnTextSize);
        confirmBtn.setText(builder.textConfirm);
        confirmBtn.setTextColor(builder.colorConfirm);
        confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.btnTextSize);
        titleTv.setText(builder.title);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Taps outside the picker panel close the popup; taps on the panel do not.
        contentView.setOnClickListener(this);
        contentView.findViewById(R.id.container_picker).setClickable(true);

        float wheelTextSize = builder.viewTextSize;
        yearLoopView.setTextSize(wheelTextSize);
        monthLoopView.setTextSize(wheelTextSize);
        dayLoopView.setTextSize(wheelTextSize);
        // Without showDay the day wheel is hidden, not removed; it is still filled, and onClick
        // still reads its item.
        dayLoopView.setVisibility(showDay ? View.VISIBLE : View.GONE);

        // Must run before the init methods below, which read the positions it sets.
        setSelectedDate(builder.dateChose);

        // Each listener stores the settled index and rebuilds the dependent wheels: a new year can
        // change the month count (with maxToday) and the days in the month, while a new month only
        // changes the days.
        yearLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                yearPos = position;
                initMonthPickerView();
                initDayPickerView();
            }
        });
        monthLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                monthPos = position;
                initDayPickerView();
            }
        });
        dayLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                dayPos = position;
            }
        });

        // Order matters: initMonthPickerView clamps monthPos to the year's month count before
        // initDayPickerView uses it to size the month.
        initYearPickerView();
        initMonthPickerView();
        initDayPickerView();

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(contentView);
        // Covering the whole window lets taps on the area around the panel reach contentView's
        // click listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setSelectedDate(String dateStr) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        if (!TextUtils.isEmpty(dateStr)) {
            // An empty string keeps today. The pattern is chosen by length: more than seven
            // characters is read as year-month-day, otherwise as year-month, in which case the
            // parsed day of month is 1 and dayPos becomes 0.
            String pattern = dateStr.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM";
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr));
            } catch (ParseException e) {
                // An unreadable date starts the wheels at today.
                calendar = Calendar.getInstance(Locale.CHINA);
            }
        }
        // The year is clamped into the wheel range before it becomes an index. Example: minYear
        // 1900, maxYear 2000 and a parsed year 2050 give year 2000 and yearPos 100.
        int year = Math.max(minYear, Math.min(maxYear, calendar.get(Calendar.YEAR)));
        yearPos = year - minYear;
        // monthPos and dayPos are not clamped here; initMonthPickerView and initDayPickerView cut
        // them to their list lengths.
        monthPos = calendar.get(Calendar.MONTH);
        dayPos = calendar.get(Calendar.DAY_OF_MONTH) - 1;
    }

    private void initYearPickerView() {
        yearList.clear();
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(i + "年");
        }
        yearLoopView.setDataList(yearList);
        yearLoopView.setInitPosition(yearPos);
    }

    /**
     * Number of selectable months in the given year: 12, or, with maxToday and the current year,
     * the current month number (Calendar.MONTH is zero-based, hence the + 1).
     */
    private int maxMonthOf(int year) {
        Calendar now = Calendar.getInstance();
        if (maxToday && year == now.get(Calendar.YEAR)) {
            return now.get(Calendar.MONTH) + 1;
        }
        return 12;
    }

    private void initMonthPickerView() {
        int maxMonth = maxMonthOf(minYear + yearPos);
        monthList.clear();
        for (int j = 1; j <= maxMonth; j++) {
            monthList.add(j + "月");
        }
        // Keeps the previous month when it still exists; otherwise selects the last allowed month.
        monthPos = Math.min(monthPos, maxMonth - 1);
        monthLoopView.setDataList(monthList);
        monthLoopView.setInitPosition(monthPos);
    }

    private void initDayPickerView() {
        int year = minYear + yearPos;
        int month = monthPos + 1;
        // clear() drops the current time fields, so after setting year and month the calendar sits
        // on the first of that month and getActualMaximum gives that month's length, e.g. 28 or 29
        // for the second month depending on the year.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthPos);
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        // With maxToday, the current month of the current year ends at today's day.
        if (maxToday && year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1) {
            dayMax = now.get(Calendar.DAY_OF_MONTH);
        }
        dayList.clear();
        for (int i = 1; i <= dayMax; i++) {
            dayList.add(i + "日");
        }
        // Keeps the previous day when the new month has it. Example: dayPos 30 (the 31st) becomes
        // 29 when the month has 30 days.
        dayPos = Math.max(0, Math.min(dayPos, dayMax - 1));
        dayLoopView.setDataList(dayList);
        dayLoopView.setInitPosition(dayPos);
    }

    /**
     * Shows the popup over the activity's window.
     */
    public void showPopWin(Activity activity) {
        // Does nothing for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPopWin() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Cancel, a tap on contentView around the panel and confirm all end in dismissal below;
        // only confirm reports a date.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Reads the wheels' current items rather than the stored positions. Month and day are
            // padded to two digits for dateStr: month 5 becomes 05, while month 11 stays 11.
            int year = minYear + yearLoopView.getSelectedItem();
            int month = monthLoopView.getSelectedItem() + 1;
            int day = dayLoopView.getSelectedItem() + 1;
            String monthStr = month < 10 ? "0" + month : String.valueOf(month);
            String dayStr = day < 10 ? "0" + day : String.valueOf(day);
            // Each branch prefers the listener that matches the form and falls back to the other
            // one, so the listener from whichever Builder constructor was used gets called.
            if (showDay) {
                String dateDesc = year + "年" + month + "月" + day + "日";
                String dateStr = year + "-" + monthStr + "-" + dayStr;
                if (mDayListener != null) {
                    mDayListener.onDatePickCompleted(year, month, day, dateDesc, dateStr);
                } else if (mListener != null) {
                    mListener.onDatePickCompleted(year, month, dateDesc, dateStr);
                }
            } else {
                String dateDesc = year + "年" + month + "月";
                String dateStr = year + "-" + monthStr;
                if (mListener != null) {
                    mListener.onDatePickCompleted(year, month, dateDesc, dateStr);
                } else if (mDayListener != null) {
                    mDayListener.onDatePickCompleted(year, month, day, dateDesc, dateStr);
                }
            }
        }
        dismissPopWin();
    }
}
