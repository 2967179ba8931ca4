// Stand-in for the shadowsocks core's Profile: a VPN server entry, kept by PrivateDatabase.profileDao.
package com.github.shadowsocks.database

data class Profile(
    var id: Long = 0L,
    var name: String = "",
    var host: String = "",
    var remotePort: Int = 0,
    var password: String = "",
    var method: String = "",
    var userOrder: Long = 0L
)
