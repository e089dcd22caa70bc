/*
 * Holds only the enum of the two auth page styles.
 */
package com.dalvano.nest_tree.umeng_verify

/**
 * Constants of the one-key login pages.
 */
object UmengVerifyConstant {
    /** The auth page styles that BaseUIConfig.create2 chooses between. */
    enum class UI_TYPE {
        FULL_PORT, DIALOG_PORT
    }
}
