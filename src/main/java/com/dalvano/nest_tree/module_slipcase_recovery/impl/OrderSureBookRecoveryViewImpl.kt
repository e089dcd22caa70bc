/*
 * Each part of the recovery order confirmation arrives through its own callback: the disabled
 * addresses, the logistics address, the computed profit, the reserve times and the placed order's
 * id. None has a default, so every implementation handles all five.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.impl

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryLogisticsAddressBean
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.ReserveTimeBean
import com.dalvano.nest_tree.common_entiy.slipcase.shop_cart.DisableAddressBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/** View of the recovery order confirmation. */
interface OrderSureBookRecoveryViewImpl : IBaseView {
    fun showDisabledAddress(disableAddressBean: DisableAddressBean)

    fun showLogisticsAddress(recoveryLogisticsAddressBean: RecoveryLogisticsAddressBean)

    fun showComputedProfit(recoveryComputeProfitBean: RecoveryComputeProfitBean)

    fun showReserveTimes(reserveTimeList: ArrayList<ReserveTimeBean>)

    /** The id of the placed order. */
    fun showOrderMessage(rec_id: String)
}
