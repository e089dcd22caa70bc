/*
 * Serves as a base for presenters of a view of type V, and holds the view only through a weak
 * reference so the presenter does not keep the screen in memory. Each add method runs the upstream
 * of an Observable on the RxJava io scheduler and delivers the results on the Android main thread.
 * It stores the resulting disposable in one CompositeDisposable that is created on first use. The
 * file variants first write the ResponseBody to disk on io, using the observer's own save method.
 * Call setView before getView, and call detachView when the view goes away, which disposes every
 * pending stream.
 */
package com.dalvano.nest_tree.common.app

import android.content.Context
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.parms.ParamsMap
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField
import okhttp3.ResponseBody

/**
 * app -> presenter base
 */
abstract class AppPresenter<V : IBaseView> {
    /**
     * Holds the view given to setView; it is null before that call and after detachView.
     */
    @JvmField
    var viewRef: Reference<V>? = null

    @JvmField
    var context: Context? = null

    /** The context under the name presenters set it by. */
    var mContext: Context?
        get() = context
        set(value) {
            // Both property names share this one backing field, so a write through either name is
            // seen through the other.
            context = value
        }

    @JvmField
    var params: Map<String, Any?>? = ParamsMap.resetParams()

    /**
     * Created lazily by the add methods and reset to null by dispose.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * True only when a view was set and the garbage collector has not yet cleared it; check this
     * before calling getView.
     */
    open val isViewAttached: Boolean
        get() = viewRef != null && viewRef!!.get() != null

    fun dispose() {
        if (disposables != null) {
            disposables!!.dispose()
            // A disposed CompositeDisposable disposes anything added to it later, so the field is
            // nulled and the next add method builds a fresh one.
            disposables = null
        }
    }

    fun <T : Any> addDisposable(observable: Observable<T>, observer: DisposableObserver<T>) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        /*第一步：初始化Observable*/disposables!!.add(observable /*第二步：设置线程*/.subscribeOn(Schedulers.io()) /*第三步：设置订阅*/.observeOn(AndroidSchedulers.mainThread()) /*第四步：订阅*/.subscribeWith(observer /*第五步：返回结果*/))
    }

    /**
     * The map step runs on io, so saveResumableFile does the disk write off the main thread, with
     * currentLength passed through unchanged; the File it returns then reaches the same observer
     * on the main thread.
     */
    fun addResumableFileDisposable(
        observable: Observable<ResponseBody>,
        destDir: String,
        fileName: String,
        currentLength: Long,
        fileFileDownLoadObserver: FileDownLoadObserver<File>,
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        /*第一步：初始化Observable*/disposables!!.add(
            observable /*第二步：设置线程*/.subscribeOn(Schedulers.io()) /*第三步：设置IO线程并保存文件*/.observeOn(Schedulers.io())
                .map { responseBody ->
                    fileFileDownLoadObserver.saveResumableFile(
                        responseBody,
                        destDir,
                        fileName,
                        currentLength
                    )
                } /*第四步：设置订阅*/.observeOn(AndroidSchedulers.mainThread()) /*第五步：订阅*/.subscribeWith(fileFileDownLoadObserver)
        )
    }

    open fun addFileDisposable(
        observable: Observable<ResponseBody>,
        destDir: String,
        fileName: String,
        fileFileDownLoadObserver: FileDownLoadObserver<File>,
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        /*第一步：初始化Observable*/disposables!!.add(
            observable
                /*第二步：设置线程*/
                .subscribeOn(Schedulers.io()) /*第三步：设置IO线程并保存文件*/
                .observeOn(Schedulers.io())
                .map { responseBody -> fileFileDownLoadObserver.saveFile(responseBody, destDir, fileName) }
                /*第四步：设置订阅*/.observeOn(AndroidSchedulers.mainThread()) /*第五步：订阅*/
                .subscribeWith(fileFileDownLoadObserver)
        )
    }

    /**
     * Behaves the same as addDisposable: the upstream runs on io, the observer is called on the
     * main thread, and the disposable joins the shared composite.
     */
    fun <T : Any> addSubscription(observable: Observable<T>, observer: DisposableObserver<T>) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        /*第一步：初始化Observable*/disposables!!.add(observable /*第二步：设置线程*/.subscribeOn(Schedulers.io()) /*第三步：设置订阅*/.observeOn(AndroidSchedulers.mainThread()) /*第四步：订阅*/.subscribeWith(observer /*第五步：返回结果*/))
    }

    fun attach(context: Context?) {
    }

    fun setView(view: V) {
        viewRef = WeakReference(view)
    }

    /**
     * fun：IMvpView 解绑
     * 避免内存泄漏
     *
     * @return void
     */
    fun detachView() {
        // Disposing first stops in-flight streams from calling back into a view that is being
        // released.
        dispose()
        if (viewRef != null) {
            viewRef!!.clear()
            viewRef = null
        }
    }

    /**
     * fun 获取 view 实例
     *
     * @return IMvpView
     */
    open fun getView(): V {
        // Throws NullPointerException when no view is set or when the view has been collected.
        return viewRef!!.get()!!
    }

    /** The view under the property name Kotlin presenters read it by. */
    val view: V
        /**
         * Naming the JVM getter view keeps it from clashing with the getView function, since both
         * would otherwise compile to the same getView signature.
         */
        @JvmName("view") get() = getView()

    companion object {
        private const val TAG = "AppPresenter"
    }
}
