/*
 * An immutable event number and payload, plus three mutable cart fields. The five-argument
 * constructor first runs the two-argument one, then sets the fields that only it uses.
 */
package com.dalvano.nest_tree.common.utils;

/**
 * An EventBus event between screens. The event number is readable as code, type or eventCode;
 * value is the payload as text. The five-argument form carries the cart's selection (shown flag,
 * count, delete ids in data/value, move ids in extra).
 */
public class RxDataEvent {

    public final int code;
    public final int type;
    public final int eventCode;
    public final Object data;
    public final String value;
    public boolean isShow;
    public int count;
    public String extra;

    public RxDataEvent(int code, Object data) {
        this.code = code;
        this.type = code;
        this.eventCode = code;
        this.data = data;
        // String.valueOf turns any payload into text: data 42 gives value "42". A null payload
        // stays null rather than becoming "null".
        this.value = data == null ? null : String.valueOf(data);
    }

    public RxDataEvent(int code, boolean isShow, int count, String ids, String extra) {
        this(code, ids);
        this.isShow = isShow;
        this.count = count;
        this.extra = extra;
    }
}
