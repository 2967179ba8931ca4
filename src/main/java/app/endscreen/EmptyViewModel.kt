/*
 * A ViewModel holding no state or behaviour of its own.
 */
package app.endscreen

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
