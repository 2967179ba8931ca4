package com.ralrobex.all.data

/** Remote ads settings; the ad units read theirs from remote config (ads.fast.RemoteAdController). */
class FastAD

/** A VPN server entry of the remote server list. */
class FastSever
