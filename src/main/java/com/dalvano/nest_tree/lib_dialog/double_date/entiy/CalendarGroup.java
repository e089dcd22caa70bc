/*
 * Pairs one month's title with its list of date cells for the date-range grid. The list is stored
 * by reference, so later changes to the passed list show through getCalendarBeanList.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.entiy;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of the date grid: its title ("yyyy年M月") and its cells.
 */
public class CalendarGroup {

    private String title;
    /**
     * The constructor replaces this empty-list initializer with its argument, so passing null
     * leaves the field null.
     */
    private List<CalendarBean> calendarBeanList = new ArrayList<>();

    public CalendarGroup(String title, List<CalendarBean> calendarBeanList) {
        this.title = title;
        this.calendarBeanList = calendarBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CalendarBean> getCalendarBeanList() {
        return calendarBeanList;
    }

    public void setCalendarBeanList(List<CalendarBean> calendarBeanList) {
        this.calendarBeanList = calendarBeanList;
    }
}
