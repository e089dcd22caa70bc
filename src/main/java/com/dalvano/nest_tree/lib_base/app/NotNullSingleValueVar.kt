/*
 * Property delegate that accepts one assignment. Reading before that assignment throws
 * IllegalStateException, and once a non-null value is stored, any later assignment also throws.
 */
package com.dalvano.nest_tree.lib_base.app

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullSingleValueVar<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    public override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} not initialized")

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value =
            if (this.value == null) value else throw IllegalStateException("${property.name} not initialized")

    }
}
