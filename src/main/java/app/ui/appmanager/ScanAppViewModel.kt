/*
 * Empty ViewModel for the scan screen, with no state or logic.
 */
package app.ui.appmanager

import androidx.lifecycle.ViewModel

class ScanAppViewModel : ViewModel()
