// Stand-in for ImagePicker com.lzy.imagepicker (not served): the result constants the old screens
// read.
package com.lzy.imagepicker;

public final class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private ImagePicker() {}
}
