/*
 * Shows large files grouped by type on a tabbed screen. onCreateView inflates the layout and
 * collects its child views into a TabSettingsBinding. onViewCreated then wires up the tab
 * listener, the list adapter and the click handlers, and draws the video category first. Each tab
 * change calls render, which fetches the chosen FileType's group from LargeFileCategories, updates
 * the header, replaces the adapter's entries and keeps the group in summary. FileAdapter binds
 * each FileEntry to a FileViewHolder, loading thumbnails with Glide for videos and images and
 * showing fixed icons for the other types.
 */
package com.ralrobex.all.page.cl.bigfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.clean.SizeFormat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.endscreen.BaseNavFragment
import app.click.FragmentClickListener
import com.booster.fast.cleaner.tool.R
import com.bumptech.glide.Glide
import com.ralrobex.all.FastApp
import com.google.android.material.tabs.TabLayout
import model.FileEntry
import model.FileGroup
import model.FileType
import itembinding.PageSelectServBinding
import app.bigfile.BigFileViewModel
import largefile.ItemClickListener
import app.bigfile.LargeFileCategories
import largefile.PositionClickListener
import app.binding.TabSettingsBinding

class BigFileFragment : BaseNavFragment(), TabLayout.OnTabSelectedListener {
    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Assigned in onCreateView. Every later method reads views through it, so reading it before
     * then throws.
     */
    lateinit var bigFileFragmentBinding: TabSettingsBinding
    /**
     * Created in onViewCreated. render writes its items, so render must not run before then.
     */
    lateinit var adapter: FileAdapter
    /**
     * Last group drawn by render; null until the first render.
     */
    var summary: FileGroup? = null
    var loaded: Boolean = false

    /**
     * Looks up each required child by ID and throws missingView's exception as soon as one is
     * absent. It then wraps the children and the root in a TabSettingsBinding. The root is cast to
     * LinearLayout, so the layout's top element must be one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = ViewModelProvider(this).get(BigFileViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.big_file_fragment, container, false)

        val tabLayout = view.findViewById<TabLayout>(R.id.bigFileTitle)
            ?: throw missingView(view, R.id.bigFileTitle)
        val backIcon = view.findViewById<ImageView>(R.id.big_ic_back)
            ?: throw missingView(view, R.id.big_ic_back)
        val menuIcon = view.findViewById<ImageView>(R.id.file_type_ic)
            ?: throw missingView(view, R.id.file_type_ic)
        val titleText = view.findViewById<TextView>(R.id.file_type_subtitle)
            ?: throw missingView(view, R.id.file_type_subtitle)
        val subtitleText = view.findViewById<TextView>(R.id.file_type_title)
            ?: throw missingView(view, R.id.file_type_title)
        val actionButton = view.findViewById<Button>(R.id.large_file_clean)
            ?: throw missingView(view, R.id.large_file_clean)
        val itemList = view.findViewById<RecyclerView>(R.id.large_file_list)
            ?: throw missingView(view, R.id.large_file_list)
        val enableCheckBox = view.findViewById<CheckBox>(R.id.large_select_all_cb)
            ?: throw missingView(view, R.id.large_select_all_cb)
        val footerLayout = view.findViewById<LinearLayout>(R.id.large_select_all_ll)
            ?: throw missingView(view, R.id.large_select_all_ll)

        bigFileFragmentBinding = TabSettingsBinding(view as LinearLayout, tabLayout, backIcon, menuIcon,
            titleText, subtitleText, actionButton, itemList, enableCheckBox, footerLayout)
        return bigFileFragmentBinding.root
    }

    // Error raised when a view required by the layout cannot be found
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter is built before any render call because render writes adapter.items.
     * render(FileType.VIDEO) fills the first tab's content without waiting for a tab event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val album = FileAdapter()
        adapter = album

        bigFileFragmentBinding.tabLayout.let { tabLayout ->
            tabLayout.addOnTabSelectedListener(this)
        }
        bigFileFragmentBinding.itemList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = album
        }

        // The action button and the back icon both get a PositionClickListener, with indices 0 and
        // 1 respectively. The footer row gets a FragmentClickListener.
        bigFileFragmentBinding.actionButton.setOnClickListener(PositionClickListener(this, 0))
        render(FileType.VIDEO)

        bigFileFragmentBinding.footerLayout.setOnClickListener(FragmentClickListener(this))
        bigFileFragmentBinding.backIcon.setOnClickListener(PositionClickListener(this, 1))
    }

    /**
     * Maps the tab index to a category: 0 is video, 1 is image, 2 is audio, and any other index,
     * for example 3, is OTHER. Reselecting or leaving a tab does nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        render(
            when (tab.position) {
                0 -> FileType.VIDEO
                1 -> FileType.IMAGE
                2 -> FileType.AUDIO
                else -> FileType.OTHER
            }
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Redraws the header and list for one category. The selected size goes to subtitleText, and
     * the total size followed by " totally" goes to titleText. Each size is SizeFormat's number
     * and unit joined with no separator.
     */
    fun render(type: FileType) {
        val item = LargeFileCategories.groupFor(type)

        bigFileFragmentBinding.menuIcon.setImageResource(when (type) {
            FileType.VIDEO -> R.mipmap.fun_item_video
            FileType.IMAGE -> R.mipmap.fun_item_img
            FileType.AUDIO -> R.mipmap.fun_item_audio
            FileType.OTHER -> R.mipmap.fun_item_other
        })

        bigFileFragmentBinding.subtitleText.text = "${SizeFormat.number(item.selectedSize)}" +
            SizeFormat.unit(item.selectedSize)
        bigFileFragmentBinding.titleText.text = "${SizeFormat.number(item.totalSize)}" +
            SizeFormat.unit(item.totalSize) + " totally"

        // notifyDataSetChanged is needed because the whole list is replaced with no item-level
        // diffing.
        adapter.items = item.entries
        adapter.notifyDataSetChanged()

        // The select-all box is disabled for an empty category and enabled again once a group with
        // entries is drawn.
        bigFileFragmentBinding.enableCheckBox.isEnabled = item.entries.isNotEmpty()
        summary = item
    }

