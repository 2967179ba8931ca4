package com.ralrobex.all

import android.os.Bundle
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.launch.LaunchFragment
import g.h_2

class RootActivity : h_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.root_activity)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            androidx.fragment.app.b_2(t()).apply { f(R.id.container, LaunchFragment()) }.d()
        }
    }


}
