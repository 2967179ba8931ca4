package boost

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.phoneboost.BoostPhoneFragment

/**
 * After the ad on Back, leaves the phone boost screen.
 */
class BoostAdCallback(private val fragment: BoostPhoneFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
