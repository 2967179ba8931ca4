/*
 * Android ViewModel for the big-file screen; it holds no state.
 */
package app.bigfile

import androidx.lifecycle.ViewModel

class BigFileViewModel : ViewModel()
