/*
 * Filled by Gson from the answer's data array; getData returns null when the answer has no such
 * key.
 */
package com.melvetix.shuke.bean;

import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy;

import java.util.List;

/**
 * One page of hot search words.
 */
public class LibraryBookHotSearchBean {
    private List<HotSearchEntiy> data;

    public List<HotSearchEntiy> getData() {
        return data;
    }
}
