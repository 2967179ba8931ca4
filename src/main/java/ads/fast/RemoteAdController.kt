package ads.fast

import android.content.Context
import android.net.ConnectivityManager
import com.ralrobex.all.FastApp

/**
 * An ad unit whose comma-separated ids and rule mode ("on", "refer", "off") are the remote-config
 * values <unitName>_ids and <unitName>_mode. Each unit shows at most 5 ads and takes 3 clicks a day.
 */
class RemoteAdController(private val unitName: String, adType: AdType) : AdController(unitName, 5, 3, adType) {
    override fun getIdsText() = FastApp.app.remoteConfig.getString("${unitName}_ids")

    override fun getRuleMode() = FastApp.app.remoteConfig.getString("${unitName}_mode")

    override fun isConnected() =
        (FastApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
