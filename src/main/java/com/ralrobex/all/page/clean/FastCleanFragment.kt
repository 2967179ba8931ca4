/*
 * Runs a junk scan screen and shows its progress. onCreateView finds five required views, stores
 * them in a NativeAdBinding and attaches the click listeners. onViewCreated then asks the root
 * activity to load its ads, makes this fragment the view model's scan listener, adds one ScanTask
 * per category to a CleanManager, and launches AddJunkItemsCoroutine. The ScanListener callbacks
 * update the views inside lifecycleScope, which runs on the main thread: the list rows, the size
 * text, the button state, and a scale animation that moves from one category child to the next.
 * viewBinding must be set before onViewCreated, because every later method reads it.
 */
package com.ralrobex.all.page.clean

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.endscreen.BaseNavFragment
import app.binding.NativeAdBinding
import app.clean.AddJunkItemsCoroutine
import app.clean.FastCleanViewModel
import app.clean.ScanListener
import app.clean.ScanListenerAdapter
import app.clean.ScanTask
import app.click.FragmentClickListener
import app.click.PageClickListener
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import kotlinx.coroutines.launch
import app.cleaning.CleanManager
import app.model.JunkItem

class FastCleanFragment: BaseNavFragment(), ScanListener
{
    // Built on first use, because requireContext throws before the fragment is attached.
    private val adapterLazy: ScanListAdapter by lazy {
        ScanListAdapter(this, requireContext())
    }

    @JvmField var scanStarted = false
    lateinit var viewModel: FastCleanViewModel
    lateinit var viewBinding: NativeAdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is later cast to FrameLayout, so the layout's root must be one.
        val view = layoutInflater.inflate(R.layout.fast_clean_fragment, container, false)
        // id of the first required view that could not be found
        val id: Int
        // Each required view is looked up in turn, and the id of the first one missing is reported
        // below.
        val bodyText = view.findViewById<TextView>(R.id.clean_gb_size)
        if(bodyText != null)
        {
            val iconImage = view.findViewById<ImageView>(R.id.clean_ic_back)
            if (iconImage != null) {
                val cleanList = view.findViewById<ListView>(R.id.clean_list)
                if (cleanList != null) {
                    val mediaView = view.findViewById<LinearLayout>(R.id.clean_scroll_ic)
                    if (mediaView != null) {
                        val callToActionButton = view.findViewById<Button>(R.id.clean_start)
                        if (callToActionButton != null) {
                            // Later code casts the binding fields back to their widget types.
                            viewBinding = NativeAdBinding(view as FrameLayout,bodyText,iconImage,cleanList,mediaView, callToActionButton)
                            cleanList.setAdapter(adapterLazy)
                            (viewBinding.iconImage as ImageView).setOnClickListener(FragmentClickListener(this))
                            (viewBinding.callToActionButton as Button).setOnClickListener(PageClickListener(this))
                            return viewBinding.adView as FrameLayout
                        }
                        else {
                            id = R.id.clean_start
                        }
                    } else {
                        id = R.id.clean_scroll_ic
                    }
                } else {
                    id = R.id.clean_list
                }
            } else {
                id = R.id.clean_ic_back
            }
        }
        else {
            id = R.id.clean_gb_size
        }
        // getResourceName returns the full package:type/entry name, so the message names the view
        // that is missing.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        var index: Int
        var i: Int

        // Each load is skipped when the root activity or that ad is null.
        getRootActivity()?.scannerInterstitialAd?.tryLoad()
        getRootActivity()?.scannerNativeAd?.tryLoad()
        getRootActivity()?.resultInterstitialAd?.tryLoad()

        viewModel = ViewModelProvider(this).get(FastCleanViewModel::class.java)
        // Starts the animation on child 0, which relies on viewBinding from onCreateView.
        animateChild(defaultIndex)
        // The listener is set before any task is added, so no callback is missed.
        viewModel.scanListener = this
        // Shows "0B" until the first size report.
        onSizeUpdated(0, "B")
        // viewModelScope is cancelled when the view model is cleared, not when the view is
        // destroyed.
        val cleanManager: CleanManager = CleanManager(viewModel.viewModelScope)
        viewModel.cleanTaskManager = cleanManager

        val adapter: ScanListenerAdapter = ScanListenerAdapter(this, viewModel)

        cleanManager.cleanListener = adapter

        // i and index move together, so each task gets its category's position; three names give
        // tasks 0, 1 and 2.
        i = 0
        index = 0
        val categoryNames = viewModel.categoryNames
        val count = categoryNames.size
        // one scan task per category, numbered by its position
        while (i < count) {
            val taskIndex = index
            index = index + 1
            i++
            viewModel.cleanTaskManager.addTask(ScanTask(viewModel, taskIndex))

        }
        // Runs only after every ScanTask has been added.
        viewModel.viewModelScope.launch {
            AddJunkItemsCoroutine(this@FastCleanFragment, viewModel).run()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    // An index past the last child gives null from getChildAt, and the call below then throws.
    fun animateChild(index: Int) {
        val animatedChild = (viewBinding.mediaView as LinearLayout).getChildAt(index)

        // fillAfter keeps the scaled state after the animation ends, until clearAnimation is
        // called.
        val scaleAnimation: Animation = AnimationUtils.loadAnimation(FastApp.getInstance(), R.anim.clean_scale).apply {
            fillAfter = true
        }
        animatedChild.startAnimation(scaleAnimation)
    }

    // Lets the user start cleaning once the scan is done.
    override fun onScanFinished() {
        lifecycleScope.launch {
            (viewBinding.callToActionButton as Button).setText("Clean")
            (viewBinding.callToActionButton as Button).setEnabled(true)
        }
    }

    // Appends to the list instead of replacing it, and keeps the button disabled while items keep
    // arriving.
    override fun onJunkItemsAdded(items: List<JunkItem>) {
        lifecycleScope.launch {
            Log.e("Fast Clean", "onStart " + items)
            adapterLazy.items.addAll(items)
            adapterLazy.notifyDataSetChanged()
            (viewBinding.callToActionButton as Button).setEnabled(false)
            (viewBinding.callToActionButton as Button).setText("Scanning...")
        }
    }

    // Shows the size with its unit in a smaller font; for 120 and "MB" the text is "120MB" and the
    // span covers indices 3 to 5.
    override fun onSizeUpdated(size: Long, unit: String) {
        lifecycleScope.launch {
            val sizeString = "$size$unit"
            val spannableStringBuilder = SpannableStringBuilder(sizeString)
            // The second argument makes the size 14 dip rather than 14 pixels.
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(14, true),
                sizeString.indexOf(unit),
                sizeString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (viewBinding.bodyText as TextView).setText(spannableStringBuilder)
        }

    }

    // Replaces the whole list, unlike onJunkItemsAdded.
    override fun onJunkItemsSet(items: List<JunkItem>) {
        lifecycleScope.launch {
            adapterLazy.items.clear()
            adapterLazy.items.addAll(items)
            adapterLazy.notifyDataSetChanged()
        }
    }

    // Index 3 is treated as the last category: onCategoryFinished(1) stops child 1 and scales
    // child 2, while onCategoryFinished(3) only stops child 3.
    override fun onCategoryFinished(index: Int) {
        lifecycleScope.launch {
            if (index < 3) {
                (viewBinding.mediaView as LinearLayout).getChildAt(index).clearAnimation()
                animateChild(index + 1)
            } else {
                (viewBinding.mediaView as LinearLayout).getChildAt(index).clearAnimation()
            }
        }

    }

}
