package com.dalvano.nest_tree.lib_dialog.double_date.impl;

import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;

/**
 * Told the chosen range: {@code bean.getStartDate()} to {@code bean.getEndDate()}.
 */
public interface CalendarListener {

    void onDateSelected(CalendarBean bean);
}
