package com.dalvano.nest_tree.lib_dialog.double_date.entiy;

/**
 * One cell of the date grid. A padding cell before the first day of a month has day -1.
 * {@code time} is the date as "yyyy.MM.d", {@code time2} as "yyyy-MM-d"; a selection reports
 * its range in {@code startDate} and {@code endDate} ("yyyy.MM.d").
 */
public class CalendarBean {

    private int day;
    private String time;
    private String time2;
    private boolean today;
    private boolean future;
    private String startDate;
    private String endDate;

    public CalendarBean() {
    }

    public CalendarBean(int day, String time, String time2, boolean today, boolean future) {
        this.day = day;
        this.time = time;
        this.time2 = time2;
        this.today = today;
        this.future = future;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isFuture() {
        return future;
    }

    public void setFuture(boolean future) {
        this.future = future;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
