/*
 * Renders Android views into Bitmaps, including scrolling containers whose content is taller than
 * the screen. The ListView and RecyclerView paths build a view for every adapter row off-screen
 * and measure it at the list's width with unbounded height. They grab each row's drawing cache,
 * sum the heights, then paint the row bitmaps top to bottom onto one ARGB_8888 bitmap. The
 * NestedScrollView path sizes its bitmap from the children's laid-out heights and draws the whole
 * view once. The plain view, WebView and Activity paths draw or crop from the drawing cache and
 * then switch the cache off again.
 */
package com.dalvano.nest_tree.lib_base.utils.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.View
import android.webkit.WebView
import android.widget.ListView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds no state of its own; every call works only on the view it is given and returns a newly
 * made bitmap.
 */
object ScreenShotUtil {
    /**
     * 截取ListView
     */
    fun captureListView(listView: ListView): Bitmap? {
        val adapter = listView.adapter //获取适配器
        val itemCount = adapter.count //计算数量
        var height = 0 //获取总高度
        val bitmaps: MutableList<Bitmap> =
            ArrayList() //每个item视图的cacheBitmap集合
        //组合生成ListView长截图
        val listViewWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)

        // Each row gets a fresh view, since convertView is null, and is measured with an EXACTLY
        // width and an UNSPECIFIED height so it takes its natural height; for example, rows of
        // 120, 80 and 120 px give a height of 320.
        for (i in 0 until itemCount) { //循环计算整个listView的长截图高度
            val view: View = adapter.getView(i, null, listView) //获取item的view
            view.measure(
                listViewWidthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // The row's background is set to white before its cache is built, so the captured
            // pixels have a solid background behind the row content.
            view.setBackgroundColor(Color.parseColor("#FFFFFF"))
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            // The cache bitmap is kept in order in the list, and it is recycled once it has been
            // copied into the combined bitmap below.
            bitmaps.add(view.drawingCache)
            height += view.measuredHeight
        }
        // If the list has no rows, the height stays 0 and no bitmap is made.
        if (height == 0) return null
        // One bitmap as tall as all rows together; rows are painted at running offsets, which for
        // the heights above are 0, 120 and 200.
        val bigBitmap = Bitmap.createBitmap(
            listView.measuredWidth, height, Bitmap.Config.ARGB_8888
        )
        val bigCanvas = Canvas(bigBitmap)
        val paint = Paint()
        var iHeight = 0 // 记录每个bitmap的高度
        for (bmp in bitmaps) {
            bigCanvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
            iHeight += bmp.height
            bmp.recycle()
        }
        return bigBitmap
    }

    /**
     * 截取RecyclerView
     */
    fun captureRecyclerView(recyclerView: RecyclerView): Bitmap? {
        val adapter = recyclerView.adapter
        var bitmap: Bitmap? = null
        if (adapter != null) {
            val size = adapter.itemCount
            var height = 0
            val paint = Paint()
            // The maximum heap in KB, one eighth of which is passed as the LruCache maxSize.
            val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            // Use 1/8th of the available memory for this memory cache.
            val cacheSize = maxMemory / 8
            val bitmaCache = LruCache<String, Bitmap>(cacheSize)

            for (i in 0 until size) {
                // A new holder is created and bound for each position using that item's view type,
                // so rows are rendered without using the RecyclerView's attached children.
                val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
                adapter.onBindViewHolder(holder, i)
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        recyclerView.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                holder.itemView.layout(
                    0, 0, holder.itemView.measuredWidth,
                    holder.itemView.measuredHeight
                )
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                val drawingCache = holder.itemView.drawingCache

                // Each row's cache is stored under its position as a string key, such as "0" or
                // "1", so the second loop can fetch the rows back in adapter order.
                drawingCache?.let {
                    bitmaCache.put(i.toString(), it)
                }
                height += holder.itemView.measuredHeight
            }
            if (height == 0) return null
            bitmap =
                Bitmap.createBitmap(recyclerView.measuredWidth, height, Bitmap.Config.ARGB_8888)
            val bigCanvas = Canvas(bitmap)
            // Only a solid ColorDrawable background is painted under the rows; any other
            // background leaves the area behind the rows transparent.
            val lBackground = recyclerView.background
            if (lBackground is ColorDrawable) {
                val lColor = lBackground.color
                bigCanvas.drawColor(lColor)
            }
            var total = 0
            // Rows are stacked in adapter order, each at the running sum of the earlier bitmaps'
            // heights, and each is recycled once drawn.
            for (i in 0 until size) {
                val bitmap1 = bitmaCache[i.toString()]
                bigCanvas.drawBitmap(bitmap1, 0f, total.toFloat(), paint)
                total += bitmap1.height
                bitmap1.recycle()
            }
        }
        return bitmap
    }

    /**
     * 截取NestedScrollView
     */
    fun captureNestedScrollView(scrollView: NestedScrollView): Bitmap? {
        var height = 0
        val childCount = scrollView.childCount
        // The height is the sum of the children's current laid-out heights, so the view must
        // already be laid out; for example, one 2400 px child gives a 2400 px bitmap.
        for (i in 0 until childCount) {
            val child = scrollView.getChildAt(i)
            height += child.height
            child.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        val bitmap = Bitmap.createBitmap(
            scrollView.width,
            height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The scroll view draws itself into a canvas as tall as its children combined, which
        // leaves room for content below the visible area.
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 截取View
     */
    fun captureView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // The view is measured again at exactly its current size and laid out at its x and y, so
        // the crop below uses matching measured dimensions.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // The drawing cache is cropped from its top-left corner to the measured width and height.
        val bitmap = Bitmap.createBitmap(
            view.drawingCache,
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        )
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * 截取WebView
     */
    fun captureWebView(webView: WebView): Bitmap? {
        // Measuring with UNSPECIFIED in both directions lets the WebView take whatever size it
        // asks for, and that size then sets the bitmap dimensions.
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        webView.layout(
            0, 0, webView.measuredWidth,
            webView.measuredHeight
        )
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()
        val bitmap =
            Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val height = webView.measuredHeight
        canvas.drawBitmap(bitmap, 0f, height * 1f, paint)
        // The WebView draws itself straight into the new bitmap's canvas.
        webView.draw(canvas)
        webView.isDrawingCacheEnabled = false
        webView.destroyDrawingCache()
        return bitmap
    }

    /**
     * 截取Activity
     * @param isShowStatusBar 是否包含状态栏
     */
    fun captureActivity(activity: Activity, isShowStatusBar: Boolean): Bitmap? {
        val view = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap: Bitmap = if (isShowStatusBar) {
            // With the status bar included, the whole decor view cache is cropped to its measured
            // size.
            Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        } else {
            // The visible display frame's top edge lies below the status bar, so rows from
            // frame.top down to the display height are kept; for example, a 2400 px display with a
            // frame top of 72 gives a bitmap 2328 px tall.
            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)
            val display = activity.windowManager.defaultDisplay
            Bitmap.createBitmap(
                view.drawingCache, 0, frame.top, display.width, display.height - frame.top
            )
        }
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }
}
