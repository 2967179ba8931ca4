/*
 * Flips the checked state of the tapped row, sets the select-all checkbox to match whether every
 * row is now checked, and redraws that row.
 */
package com.ralrobex.all.page.cl.bigfile

class ToggleItemAction(private val adapter: BigFileFragment.FileAdapter) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Throws if items is null or position is out of range.
        adapter.items!![position].checked = !adapter.items!![position].checked
        if(adapter.items?.firstOrNull { !it.checked } != null){
            adapter.fragment.bigFileFragmentBinding.enableCheckBox.isChecked = false
        }
        if(adapter.items?.firstOrNull { !it.checked } == null){
            adapter.fragment.bigFileFragmentBinding.enableCheckBox.isChecked = true
        }
        adapter.notifyItemChanged(position)
    }
}
