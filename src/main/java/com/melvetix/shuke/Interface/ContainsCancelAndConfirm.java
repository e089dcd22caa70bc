package com.melvetix.shuke.Interface;

/**
 * Confirm callback that passes the position as a boxed Integer, so it may be null.
 */
public interface ContainsCancelAndConfirm{
    void clickConfirm(Integer poistion);
}
