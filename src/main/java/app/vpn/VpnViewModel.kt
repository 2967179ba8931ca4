/*
 * Chooses a VPN profile and restarts the service with it, or stops the service. selectAvaVpn
 * copies the route from RootActivity2.defaultRouteLive into the shared selectedProfile. When that
 * route is the default one, it picks a random stored profile instead. selectProfile makes sure the
 * profile is in the database, saves its id to DataStore and restarts the service.
 */
package app.vpn

import android.database.sqlite.SQLiteCantOpenDatabaseException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import timber.log.Timber
import app.preference.DataStore
import com.ralrobex.all.RootActivity2
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import java.io.IOException
import java.sql.SQLException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VPNViewModel : ViewModel(){
    /**
     * 选择一个可用的 VPN
     * @param isConnected 该值用于判断当前是否开启了状态，true，则为切换其他线路，否则直接连接
     * @param isCancel 该值为 true 时会停止服务
     */
    fun selectAvaVpn(isConnected: Boolean, isCancel: Boolean) {
        // When isCancel is true, the service is stopped and isConnected is ignored.
        if (isCancel) {
           AppHolder.stopService()
            return
        } else {
            viewModelScope.launch {
                if (isConnected) {
                    AppHolder.stopService()
                    // When switching lines, the running service is stopped and 200 ms pass before
                    // a new profile is chosen.
                    delay(200L)
                }
                // 默认线路时随机选择一个代理，否则使用所选代理
                selectedProfile = RootActivity2.defaultRouteLive.value!!
                // The !! above throws if defaultRouteLive holds null.
                if (selectedProfile == RootActivity2.defaultRoute) {
                    viewModelScope.launch {
                        // A database that cannot be opened becomes an IOException here. Other SQL
                        // errors, or an empty list, give a null profile, so nothing is selected.
                        val profile = try {
                            PrivateDatabase.profileDao.list()
                        } catch (exc: SQLiteCantOpenDatabaseException) {
                            throw IOException(exc)
                        } catch (exc: SQLException) {
                            Timber.w(exc)
                            null
                        }?.randomOrNull()
                        profile?.run {
                            selectProfile(this@VPNViewModel, profile)
                        }
                    }
                } else {
                    selectProfile(this@VPNViewModel, selectedProfile!!)
                }
            }
        }
    }

    companion object{
        /**
         * This value is shared by every VPNViewModel and is overwritten on each selectAvaVpn call
         * that does not cancel.
         */
        @JvmField var selectedProfile: Profile? = RootActivity2.defaultRouteLive.value

        /**
         * 查询数据库是否有该代理，如果有则直接使用，否则创建一个代理，然后重启服务
         */
        private fun selectProfile(vpnViewModel: VPNViewModel, newProfile: Profile) {
            val profileId = newProfile.id
            val profile = try {
                PrivateDatabase.profileDao.get(profileId)
            } catch (exc: SQLiteCantOpenDatabaseException) {
                throw IOException(exc)
            } catch (exc: SQLException) {
                Timber.w(exc)
                null
            } ?: newProfile.apply {
                id = 0L
                userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
                // The id is reset to 0 before create and then replaced by the returned id, so
                // DataStore below stores the new row's id.
                id = PrivateDatabase.profileDao.create(this)
            }
            DataStore.profileId = profile.id
            AppHolder.restartService()
        }
    }
}
