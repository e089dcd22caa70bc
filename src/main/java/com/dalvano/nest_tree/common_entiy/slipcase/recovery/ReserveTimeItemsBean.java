/*
 * Holds one time slot of a recovery reserve date together with its selected flag.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class ReserveTimeItemsBean {
    private String time_str;//hh:mm:ss
    private boolean isCheck;//时间点被选或未选

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * This is the only constructor, so every instance must be created with both the time text and
     * its initial selected state.
     */
    public ReserveTimeItemsBean(String time_str, boolean isCheck){
        this.time_str = time_str;
        this.isCheck = isCheck;
    }
}
