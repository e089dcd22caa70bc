/*
 * Shows one note page as an editable, shareable picture and hosts the editor controls for it.
 * initLazyData reads the book id and page index that newInstance packed into the arguments, asks
 * the presenter for that page and fills four horizontal lists. Choices from the lists, radio tabs
 * and seek bar come back through the listener methods and restyle the text views directly.
 * selectedTab picks which panel showPanel reveals, and isEditorVisible tracks whether the title
 * bar and editor are slid in. The share dialog routes into onShareAction, which captures the
 * scroll view as a bitmap to share or save.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.fg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppLazyFragment
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common_entiy.slipcase.ColorBean
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.json.GetJsonDataUtil
import com.dalvano.nest_tree.lib_base.utils.screenshot.ScreenShotUtil
import com.dalvano.nest_tree.module_slipcase_add_note.dialog.ShareNoteDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.BackgroundAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.ad.FontAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.ad.FontBackgroundAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.ad.NoteTypeAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.FgNotePreviewPictureBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.PreviewPictureImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.PreviewPicturePresenter
import com.dalvano.nest_tree.widget_ui.GallerySnapHelper
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Implements every callback interface itself, so the adapters, radio group, seek bar, refresh
 * layout and share dialog all report to this one instance. The listeners are registered in
 * initView and initLazyData.
 */
