package battery

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.cl.batt.BatteryFragment

/**
 * After the ad on Back, leaves the battery screen.
 */
class BatteryAdCallback(private val fragment: BatteryFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
