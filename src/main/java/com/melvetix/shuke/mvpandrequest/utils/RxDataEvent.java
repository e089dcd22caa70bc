/*
 * Carries an int event type plus a payload between parts of the app as public, mutable fields.
 * Each constructor fills only its own subset (data with a load-more flag, a new-look flag, delete
 * and collect details, or a page with a refresh flag) and leaves every other field at the Java
 * default of 0, false or null.
 */
package com.melvetix.shuke.mvpandrequest.utils;

public class RxDataEvent {
    public int type;
    public Object data;
    public boolean isLoadMore;
    public boolean isNewLook;

    public RxDataEvent() {
    }

    public RxDataEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public RxDataEvent(int type, Object data,boolean isLoadMore) {
        this.type = type;
        this.data = data;
        this.isLoadMore=isLoadMore;
    }

    public RxDataEvent(int type, boolean isNewLook) {
        this.type = type;
        this.isNewLook=isNewLook;
    }

    public RxDataEvent(int type, boolean _isOpen, int deleteSize,String deleteId,String collectId) {
        this.type = type;
        this._isOpen = _isOpen;
        this.deleteSize=deleteSize;
        this.deleteId=deleteId;
        this.collectId=collectId;
    }

    public RxDataEvent(int type, Object data, int page, boolean _isRefresh) {
        this.type = type;
        this.data = data;
        this.page=page;
        this._isRefresh=_isRefresh;
    }

    /**
     * These fields are declared after the constructors that set them; isOut is set by none of the
     * constructors and stays false unless assigned directly.
     */
    public int deleteSize;
    public boolean _isOpen;
    public boolean _isRefresh;
    public int page;
    public String deleteId,collectId;
    public boolean isOut;

}
