/*
 * Handles a profile picked on VSelectPage: it stores the profile in
 * RootActivity2.defaultRouteLive, then navigates up from the page.
 */
package app.vpn

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.connection.VSelectPage
import com.github.shadowsocks.database.Profile

class SelectProfileCallback(private val page: VSelectPage) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        RootActivity2.defaultRouteLive.value = profile
        page.findNavController().navigateUp()
    }
}
