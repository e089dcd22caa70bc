/*
 * Results reach the book recovery list and apply pages through these callbacks. showRecoveryError
 * has an empty default, so only the views that handle it override it.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.impl;

import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.SearchBookBean;

/** View of the book recovery list and of the apply-for-recovery page. */
public interface BookRecoveryViewImpl extends CommonViewImpl {
    /** The book may not be recovered. */
    void showLoading();

    /** The refused keywords, joined by "、". */
    void showMessage(String msg);

    /** The reasons to choose from when asking to recover a refused book; only the apply page lists them. */
    default void showRecoveryError(Object respond) {
    }

    /**
     * The search result and the computed profit have no default, so every implementation must
     * handle both.
     */
    void showSearchBook(SearchBookBean searchBookBean);

    void showComputedProfit(RecoveryComputeProfitBean recoveryComputeProfitBean);
}
