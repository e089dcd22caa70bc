/*
 * Grouped RecyclerView adapter for a two-date calendar (start and return day): each CalendarGroup
 * gives a header with its title and one child cell per CalendarBean, with no footers. Callers pass
 * data through updateGroupList and set startCalendarBean and endCalendarBean, and
 * onBindChildViewHolder styles each cell from them. Binding also writes the dayPlus and dayMinus
 * fields, so how a later cell is colored depends on cells bound earlier. dayPlus values are set
 * only when today's cell binds, and dayMinus values when a non-today cell binds while a start is
 * chosen. Cells whose day is -1 are blank fillers.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.ad

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.TimeUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup
import com.dalvano.nest_tree.lib_dialog.double_date.util.LandiDateUtils
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DoubleDateAdapter(ctx: Context) : GroupedRecyclerViewAdapter(ctx) {
    /**
     * The list is replaced as a whole by updateGroupList; all count and bind methods index into it
     * directly.
     */
    private var groupList: List<CalendarGroup> = mutableListOf()

    /**
     * A start with a null end means only the start day has been picked; the binding branches on
     * this.
     */
    var startCalendarBean: CalendarBean? = null
    var endCalendarBean: CalendarBean? = null
    /**
     * The dayMinus fields hold the one, two and three days before the start in "yyyy.MM.d" form
     * and are compared against bean.time.
     */
    private var dayMinus1: String = ""
    private var dayMinus2: String = ""
    private var dayMinus3: String = ""
    /**
     * The dayPlus fields hold tomorrow and the day after in "yyyy-MM-d" form and are compared
     * against bean.time2, not bean.time.
     */
    private var dayPlus1: String = ""
    private var dayPlus2: String = ""

    fun updateGroupList(groupList: List<CalendarGroup>) {
        this.groupList = groupList
        notifyDataChanged()
    }

    /**
     * Out-of-range positions throw inside the try and are caught, so the caller gets null instead
     * of an exception.
     */
    fun getCalendarBean(groupPosition: Int, childPosition: Int): CalendarBean? {
        try {
            return if (groupList != null && groupList[groupPosition] != null && groupList[groupPosition].calendarBeanList != null) {
                groupList[groupPosition].calendarBeanList[childPosition]
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The header layout item_double_title must contain tv_title.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
       val tvTitle= holder!![R.id.tv_title] as TextView
        tvTitle.text=groupList[groupPosition].title
    }

    /**
     * Left empty because hasFooter returns false for every group.
     */
    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    /**
     * Styles a cell in three passes: label text, then text color, then selection background. Later
     * passes override earlier ones, e.g. the start cell's white text replaces the grey or normal
     * color.
     */
    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val bean=groupList[groupPosition].calendarBeanList[childPosition]

        val consLayout = holder!![R.id.item_layout] as ConstraintLayout
        val tvType=holder[R.id.tv_date] as AppCompatTextView
        // Views are recycled, so the background is cleared first; otherwise a cell could keep a
        // highlight drawable from an earlier bind.
        consLayout.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
        if (bean.day != -1) {
            if (bean.isToday) {
                tvType.text = "今日\n" + bean.day
                // Calendar rolls over past the month's end, so on day 31, day + 1 = 32 becomes the
                // 1st of the next month.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-d")
                val calendar = Calendar.getInstance()
                val day = calendar[Calendar.DAY_OF_MONTH]
                calendar[Calendar.DAY_OF_MONTH] = day + 1
                dayPlus1 = simpleDateFormat.format(calendar.time)
                calendar[Calendar.DAY_OF_MONTH] = day + 2
                dayPlus2 = simpleDateFormat.format(calendar.time)
            } else if (startCalendarBean != null) {
                val simpleDateFormat = SimpleDateFormat("yyyy.MM.d")
                val calendar = Calendar.getInstance()
                var date: Date? = null
                try {
                    // The start day's time string is parsed with the same "yyyy.MM.d" pattern that
                    // the dayMinus strings are formatted with.
                    date = simpleDateFormat.parse(startCalendarBean?.time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // 起租日前三天显示为物流日
                calendar.time = date
                // The calendar is reset to the start date before each offset because the previous
                // offset changed it; day - 1 on the 1st rolls back to the last day of the previous
                // month.
                val day = calendar[Calendar.DAY_OF_MONTH]
                calendar[Calendar.DAY_OF_MONTH] = day - 1
                dayMinus1 = SimpleDateFormat("yyyy.MM.d").format(calendar.time)
                calendar.time = date
                calendar[Calendar.DAY_OF_MONTH] = day - 2
                dayMinus2 = SimpleDateFormat("yyyy.MM.d").format(calendar.time)
                calendar.time = date
                calendar[Calendar.DAY_OF_MONTH] = day - 3
                dayMinus3 = SimpleDateFormat("yyyy.MM.d").format(calendar.time)

                if (bean.time == dayMinus3) {
                    tvType.text = "物流\n" + bean.day.toString()
                } else if (bean.time == dayMinus2) {
                    tvType.text = "物流\n" + bean.day.toString()
                } else if (bean.time == dayMinus1) {
                    tvType.text = "物流\n" + bean.day.toString()
                } else {
                    tvType.text = bean.day.toString()
                }
            } else {
                tvType.text = bean.day.toString()
            }
        } else {
            tvType.text = ""
        }
        // Future days use the normal text color except tomorrow and the day after, which stay
        // grey; today gets the outline and grey text, and past days are grey.
        if (bean.isFuture) {
            if (bean.time2 == dayPlus1 || bean.time2 == dayPlus2) {
                tvType.setTextColor(mContext.resources.getColor(R.color.common_text_hint_color_D2D2D2))
            } else {
                tvType.setTextColor(mContext.resources.getColor(R.color.common_text_color))
            }
        } else if (bean.isToday) {
            consLayout.setBackgroundResource(R.drawable.common_stroke_corner_6dp_color_ececec)
            tvType.setTextColor(mContext.resources.getColor(R.color.common_text_hint_color_D2D2D2))
        } else {
            tvType.setTextColor(mContext.resources.getColor(R.color.common_text_hint_color_D2D2D2))
        }
        // The selection pass runs only for real days and decides the final background and text
        // color.
        if (bean.day != -1) {
            if (startCalendarBean != null) {
                // With only a start chosen, only the cell on that same day is highlighted.
                if (endCalendarBean == null) {
                    if (LandiDateUtils.isSameDay(
                            bean.time,
                            startCalendarBean?.time
                        )
                    ) {
                        consLayout.setBackgroundResource(R.drawable.common_double_date_left_corner_6dp)
                        tvType.setTextColor(mContext.resources.getColor(R.color.white))
                    }
                } else {
                    // Days before the start or after the end fall into empty branches and keep the
                    // styling from the passes above. The end is checked before the start, so if
                    // both fall on the same day that cell shows the return styling.
                    if (LandiDateUtils.isBefore(
                            bean.time,
                            startCalendarBean?.time
                        )
                    ) {
                    } else if (LandiDateUtils.isAfter(
                            bean.time,
                            endCalendarBean?.time
                        )
                    ) {
                    } else if (LandiDateUtils.isSameDay(
                            bean.time,
                            endCalendarBean?.time
                        )
                    ) {
                        consLayout.setBackgroundResource(R.drawable.common_double_date_right_corner_6dp)
                        tvType.setTextColor(mContext.resources.getColor(R.color.white))
                        // The return label shows the day and the count of days between the start
                        // and end time2 values, all in white.
                        SpannableStringUtils.with(tvType)
                            .append("归还\n")
                            .setForegroundColor(com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils.getColor(R.color.white))
                            .setFontSize(
                                10, true
                            )
                            .append(bean.day.toString() + "\n")
                            .setForegroundColor(com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils.getColor(R.color.white))
                            .setFontSize(
                                12, true
                            )
                            .append(
                                TimeUtils.getDaysBetween(
                                    startCalendarBean?.time2,
                                    endCalendarBean?.time2
                                ).toString() + "天"
                            ).setForegroundColor(com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils.getColor(R.color.white)).setFontSize(
                                12, true
                            )
                            .create()
                    } else if (LandiDateUtils.isSameDay(
                            bean.time,
                            startCalendarBean?.time
                        )
                    ) {
                        consLayout.setBackgroundResource(R.drawable.common_double_date_left_corner_6dp)
                        tvType.setTextColor(mContext.resources.getColor(R.color.white))
                        SpannableStringUtils.with(tvType)
                            .append("起租\n")
                            .setForegroundColor(com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils.getColor(R.color.white))
                            .setFontSize(
                                10, true
                            )
                            .append(bean.day.toString() + "\n")
                            .setForegroundColor(com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils.getColor(R.color.white))
                            .setFontSize(
                                12, true
                            )
                            .create()
                    } else {
                        // Days strictly between the start and the end get a tinted background and
                        // the main-color text.
                        consLayout.setBackgroundColor(mContext.resources.getColor(R.color.color_5FC1C7_main_alp_12))
                        tvType.setTextColor(mContext.resources.getColor(R.color.common_color_5FC1C7))
                    }
                }
            } else {
                // With no start chosen, only today keeps its outline and every other day is
                // transparent.
                if (bean.isToday) {
                    consLayout.setBackgroundResource(R.drawable.common_stroke_corner_6dp_color_ececec)
                } else {
                    consLayout.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                }
            }
        }
    }

    /**
     * Every child cell, fillers included, uses item_double_date.
     */
    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_double_date
    }

    /**
     * 0 is returned because no group has a footer.
     */
    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    /**
     * The count includes the day = -1 filler cells, so positions line up with the calendar grid.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return groupList[groupPosition].calendarBeanList.size
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    /**
     * Every group shows a header, bound by onBindHeaderViewHolder.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_double_title
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

}
