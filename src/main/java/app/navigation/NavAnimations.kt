package app.navigation

import androidx.navigation.NavOptions
import com.booster.fast.cleaner.tool.R

/** Sets the default enter, exit and pop animations of every page change. */
fun NavOptions.Builder.withPageAnimations(): NavOptions.Builder = setEnterAnim(R.anim.page_in).setExitAnim(R.anim.page_out)
    .setPopEnterAnim(R.anim.page_in).setPopExitAnim(R.anim.page_out)
