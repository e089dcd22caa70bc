/*
 * Keeps one shared parameter map: resetParams creates it on first call and clears it afterwards.
 */
package com.dalvano.nest_tree.common.parms

object ParamsMap {
    private var params: MutableMap<String, Any>? = null
    private var backupParams: MutableMap<String, Any>? = null

    /**
     * Returns the same instance every time after creation, so a reset wipes entries any earlier
     * caller still holds.
     */
    fun resetParams(): MutableMap<String, Any>? {
        if (params == null) {
            params = HashMap()
        } else {
            params?.clear()
        }
        return params
    }

}
