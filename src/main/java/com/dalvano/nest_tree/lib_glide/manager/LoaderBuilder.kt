/*
 * Describes one image request as mutable fields set through chained with* methods, each of which
 * returns the same builder. withSource picks the url, uri, file or resId field by the argument's
 * runtime type. into stores the target view and passes the builder to the Loader held by
 * ImageUtils, so ImageUtils.init must run first. Resource ids use Int.MIN_VALUE to mean unset,
 * while sizes and radii use 0, and diskCacheStrategy takes one of the DISK_CACHE_* constants
 * checked by the DiskCache annotation.
 */
package com.dalvano.nest_tree.lib_glide.manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import com.dalvano.nest_tree.lib_glide.ImageUtils
import com.dalvano.nest_tree.lib_glide.impl.IResultListener
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.File
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class LoaderBuilder {
    var url: String? = null//格式为url,@Nullable
    var file: File? = null//格式为file
    var uri: Uri? = null//格式为Uri
    /**
     * Int.MIN_VALUE marks that no resource id is set, though withResId or withSource can also
     * store null here.
     */
    var resId: Int? = Int.MIN_VALUE//格式为 R.drawable.xx

    /**
     * Placeholder and error ids share the Int.MIN_VALUE sentinel for unset.
     */
    var placeholderResId: Int = Int.MIN_VALUE
    var placeholderDrawable: Drawable? = null
    var errorResId: Int = Int.MIN_VALUE
    var errorDrawable: Drawable? = null

    var targetView: ImageView? = null
    var scaleType: ScaleType? = null
    /**
     * 0 means no explicit size, and ImageUtils.load only writes positive pairs.
     */
    var width: Int = 0
    var height: Int = 0
    var diskCacheStrategy: Int = DISK_CACHE_NONE
    var isSkipMemory:Boolean=false
    var isCircle: Boolean = false
    var fadeDuration: Int = 0
    var isAsBitmap: Boolean = false
    var transformations: MutableList<BitmapTransformation>? = null
    var blurSampleSize: Float = 0.toFloat()
    var blurRadius: Int = 0
    var roundCornerRadius: Float = 0.toFloat()
    /**
     * Holds four radii in the order top-left, top-right, bottom-right, bottom-left, as
     * ImageUtils.load fills them.
     */
    var roundCornerRadii: FloatArray? = null
    var borderWidth: Float = 0.toFloat()
    var borderColor: Int = android.R.color.white
    // Resource Listener
    var loadListener: IResultListener<Bitmap>? = null

    fun withLoadListener(loadListener: IResultListener<Bitmap>?): LoaderBuilder {
        this.loadListener = loadListener
        return this
    }

    fun withUri(uri: Uri?): LoaderBuilder {
        this.uri = uri
        return this
    }

    fun withFile(file: File?): LoaderBuilder {
        this.file = file
        return this
    }

    fun withResId(resId: Int?): LoaderBuilder {
        this.resId = resId
        return this
    }

    /**
     * Only the matching field is set, and the others keep earlier values. Any argument that is not
     * a String, Uri or File is cast to Int?, so 42 sets resId to 42, null sets resId to null, and
     * a value of another type throws ClassCastException.
     */
    fun withSource(obj: Any?): LoaderBuilder {
        return when (obj) {
            is String -> withUrl(obj)      //Url
            is Uri -> withUri(obj)         //Uri
            is File -> withFile(obj)       //File
            else ->
                withResId(obj as Int?)         //ResId
        }
    }

    fun withUrl(url: String?): LoaderBuilder {
        this.url = url
        return this
    }

    fun withWidth(width: Int?): LoaderBuilder {
        // The argument must be non-null, since null throws NullPointerException at the assertion.
        this.width = width!!
        return this
    }

    fun withHeight(height: Int?): LoaderBuilder {
        this.height = height!!
        return this
    }

    fun withSize(width: Int, height: Int): LoaderBuilder {
        this.width = width
        this.height = height
        return this
    }

    fun withPlaceholderResId(placeholderResId: Int): LoaderBuilder {
        this.placeholderResId = placeholderResId
        return this
    }

    fun withPlaceholderDrawable(placeholderDrawable: Drawable?): LoaderBuilder {
        this.placeholderDrawable = placeholderDrawable
        return this
    }

    fun withRoundCornerRadius(roundCornerRadius: Float): LoaderBuilder {
        this.roundCornerRadius = roundCornerRadius
        return this
    }

    fun withRoundCornerRadii(roundCornerRadii: FloatArray): LoaderBuilder {
        this.roundCornerRadii = roundCornerRadii
        return this
    }

    fun withScaleType(scaleType: ScaleType?): LoaderBuilder {
        this.scaleType = scaleType
        return this
    }

    fun addTransformation(bitmapTransformation: BitmapTransformation): LoaderBuilder {
        if (transformations == null) {
            // The list is created on the first add, and later calls append in call order.
            transformations = ArrayList(1)
        }
        transformations!!.add(bitmapTransformation)
        return this
    }

    fun withAsBitmap(asBitmap: Boolean): LoaderBuilder {
        isAsBitmap = asBitmap
        return this
    }

    fun withBlur(blurSampleSize: Float, blurRadius: Int): LoaderBuilder {
        this.blurSampleSize = blurSampleSize
        this.blurRadius = blurRadius
        return this
    }

    fun withBorderColor(@ColorInt borderColor: Int?): LoaderBuilder {
        // The parameter is nullable in type but asserted non-null, so passing null throws.
        this.borderColor = borderColor!!
        return this
    }

    fun withBorderWidth(borderWidth: Int?): LoaderBuilder {
        // The integer width is stored as a float for the loader.
        this.borderWidth = borderWidth!!.toFloat()
        return this
    }

    fun withCircle(isCircle: Boolean): LoaderBuilder {
        this.isCircle = isCircle
        return this
    }

    /**
     * With source retention, the DiskCache check happens only at lint time, and any Int is
     * accepted at runtime.
     */
    fun withDiskCacheStrategy(@DiskCache diskCache: Int): LoaderBuilder {
        this.diskCacheStrategy = diskCache
        return this
    }

    fun withErrorResId(errorResId: Int): LoaderBuilder {
        this.errorResId = errorResId
        return this
    }

    fun withErrorDrawable(errorDrawable: Drawable?): LoaderBuilder {
        this.errorDrawable = errorDrawable
        return this
    }

    fun withFadeDuration(fadeDuration: Int): LoaderBuilder {
        this.fadeDuration = fadeDuration
        return this
    }

    fun withBitmapConfig(format: Bitmap.Config?): LoaderBuilder {
        this.format = format
        return this
    }

    var format: Bitmap.Config? = null

    fun withSkipMemory(skipMemory: Boolean): LoaderBuilder {
        isSkipMemory = skipMemory
        return this
    }

    fun into(imageView: ImageView?) {
        // The target is set before load so the loader sees it, and obtainLoader throws if
        // ImageUtils.init has not run.
        this.targetView = imageView
        ImageUtils.obtainLoader().load(this)
    }

    /******************************** Annotation  */
    @IntDef(DISK_CACHE_NONE, DISK_CACHE_SOURCE, DISK_CACHE_RESULT, DISK_CACHE_AUTOMATIC, DISK_CACHE_ALL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DiskCache

    /**
     * Values 0 to 4 match the list in the DiskCache IntDef, and DISK_CACHE_NONE is the default for
     * diskCacheStrategy.
     */
    companion object {
        /**
         * 不使用磁盘缓存
         */
        const val DISK_CACHE_NONE = 0
        /**
         * 只存储原始图片
         */
        const val DISK_CACHE_SOURCE = 1
        /**
         * 只缓存转换后的图片
         */
        const val DISK_CACHE_RESULT = 2
        /**
         * 自动检测
         */
        const val DISK_CACHE_AUTOMATIC = 3
        /**
         * 存储原图和转换后的图片
         */
        const val DISK_CACHE_ALL = 4
    }
}
