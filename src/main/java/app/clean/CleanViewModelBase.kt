/*
 * An empty ViewModel subclass that adds no state or behaviour.
 */
package app.clean

import androidx.lifecycle.ViewModel

class CleanViewModelBase: ViewModel()
