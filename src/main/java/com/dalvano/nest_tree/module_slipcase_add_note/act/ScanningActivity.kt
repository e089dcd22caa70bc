/*
 * Scans a QR code either from the live camera preview or from an image picked in the gallery, then
 * forwards the decoded text to one of two screens depending on where the scan was started. The
 * scan view is started in onStart and onResume, stopped in onStop and released in onDestroy.
 * initView registers this activity as the scan view's delegate, so both camera and gallery decodes
 * end in onScanQRCodeSuccess. The mode field, set in initData, picks the target: nonzero opens the
 * sell-book route, and zero opens SearchListActivity through the shared BundleAction.EMPTY_BUNDLE.
 * Every result, including a null one, vibrates and then closes the current activity.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View

import androidx.core.content.ContextCompat


import cn.bingoogolapple.qrcode.core.QRCodeView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActScanningBinding
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlin.jvm.JvmField

@Route(path = "/add_note/ScanningActivity")
class ScanningActivity : AppActivity<ActScanningBinding?, AppPresenter<*>?>(),
    QRCodeView.Delegate {

    /**
     * Filled by the router from the extra of the same name; any nonzero value forces mode 1 in
     * initData.
     */
    @JvmField
    @Autowired(name = "slipcase_home_go_scan")
    var goScan = 0

    /** 来源，0：记一笔搜索，1：首页扫码  */
    private var mode = 0
    private val threadPool = ThreadManager.getThreadPool()

    /** 图片选择  */
    @SingleClick
    override fun onRightClick(view: View?) {
        openPictureSelector(this@ScanningActivity, view)
    }

    /**
     * The picker's result comes back through onActivityResult under the second request code, where
     * each chosen image is decoded.
     */
    private fun openPictureSelector(activity: ScanningActivity, view: View?) {
        PictureSelectorUtils.openCameraOrGallery(
            activity, null,
            AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond(), 1, null, false
        )
    }

    /**
     * 震动
     */
    private fun vibrate2() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200) // 震动0.2秒
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    override fun isSwipeBackEnabled(): Boolean {
        // Inverts whatever the base class reports, so this screen's swipe-back setting is the
        // opposite of the default.
        return !super.isSwipeBackEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_scanning
    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    fun getStatusBarColor(): Int {
        return R.color.common_text_color
    }

    override fun initData() {
        if (goScan != 0) {
            /** 首页点击扫描  */
            mode = 1
        } else {
            // Without the router extra, mode comes from the shared bundle's "slipcase_home_search"
            // key, and falls back to 0 (the note search) when the key is absent.
            mode = BundleAction.EMPTY_BUNDLE!!.getInt("slipcase_home_search", 0)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Only the light theme gets the dark title bar with white title and right text; in dark
        // mode the base colours are kept.
        if (!DarkModeUtils.isDarkMode(this)) {
            titleBar.setBackgroundColor(
                ContextCompat.getColor(getActivity(), R.color.common_text_color)
            )
            titleBar.setTitleColor(
                ContextCompat.getColor(getActivity(), R.color.white)
            )
            titleBar.setRightColor(
                ContextCompat.getColor(getActivity(), R.color.white)
            )
        }
        titleBar.setLineVisible(false)
        setLeftIcon(
            resources.getDrawable(
                R.mipmap.ic_common_title_white_close,
                null
            )
        )
        setTitle("扫描二维码")
        setRightTitle("相册")
        // Decodes codes found anywhere in the preview, not only inside the drawn scan box.
        mViewBinding!!.scanView.getScanBoxView().setOnlyDecodeScanBoxArea(false)
        // Routes every decode, whether from the camera or from decodeQRCode, to
        // onScanQRCodeSuccess below.
        mViewBinding!!.scanView.setDelegate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled the same way: each selected image path is decoded, and a
        // cancelled or empty pick returns without decoding.
        if (resultCode == RESULT_OK) {
            val mSelectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeFirst()) {
                if (mSelectList == null || mSelectList.size == 0) {
                    return
                }
                for (media in mSelectList) {
                    mViewBinding!!.scanView.decodeQRCode(media.realPath)
                }
            } else if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond()) {
                if (mSelectList == null || mSelectList.size == 0) {
                    return
                }
                for (media in mSelectList) {
                    mViewBinding!!.scanView.decodeQRCode(media.realPath)
                }
            }
        }
    }

    override fun onDestroy() {
        // The scan view is released before super.onDestroy runs.
        mViewBinding!!.scanView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Camera and spotting are started here and again in onResume, so scanning restarts after
        // the picker closes or the app returns from the background.
        mViewBinding!!.scanView.startCamera()
        mViewBinding!!.scanView.startSpotAndShowRect()
    }

    override fun onStop() {
        // Frees the camera while the screen is hidden; onStart turns it back on.
        mViewBinding!!.scanView.stopCamera()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (mViewBinding!!.scanView != null) {
            mViewBinding!!.scanView.startCamera()
            mViewBinding!!.scanView.startSpotAndShowRect()
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}
    override fun onScanQRCodeSuccess(result: String?) {
        if (result != null) {
            // 处理识别结果
            if (mode != 0) {
                // Mode 1 (home scan) sends the text under "slipcase_home_search_name" to the
                // sell-book route.
                val bundle = Bundle()
                bundle.putString("slipcase_home_search_name", result)
                NAV.openFromActivityWithBundle(this, "/home/SellBookActivity", 0, 0, bundle)
            } else {
                val intent = Intent()
                intent.setClass(this@ScanningActivity, SearchListActivity::class.java)
                // The search text is put into the shared BundleAction.EMPTY_BUNDLE, the same
                // bundle from which SearchListActivity.initView reads
                // "slipcase_add_note_search_content".
                val bundle = BundleAction.EMPTY_BUNDLE
                bundle!!.putString("slipcase_add_note_search_content", result)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else ToastUtils.show("识别失败")
        // Runs for a decoded result and for a null one alike: the phone vibrates for 200 ms, then
        // the current activity is finished.
        vibrate2()
        ActivityManager.finishCurrentActivity()
    }

    override fun onScanQRCodeOpenCameraError() {}

}
