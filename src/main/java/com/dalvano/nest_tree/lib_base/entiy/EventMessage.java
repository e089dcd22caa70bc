/*
 * Carries an int code fixed at construction and an optional payload of type T, which stays null
 * until setData is called, so subscribers branch on the code.
 */
package com.dalvano.nest_tree.lib_base.entiy;

/**
 * An EventBus message: a code saying what happened and an optional payload.
 */
public class EventMessage<T> {

    private final int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