class PictureFragment : AppLazyFragment<FgNotePreviewPictureBinding, PreviewPicturePresenter>(), PreviewPictureImpl,
    OnRefreshListener, OnSeekChangeListener, FontBackgroundAdapter.onItemCallBackListener, RadioGroup.OnCheckedChangeListener,
    FontAdapter.CallBackFontTypefaceListener, NoteTypeAdapter.CallBackNoteTypeListener,
    ShareNoteDialog.OnShareDialogClickListener, BackgroundAdapter.onItemCallBackListener {
    private var backgroundAdapter: BackgroundAdapter? = null
    /**
     * Reassigned for each of the four lists in initLazyData, so afterwards it holds only the
     * helper attached to the background list.
     */
    private var snapHelper: GallerySnapHelper? = null
    /**
     * Parsed from a bundled JSON asset in initLazyData. Its data list feeds both the color adapter
     * and the background adapter.
     */
    private var colorBean: ColorBean? = null
    /**
     * Null means the default font. onFontSelected sets it and applies it to the digest text only.
     */
    private var typeface: Typeface? = null
    private var isReady = false
    /**
     * Blocks a second share dialog from a rapid double tap. It is cleared on the next main-thread
     * message after the click.
     */
    private var isShareShowing = false
    /**
     * Page index read from the arguments and passed to the presenter together with bookId.
     */
    private var currentIndex = 0
    /**
     * Set in showPreview only when the page has digest text, rendered at 16sp.
     */
    private var digestBitmap: Bitmap? = null
    private var shareDialog: ShareNoteDialog? = null
    /**
     * These four slide animations stay null until loadAnimations runs in initView, so onClick and
     * onShareAction rely on initView having run first.
     */
    private var slideTopInAnim: Animation? = null
    private var slideTopOutAnim: Animation? = null
    private var slideBottomInAnim: Animation? = null
    private var slideBottomOutAnim: Animation? = null
    /**
     * True while the title bar and editor container are shown. Content taps toggle it, and the
     * complete and save paths reset it to false.
     */
    private var isEditorVisible = false
    private var fontBackgroundAdapter: FontBackgroundAdapter? = null
    private var fontAdapter: FontAdapter? = null
    private var noteTypeAdapter: NoteTypeAdapter? = null
    /**
     * Stays -1 until initLazyData reads the arguments.
     */
    private var bookId: Long = -1
    private val threadPool = ThreadManager.getThreadPool()
    /**
     * Indexed by the seek bar's thumb position, so the bar may have at most seven ticks. For
     * example, thumb position 2 gives 22sp.
     */
    private val fontSizes = arrayOf(14,18,22,26,28,32,36)
    /**
     * Receives the four labels "0" to "3", one for each font case handled in onFontSelected.
     */
    private val indexLabels: MutableList<String> = ArrayList()
    private val labels = ArrayList<String>()
    /**
     * -1 before any tab is chosen. Values 0 to 3 follow the radio buttons, and 4 is the background
     * panel reached from onShareAction.
     */
    private var selectedTab = -1

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    /**
     * Inverts whatever the base class reports, so this screen uses the opposite immersion setting
     * to the default.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return !super.isImmersionBarEnabled()
    }

    /**
     * All four animations are loaded together, so checking the first one is enough to make repeat
     * calls do nothing.
     */
    private fun loadAnimations() {
        if (slideTopInAnim != null) return
        slideTopInAnim = AnimationUtils.loadAnimation(attachActivity, R.anim.slide_top_in)
        slideTopOutAnim = AnimationUtils.loadAnimation(attachActivity, R.anim.slide_top_out)
        slideBottomInAnim = AnimationUtils.loadAnimation(attachActivity, R.anim.slide_bottom_in)
        slideBottomOutAnim = AnimationUtils.loadAnimation(attachActivity, R.anim.slide_bottom_out)
    }

    /**
     * The radio listener is registered before check() is called. That way, if check() changes the
     * selection, onCheckedChanged sets selectedTab to 0 and opens the font panel.
     */
    override fun initView() {
        loadAnimations()
        mBaseBinding!!.viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The refresh layout is used for pull-down only. onRefresh just closes it again.
        mBaseBinding!!.commonRefreshLayout.setEnableLoadMore(false)
        mBaseBinding!!.commonRefreshLayout.setOnRefreshListener(this)
        // The dialog is created once and its button listener is registered here. Its clicks arrive
        // in onCallBackListener.
        if (shareDialog == null) {
            shareDialog = ShareNoteDialog()
            shareDialog!!.setOnCameraDialogListener(this)
        }
        setOnClickListeners(this, mBaseBinding!!.llContainer,
            mBaseBinding!!.tvConfrim,
            mBaseBinding!!.rlTopContainer,
            mBaseBinding!!.tvComplete
        )
        mBaseBinding!!.seekbarFontSize.setOnSeekChangeListener(this)
        mBaseBinding!!.radioGroup.setOnCheckedChangeListener(this)
        mBaseBinding!!.radioGroup.check(R.id.radio_btn_font)
    }

    /**
     * Makes at most one field editable: 0 is the digest text, 1 is the book info and 2 is the
     * idea. Any other value, such as -1 or 3, makes all three non-focusable.
     */
    fun setEditMode(type: Int) {
        mBaseBinding!!.tvOcrContent.setFocusable(type == 0)
        mBaseBinding!!.tvOcrContent.setFocusableInTouchMode(type == 0)
        if (type == 0) {
            mBaseBinding!!.tvOcrContent.requestFocus()
        }
        // The cursor goes to the length of the trimmed text, which is never past the real length.
        // For example, "abc  " puts the cursor at 3, before the trailing spaces. This runs for
        // every field whatever the type.
        mBaseBinding!!.tvOcrContent.setSelection(mBaseBinding!!.tvOcrContent.text.toString().trim().length)

        mBaseBinding!!.tvIdeaContent.setFocusable(type == 2)
        mBaseBinding!!.tvIdeaContent.setFocusableInTouchMode(type == 2)
        if (type == 2) {
            mBaseBinding!!.tvIdeaContent.requestFocus()
        }
        mBaseBinding!!.tvIdeaContent.setSelection(mBaseBinding!!.tvIdeaContent.text.toString().trim().length)

        mBaseBinding!!.tvBookInfo.setFocusable(type==1)
        mBaseBinding!!.tvBookInfo.setFocusableInTouchMode(type==1)
        if (type==1){
            mBaseBinding!!.tvBookInfo.requestFocus()
        }
        mBaseBinding!!.tvBookInfo.setSelection(mBaseBinding!!.tvBookInfo.text.toString().trim().length)
    }

    /**
     * Index 0 restores the default font, and 1 to 3 each load a bundled asset font. Any other
     * index keeps the previous typeface but still re-applies it.
     */
    override fun onFontSelected(index: Int) {
        when (index) {
            0 -> {
                typeface = null
            }
            1 -> {
                typeface = Typeface.createFromAsset(attachActivity.getAssets(), "fonts/FZHTJW.ttf")
            }
            2 -> {
                typeface = Typeface.createFromAsset(attachActivity.getAssets(), "fonts/FZKTJW.ttf")
            }
            3 -> {
                typeface = Typeface.createFromAsset(attachActivity.getAssets(), "fonts/SHUSONG.ttf")
            }
            else -> {}
        }
        mBaseBinding!!.tvOcrContent.setTypeface(typeface)
    }

    /**
     * back_color is ignored here; only the font color reaches the three text views.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading '#'.
     */
    override fun onColorsSelected(back_color: String, font_color: String) {
        mBaseBinding!!.tvOcrContent.setTextColor(Color.parseColor(font_color))
        mBaseBinding!!.tvBookInfo.setTextColor(Color.parseColor(font_color))
        mBaseBinding!!.tvIdeaContent.setTextColor(Color.parseColor(font_color))
    }

    /**
     * Each value from 0 to 4 shows exactly one panel. Only 4 hides the tab bar, and a value
     * outside 0 to 4 hides every panel but leaves the tabs visible.
     */
    fun showPanel(type: Int) {
        mBaseBinding!!.fontRecy.setVisibility(if (type == 0) View.VISIBLE else View.GONE)
        mBaseBinding!!.rlChangeFontSize.setVisibility(if (type == 1) View.VISIBLE else View.GONE)
        mBaseBinding!!.colorRecy.setVisibility(if (type == 2) View.VISIBLE else View.GONE)
        mBaseBinding!!.typeRecy.setVisibility(if (type == 3) View.VISIBLE else View.GONE)
        mBaseBinding!!.llChangeBg.setVisibility(if (type == 4) View.VISIBLE else View.GONE)
        mBaseBinding!!.llTabLayout.setVisibility(if (type == 4) View.GONE else View.VISIBLE)
    }

    override fun createPresenter(): PreviewPicturePresenter {
        return PreviewPicturePresenter()
    }


    fun getSelectedTab():Int{
        return selectedTab
    }

    fun setSelectedTab(tab:Int){
        selectedTab = tab
    }

    /**
     * Uses only the first entry of the note's data and throws if the list or that entry is null.
     * With digest text the text view shows it; without, the text view is hidden and the digest
     * picture is shown instead.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun showPreview(authorName: String, bookName: String, notebean: NoteBookDeatilsEntiy.NoteBean) {
        val entiy = notebean.data!![0]!!
        if (!StringUtils.isEmpty(entiy.digest)) {
            digestBitmap = AssignmentViewUtils.createTextBitmap(entiy.digest, ConvertUtils.sp2px(16f))
        }
        if (!StringUtils.isEmpty(entiy.digest)) {
            mBaseBinding!!.tvOcrContent.setVisibility(View.VISIBLE)
            mBaseBinding!!.tvOcrContent.setText(entiy.digest)
        } else {
            mBaseBinding!!.tvOcrContent.setVisibility(View.GONE)
            mBaseBinding!!.ivNotePicture.setVisibility(View.VISIBLE)
            // The 4dp corner radius is converted to pixels first. For example, a density of 3
            // gives a 12px radius.
            GlideApp.with(ContextProvider.getInstance().context).load(entiy.digest_pic)
                .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ResLoaderUtils.getResources().getDisplayMetrics()).toInt())).into(mBaseBinding!!.ivNotePicture)
        }
        mBaseBinding!!.tvIdeaContent.setText(entiy.idea)
        // With author "A" and book "B" this reads "- A 《B》-".
        mBaseBinding!!.tvBookInfo.setText("- " + authorName + " 《" + bookName + "》-")
    }

    /** The share dialog's buttons: both share entries send the note (code 2), saving stores it (code 3). */
    override fun onCallBackListener(v: View) {
        // Ids that match neither case are ignored.
        when (v.id) {
            R.id.tv_share_wx, R.id.tv_share_circle_friends -> onShareAction(2)
            R.id.tv_save_alum -> onShareAction(3)
        }
    }

    /**
     * 2 shares, 3 saves, 4 opens the background panel, 5 switches to the type tab, and 6 and 7
     * hide and show the logo view. Any other code does nothing.
     */
    fun onShareAction(type: Int) {
        when (type) {
            2 -> {
                // Captures the whole scroll view content and stores it through MediaStore. If the
                // store returns no path, the method returns without sharing.
                val bitmap = ScreenShotUtil.captureNestedScrollView(mBaseBinding!!.scNoteShare)
                val path = MediaStore.Images.Media.insertImage(attachActivity.getContentResolver(), bitmap, null, null) ?: return
                val uri = Uri.parse(path)
                val intent = Intent()
                // Limits the send intent to a single app package. The chooser wraps this targeted
                // intent.
                intent.setPackage("com.tencent.mm")
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "image/*"
                startActivity(Intent.createChooser(intent, "分享单张图片到指定App"))
            }
            3 -> {
                // Runs the same exit-edit and slide-out sequence as the complete button before
                // saving the capture under a fixed name.
                setEditMode(-1)
                mBaseBinding!!.titleBar.visibility = View.INVISIBLE
                mBaseBinding!!.llEditorContainer.setVisibility(View.GONE)
                mBaseBinding!!.titleBar.startAnimation(slideTopOutAnim)
                mBaseBinding!!.llEditorContainer.startAnimation(slideBottomOutAnim)
                isEditorVisible = false
                PsqUtils.saveScreenshot(attachActivity, ScreenShotUtil.captureNestedScrollView(mBaseBinding!!.scNoteShare), "note_share_preview")
            }
            4 -> {
                // Passing 4 to showPanel shows the background panel and hides the tab bar.
                selectedTab = 4
                setEditMode(-1)
                showPanel(selectedTab)
            }
            5 -> {
                // setEditMode(3) matches none of 0, 1 or 2, so it clears focus on all three
                // fields. If check() then changes the selection, onCheckedChanged switches to edit
                // mode 0.
                selectedTab = 3
                setEditMode(3)
                mBaseBinding!!.radioGroup.check(R.id.radio_btn_type)
            }
            6->{
                mBaseBinding!!.ivShareLogp.setVisibility(View.GONE)
            }
            7->{
                mBaseBinding!!.ivShareLogp.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }

    /**
     * Nothing loads here; data loading happens in initLazyData.
     */
    override fun initData() {
    }

    override fun onBackColorSelected(back_color: String) {
        mBaseBinding!!.llContainer.setBackgroundColor(Color.parseColor(back_color))
    }

    /**
     * Index 0 edits the digest, 2 edits the idea, 3 edits the book info, and 1 makes nothing
     * editable.
     */
    override fun onNoteTypeSelected(index: Int) {
        when (index) {
            3 -> {
                setEditMode(1)
            }
            2 -> {
                setEditMode(2)
            }
            1 -> {
                setEditMode(-1)
            }
            0 -> {
                setEditMode(0)
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the pull-to-refresh after a 100ms delay without reloading any data.
        mBaseBinding!!.commonRefreshLayout.finishRefresh(100)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        val message = "onStartTrackingTouch" + seekBar!!.progress
    }

    override fun onSeeking(seekParams: SeekParams?) {
        val message = "onSeeking" + seekParams!!.progress + "====>" + seekParams.thumbPosition
        // thumbPosition must stay within 0 to 6 to index fontSizes. For example, position 3 sets
        // the digest text to 26sp.
        mBaseBinding!!.tvOcrContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizes[seekParams.thumbPosition].toFloat())
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        val message = "onStopTrackingTouch" + seekBar!!.progress
    }

    /**
     * Maps each tab to selectedTab, and an unknown id leaves it unchanged. For example,
     * radio_btn_color gives 2, then setEditMode(-1) and showPanel(2) reveal the color list.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.radio_btn_font) {
            selectedTab = 0
        } else if (checkedId == R.id.radio_btn_font_size) {
            selectedTab = 1
        } else if (checkedId == R.id.radio_btn_color) {
            selectedTab = 2
        } else if (checkedId == R.id.radio_btn_type) {
            selectedTab = 3
            setEditMode(0)
        }
        // Only the type tab leaves a field editable. Every other tab turns editing off.
        if (!(selectedTab==3)){
            setEditMode(-1)
        }
        showPanel(selectedTab)
    }

    override fun onClick(view: View?) {
        // Tapping the content or the top area toggles the editor. The visibility change comes
        // before each slide animation starts.
        if (view == mBaseBinding!!.llContainer || view == mBaseBinding!!.rlTopContainer) {
            if (!isEditorVisible) {
                mBaseBinding!!.titleBar.visibility = View.VISIBLE
                mBaseBinding!!.llEditorContainer.setVisibility(View.VISIBLE)
                mBaseBinding!!.titleBar.startAnimation(slideTopInAnim)
                mBaseBinding!!.llEditorContainer.startAnimation(slideBottomInAnim)
                isEditorVisible = true
            } else {
                mBaseBinding!!.titleBar.visibility = View.INVISIBLE
                mBaseBinding!!.llEditorContainer.setVisibility(View.GONE)
                mBaseBinding!!.titleBar.startAnimation(slideTopOutAnim)
                mBaseBinding!!.llEditorContainer.startAnimation(slideBottomOutAnim)
                isEditorVisible = false
            }
        }
        // Resets the panels to the font list without changing selectedTab or the checked radio
        // button.
        if (view == mBaseBinding!!.tvConfrim) {
            mBaseBinding!!.colorRecy.setVisibility(View.GONE)
            mBaseBinding!!.rlChangeFontSize.setVisibility(View.GONE)
            mBaseBinding!!.typeRecy.setVisibility(View.GONE)
            mBaseBinding!!.fontRecy.setVisibility(View.VISIBLE)
            mBaseBinding!!.llTabLayout.setVisibility(View.VISIBLE)
            mBaseBinding!!.llChangeBg.setVisibility(View.GONE)
        }
        // Leaves editing and slides the title bar and editor out.
        if (view == mBaseBinding!!.tvComplete) {
            setEditMode(-1)
            mBaseBinding!!.titleBar.visibility = View.INVISIBLE
            mBaseBinding!!.llEditorContainer.setVisibility(View.GONE)
            mBaseBinding!!.titleBar.startAnimation(slideTopOutAnim)
            mBaseBinding!!.llEditorContainer.startAnimation(slideBottomOutAnim)
            isEditorVisible = false
        }
    }

    override fun onLeftClick(view: View?) {
        // The back button closes the hosting activity.
        ActivityManager.finishCurrentActivity()
    }

    /**
     * Returns at once while a previous click is still being handled.
     */
    override fun onRightClick(view: View?) {
        if (isShareShowing) return
        isShareShowing = true
        val activity = attachActivity
        val supportFragmentManager = activity.supportFragmentManager
        if (shareDialog == null) {
            shareDialog = ShareNoteDialog()
        }
        // The isAdded check keeps an already attached dialog from being shown a second time.
        if (shareDialog != null && !shareDialog!!.isAdded) {
            shareDialog!!.show(supportFragmentManager)
        }
        // Allows the share dialog to be opened again once this click has been handled
        Handler().post { isShareShowing = false }
    }

    /**
     * Sets up each of the four lists only once, with the same settings: horizontal layout, snap
     * helper, 20dp transparent dividers including the first and last, and overscroll. Then it
     * reads the arguments and fills the lists.
     */
    override fun initLazyData() {
        if (fontBackgroundAdapter == null) {
            fontBackgroundAdapter = FontBackgroundAdapter()
            mBaseBinding!!.colorRecy.setAdapter(fontBackgroundAdapter)
            mBaseBinding!!.colorRecy.setLayoutManager(LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false))
            mBaseBinding!!.colorRecy.setHasFixedSize(true)
            snapHelper = GallerySnapHelper()
            snapHelper!!.attachToRecyclerView(mBaseBinding!!.colorRecy)
            mBaseBinding!!.colorRecy.addItemDecoration(
                RecyclerViewItemDecoration.Builder(attachActivity)
                    .color(ContextCompat.getColor(ContextProvider.getInstance().application, R.color.transparent))
                    .firstLineVisible(true)
                    .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                    .lastLineVisible(true)
                    .create())
            OverScrollDecoratorHelper.setUpOverScroll(mBaseBinding!!.colorRecy, 1)
            fontBackgroundAdapter!!.setNonNullCallBackListener(this)
        }
        if (fontAdapter == null) {
            fontAdapter = FontAdapter()
            mBaseBinding!!.fontRecy.setAdapter(fontAdapter)
            mBaseBinding!!.fontRecy.setLayoutManager(LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false))
            mBaseBinding!!.fontRecy.setHasFixedSize(true)
            snapHelper = GallerySnapHelper()
            snapHelper!!.attachToRecyclerView(mBaseBinding!!.fontRecy)
            mBaseBinding!!.fontRecy.addItemDecoration(
                RecyclerViewItemDecoration.Builder(attachActivity)
                    .color(ContextCompat.getColor(ContextProvider.getInstance().application, R.color.transparent))
                    .firstLineVisible(true)
                    .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                    .lastLineVisible(true)
                    .create())
            OverScrollDecoratorHelper.setUpOverScroll(mBaseBinding!!.fontRecy, 1)
            fontAdapter!!.setNonNullCallBackListener(this)
        }
        if (noteTypeAdapter == null) {
            noteTypeAdapter = NoteTypeAdapter()
            mBaseBinding!!.typeRecy.setAdapter(noteTypeAdapter)
            mBaseBinding!!.typeRecy.setLayoutManager(LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false))
            mBaseBinding!!.typeRecy.setHasFixedSize(true)
            snapHelper = GallerySnapHelper()
            snapHelper!!.attachToRecyclerView(mBaseBinding!!.typeRecy)
            mBaseBinding!!.typeRecy.addItemDecoration(
                RecyclerViewItemDecoration.Builder(attachActivity)
                    .color(ContextCompat.getColor(ContextProvider.getInstance().application, R.color.transparent))
                    .firstLineVisible(true)
                    .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                    .lastLineVisible(true)
                    .create())
            OverScrollDecoratorHelper.setUpOverScroll(mBaseBinding!!.typeRecy, 1)
            noteTypeAdapter!!.setListener(this)
        }
        if (backgroundAdapter == null) {
            backgroundAdapter = BackgroundAdapter()
            mBaseBinding!!.backgroundRecy.setAdapter(backgroundAdapter)
            mBaseBinding!!.backgroundRecy.setLayoutManager(LinearLayoutManager(attachActivity, RecyclerView.HORIZONTAL, false))
            mBaseBinding!!.backgroundRecy.setHasFixedSize(true)
            snapHelper = GallerySnapHelper()
            snapHelper!!.attachToRecyclerView(mBaseBinding!!.backgroundRecy)
            mBaseBinding!!.backgroundRecy.addItemDecoration(
                RecyclerViewItemDecoration.Builder(attachActivity)
                    .color(ContextCompat.getColor(ContextProvider.getInstance().application, R.color.transparent))
                    .firstLineVisible(true)
                    .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                    .lastLineVisible(true)
                    .create())
            OverScrollDecoratorHelper.setUpOverScroll(mBaseBinding!!.backgroundRecy, 1)
            backgroundAdapter!!.setNonNullCallBackListener(this)
        }
        // The !! throws only when the fragment has no arguments at all. A missing key yields 0
        // rather than null.
        bookId = arguments?.getLong("slipcase_add_note_to_preview_book_id")!!
        currentIndex = arguments?.getInt("slipcase_add_note_to_preview_current_index")!!
        // Requests this page's data. The fragment implements PreviewPictureImpl, whose showPreview
        // renders a page.
        presenter!!.loadPreviewPage(bookId, currentIndex, 1)
        // The same list instance is handed to both the color adapter and the background adapter.
        colorBean = JsonUtils.fromJson(GetJsonDataUtil.getJson(attachActivity, "color_font_and_background.json"), ColorBean::class.java) as ColorBean
        val list = colorBean!!.data!!.toMutableList()
        fontBackgroundAdapter!!.setList(list)
        // Each call adds labels "0" to "3" to indexLabels.
        for (i in 0..3) {
            indexLabels.add(i.toString())
        }
        fontAdapter!!.setList(indexLabels)
        noteTypeAdapter!!.setList(AppGlobal.SlipcaseGlobal.NoteTypeData().getNoteTypeList())
        backgroundAdapter!!.setList(list)
    }

    companion object {
        /**
         * Stores bookId and index under the same keys that initLazyData reads back.
         */
        fun newInstance(
            bookId: Long,
            index: Int,
            totalPages: Int
        ): PictureFragment {
            val pictureFragment = PictureFragment()
            val args = Bundle()
            args.putInt("slipcase_add_note_to_preview_current_index", index)
            args.putLong("slipcase_add_note_to_preview_book_id", bookId)
            pictureFragment.arguments = args
            return pictureFragment
        }
    }
}
