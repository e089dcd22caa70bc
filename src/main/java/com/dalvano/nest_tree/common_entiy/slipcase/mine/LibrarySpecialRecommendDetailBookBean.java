package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

/**
 * One page of the books of a special recommendation.
 */
public class LibrarySpecialRecommendDetailBookBean {

    private List<LibrarySpecialRecommendDetailBookDataBean> data;

    public List<LibrarySpecialRecommendDetailBookDataBean> getData() {
        return data;
    }

    public void setData(List<LibrarySpecialRecommendDetailBookDataBean> data) {
        this.data = data;
    }
}
