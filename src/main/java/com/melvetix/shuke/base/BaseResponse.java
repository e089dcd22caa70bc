/*
 * Gson fills the public fields by name, so code, msg and data must match the answer's JSON keys.
 */
package com.melvetix.shuke.base;

/**
 * The envelope of every answer of the old API: code (200 ok, 202 ok with a note, 400 message for the user,
 * others such as an expired token), msg and the typed data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
