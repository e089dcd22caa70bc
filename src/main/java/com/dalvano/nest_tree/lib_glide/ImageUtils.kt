/*
 * Holds static setup for image loading: init stores the Application and a Loader, and every
 * request then goes through obtainLoader, which throws if init has not run. load turns a possibly
 * null ImageView and a source into a LoaderBuilder. It copies size and scale type, and for a
 * SimpleDraweeView also the placeholder, circle, corner and border settings from the view, then
 * sends the builder with builder.into. loadBitmap builds a request with no view and hands the
 * Bitmap to a listener. getInstance lazily creates one shared instance, whose density cache backs
 * dpToPx.
 */
package com.dalvano.nest_tree.lib_glide

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.dalvano.nest_tree.lib_glide.impl.IResultListener
import com.dalvano.nest_tree.lib_glide.manager.Loader
import com.dalvano.nest_tree.lib_glide.manager.LoaderBuilder
import com.dalvano.nest_tree.lib_glide.widget.SimpleDraweeView

@Suppress("UNUSED")
class ImageUtils {
    /**
     * Cached screen density. Any value at or below zero means it has not been read yet, so
     * getDensity fills it on first use.
     */
    private var density = -1f

    companion object {
        /**
         * Set by init. getDensity reads it, so calling dpToPx before init throws because the
         * lateinit property is unset.
         */
        lateinit var applicationContext: Application
        private lateinit var loader: Loader
        private var instance: ImageUtils? = null

        @JvmStatic
        fun getInstance(): ImageUtils {
            return ensureInstance()!!
        }

        @JvmStatic
        fun obtainLoader(): Loader {
            // Checked here so that a missing init fails with this message instead of a lateinit
            // access error.
            if (!isInitLoader()) {
                throw RuntimeException("Must call ImageLoader.init() first!")
            }
            return loader
        }

        @JvmStatic
        fun init(applicationContext: Application, loader: Loader) {
            this.applicationContext = applicationContext
            this.loader = loader
        }

        private fun ensureInstance(): ImageUtils? {
            if (instance == null) {
                instance = ImageUtils()
            }
            return instance
        }

        private fun isApplicationContextInit(): Boolean {
            return this::applicationContext.isInitialized
        }

        private fun isInitLoader(): Boolean {
            return this::loader.isInitialized
        }

        private fun setInstance(utils: ImageUtils?) {
            instance = utils
        }
    }

    fun loadInto(view: ImageView?, loaderBuilder: LoaderBuilder) {
        loaderBuilder.into(view)
    }

    fun load(
        view: ImageView?,
        url: Any?,
        width: Int? = 0,
        height: Int? = 0,
        isNeedBlur: Boolean? = false,
        defaultImage: Int?,
        isUseDp: Boolean = true
    ) {
        // A null view makes the call a no-op: no request is built or sent.
        if (view == null) return

        val builder = LoaderBuilder().withSource(url)

        //设置宽高
        if (isUseDp) {
            // Size is applied only when both sides are positive, so a width of 100 with a height
            // of 0 leaves the builder at 0 by 0.
            if (width != null && height != null && width > 0 && height > 0) {
                // Converted to pixels: 100 at density 2.0 gives 200.
                builder.width = dpToPx(width.toFloat())
                builder.height = dpToPx(height.toFloat())
            }
        } else {
            if (width != null && height != null && width > 0 && height > 0) {
                builder.width = width
                builder.height = height
            }

        }

        builder.scaleType = view.scaleType

        if (view is SimpleDraweeView) {
            //设置默认图
            val placeholderDrawable = view.placeHolderImage
            // A placeholder set on the view wins, and defaultImage is used only when the view has
            // none.
            if (placeholderDrawable != null) {
                builder.withPlaceholderDrawable(placeholderDrawable)
            } else if (defaultImage != null) {
                builder.withPlaceholderResId(defaultImage)
            }

            //设置圆角/圆形
            if (view.isRoundAsCircle) { //圆形
                builder.withCircle(true)
            } else { //圆角
                val radius = view.roundedCornerRadius
                if (radius > 0) {
                    // The radius goes only to the flagged corners, in the order top-left,
                    // top-right, bottom-right, bottom-left. A radius of 8 with just the top two
                    // corners flagged gives [8, 8, 0, 0].
                    if (view.isRoundTopLeft || view.isRoundTopRight || view.isRoundBottomRight || view.isRoundBottomLeft) {
                        //部分圆角
                        builder.withRoundCornerRadii(
                            floatArrayOf(
                                if (view.isRoundTopLeft) radius.toFloat() else 0f,
                                if (view.isRoundTopRight) radius.toFloat() else 0f,
                                if (view.isRoundBottomRight) radius.toFloat() else 0f,
                                if (view.isRoundBottomLeft) radius.toFloat() else 0f
                            )
                        )
                    } else {
                        //四个圆角
                        builder.withRoundCornerRadii(
                            floatArrayOf(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
                        )
                    }
                } else {
                    // With no shared radius, the view's four per-corner radii are passed on as
                    // they are.
                    builder.withRoundCornerRadii(
                        floatArrayOf(
                            view.roundTopLeftRadius, view.roundTopRightRadius,
                            view.roundBottomRightRadius, view.roundBottomLeftRadius
                        )
                    )
                }
            }

            //设置边框
            val borderWidth = view.borderWidth
            // Border width and color are copied only when the width is positive.
            if (borderWidth > 0) {
                val borderColor = view.borderColor
                builder.borderWidth = borderWidth.toFloat()
                builder.borderColor = borderColor
            }
        } else {
            //不是SimpleDraweeView，也必须设置占位图呀
            if (defaultImage != null) {
                builder.withPlaceholderResId(defaultImage)
            }
        }

        builder.into(view)
    }

    /**
     * 将dp转化为像素值
     */
    fun dpToPx(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.
        return (dpValue * getDensity() + 0.5f).toInt()
    }

    fun getDensity(): Float {
        if (density <= 0) {
            val resources: Resources = applicationContext.resources
            density = resources.displayMetrics.density
        }
        return density
    }

    fun loadBitmap(url: String, width: Int = 0, height: Int = 0, iResult: IResultListener<Bitmap>?) {
        val builder = LoaderBuilder()
            .withUrl(url)
            .withWidth(width)
            .withHeight(height)
            .withLoadListener(iResult)
        // Throws the RuntimeException from obtainLoader if init was never called.
        obtainLoader().load(builder)
    }

}
