/*
 * Serves OkHttp lookups from the Alibaba HTTPDNS service and falls back to OkHttp's system
 * resolver when HTTPDNS has no address for the host yet. One shared instance comes from
 * getOrCreate, and its service is bound to the context passed on that first call.
 */
package com.dalvano.nest_tree.lib_net.dns

import android.content.Context

import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService

import java.net.InetAddress
import java.util.Arrays

import okhttp3.Dns

class OkHttpAliaDns private constructor(context: Context) : Dns {
    var httpDnsService: HttpDnsService = HttpDns.getService(context, "account id")

    companion object {
        private var instance: OkHttpAliaDns? = null
        private val systemDns: Dns = Dns.SYSTEM // 使用okhttp默认的dns解析方式
        // Later calls return the existing instance and ignore their context.
        fun getOrCreate(context: Context): OkHttpAliaDns? {
            if (instance == null) {
                instance = OkHttpAliaDns(context)
            }
            return instance
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // 通过异步解析接口获取ip
        val ipStr = httpDnsService.getIpByHostAsync(hostname)
        // A null answer means no address is available from HTTPDNS, so the system resolver handles
        // the host instead.
        if (ipStr != null) {
            val inetAddressess = InetAddress.getAllByName(ipStr)
            val inetAddresses = Arrays.asList(*inetAddressess)
            "inetAddresses:$inetAddresses"
            return inetAddresses
        } else {
            // 如果返回空则使用系统默认服务
            return systemDns.lookup(hostname)
        }
    }
}
