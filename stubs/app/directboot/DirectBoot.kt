// Stand-in for the shadowsocks core's DirectBoot: after unlock it would move traffic counted in device storage to the profiles; the VPN stand-in counts none.
package app.directboot

object DirectBoot {
    fun onUserUnlocked() {}
}
