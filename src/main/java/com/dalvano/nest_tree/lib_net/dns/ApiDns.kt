/*
 * Resolves a host name through the system resolver and reorders the result so IPv4 addresses come
 * before IPv6 ones, for use as OkHttp's Dns.
 */
package com.dalvano.nest_tree.lib_net.dns

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class ApiDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val addressList = ArrayList<InetAddress>()
            //通过主机名 返回ip列表
            val mutableList = mutableListOf(*InetAddress.getAllByName(hostname))
            //遍历将v4的放在了集合最上面
            for (address in mutableList) {
                // Each IPv4 address is inserted at index 0, so IPv4 entries end up in reverse
                // resolver order: [v4a, v6, v4b] becomes [v4b, v4a, v6].
                if (address is Inet4Address) {
                    addressList.add(0, address)
                } else
                    addressList.add(address)
            }
            addressList
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
