/*
 * Maps integer head types to domain key strings, with a companion lookup that resolves a type code
 * to its domain.
 */
package com.dalvano.nest_tree.common.ems

/**
 * @Description: Domain具体存在哪些type
 */
enum class   DomainEnum(var type : Int , var domain : String) {
    HEAD_SLIPCASE(0, "domain:slipcase"),
    HEAD_NOTE(1, "domain:note");

    companion object{
        //提供一个方法，根据type获取key
        fun getDomainByType(type : Int) : String {
            if(type == HEAD_SLIPCASE.type){
                return HEAD_SLIPCASE.domain
            }else if(type == HEAD_NOTE.type){
                return HEAD_NOTE.domain
            }
            // Any type that matches neither entry gets this fixed message string rather than null,
            // so callers cannot tell a miss apart by nullness.
            return "没有对应的域名"
        }
    }
}
