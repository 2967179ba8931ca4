/*
 * An action that takes no arguments and does nothing.
 */
package com.ralrobex.all.page.clean

import kotlin.jvm.internal.Lambda

object NoopAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