    /**
     * Holds the bound row views. The whole row gets an ItemClickListener built from the callback
     * and this holder.
     */
    inner class FileViewHolder(view: View, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        val binding: PageSelectServBinding = PageSelectServBinding.bind(view)

        init {
            itemView.setOnClickListener(
                ItemClickListener(onClick, this)
            )
        }
    }

    /**
     * Shows the current category's entries. items stays null until render sets it, and
     * getItemCount reports 0 while it is null, so rows are only bound after items is assigned.
     */
    inner class FileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val fragment = this@BigFileFragment
        @JvmField
        var items: List<FileEntry>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = PageSelectServBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.large_file_item_ly, parent, false)
            )
            // Each new holder gets a ToggleItemAction, built with this adapter, as its click
            // callback.
            val action = ToggleItemAction(this)
            return FileViewHolder(itemBinding.root, action)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val fileViewHolder = holder as FileViewHolder
            // The non-null assertion relies on getItemCount returning 0 while items is null.
            val item = items!![position]
            (fileViewHolder.binding.name as TextView).text = item.name
            // The file length is read from the file on every bind, once for the number and once
            // for the unit.
            fileViewHolder.binding.size.text = "${SizeFormat.number(item.file.length())}" +
                SizeFormat.unit(item.file.length())

            val requestManager = Glide.with(fileViewHolder.itemView)
            val imageView = fileViewHolder.binding.icon as ImageView
            // Clearing first cancels any Glide request still pending for this recycled view, so an
            // earlier row's thumbnail cannot land on this row.
            requestManager.clear(imageView)

            // Videos and images get a Glide thumbnail of the file itself, with the type's icon
            // shown both while loading and on failure. Audio and other files get a fixed drawable
            // instead.
            when (item.type) {
                FileType.VIDEO -> {
                    requestManager.load(item.file).placeholder(R.mipmap.file_item_video).error(R.mipmap.file_item_video).into(imageView)
                }
                FileType.IMAGE -> {
                    requestManager.load(item.file).placeholder(R.mipmap.file_item_img).error(R.mipmap.file_item_img).into(imageView)
                }
                FileType.AUDIO, FileType.OTHER -> {
                    // The inner when covers every FileType, so it needs no else. In this branch it
                    // resolves to file_item_audio for AUDIO and file_item_other for OTHER.
                    imageView.setImageDrawable(
                        when (item.type) {
                            FileType.VIDEO -> FastApp.app.getDrawable(
                                R.mipmap.notify_icon_boost
                            )!!
                            FileType.IMAGE -> FastApp.app.getDrawable(
                                R.mipmap.file_item_video
                            )!!
                            FileType.AUDIO -> FastApp.app.getDrawable(
                                R.mipmap.file_item_audio
                            )!!
                            FileType.OTHER -> FastApp.app.getDrawable(
                                R.mipmap.file_item_other
                            )!!
                        }
                    )
                }
            }

            (fileViewHolder.binding.checkBox as CheckBox).setChecked(item.checked)
        }

        override fun getItemCount(): Int = items?.size ?: 0
    }
}
