/*
 * Gathers file, stream and bitmap helpers: decoding images from paths, bytes, streams and content
 * URIs, scaling and JPEG-compressing bitmaps, and writing streams, bytes, bitmaps and strings to
 * files. Most methods catch their own exceptions and signal failure with a null or false result, a
 * printed stack trace or a log line instead of throwing. readStreamToBytes and readStreamToString
 * close the stream they are given, while saveStreamToFile leaves its input open for the caller.
 * The methods share no state; order matters only where one feeds another, as uriToBitmap reads
 * bytes with readStreamToBytes and then decodes them with decodeBytes.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import com.orhanobut.logger.Logger

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import java.nio.charset.Charset

/**
 * Holds no fields, so instance methods behave the same on any new instance.
 */
class FileUtil {

    /**
     * Width and height are scaled independently to exactly dstWidth by dstHeight, so aspect ratio
     * is not kept: 4000x3000 to 800x800 gives scaleW 0.2 and scaleH about 0.267, and the result is
     * written as JPEG at quality mQuality.
     */
    fun compressImage(
        sourcePath: String?,
        desPath: String?,
        dstWidth: Int,
        dstHeight: Int,
        mQuality: Int
    ) {
        try {
            val bitmap = BitmapFactory.decodeFile(sourcePath)
            val w = bitmap.width
            val h = bitmap.height
            val scaleW = (dstWidth.toFloat()) / w
            val scaleH = (dstHeight.toFloat()) / h
            val matrix = Matrix()
            matrix.postScale(scaleW, scaleH)
            val resizeBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false)
            val desFile = File(desPath)
            val out = FileOutputStream(desFile)
            if (resizeBitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, out)) {
                out.flush()
                out.close()
            }
            // Both bitmaps are checked before recycling because createBitmap may return the source
            // bitmap itself when the matrix changes nothing, and then the second check finds it
            // already recycled.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            if (!resizeBitmap.isRecycled) {
                resizeBitmap.recycle()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun loadBitmap(path: String?): Bitmap {
        return BitmapFactory.decodeFile(path)
    }

    /**
     *  把输入流中的数据保存到文件
     */
    fun saveStreamToFile(
        path: String?,
        fileName: String,
        input: InputStream,
        myDialog: ProgressDialog
    ): File? {
        var file: File? = null
        var os: OutputStream? = null
        try {
            // ensureDirectory creates only the last path segment, so the parent of path has to
            // exist already.
            ensureDirectory(path)
            file = createFile(path, fileName)
            // Copies in 4 KB chunks and sets the dialog's progress to the running byte total after
            // each one, so the bar fills correctly only when the caller has set the dialog's max
            // in bytes.
            val buffer = ByteArray(4 * 1024)
            os = FileOutputStream(file)
            var len = 0
            var length = 0
            while ((input.read(buffer).also { len = it }) != -1) {
                os.write(buffer, 0, len)
                length += len
                myDialog.progress = length
            }
            os.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        // After a copy error the file is still returned, holding whatever bytes were written
        // before the failure.
        return file
    }

    // 生成文件
    private fun createFile(path: String?, fileName: String?): File? {
        // Returns the file whether it was just created or already existed; any exception while
        // creating yields null.
        var file: File? = null
        try {
            file = File(path, fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    // 打开URL连接的输入流
    fun openUrlStream(path: String?): InputStream? {
        // A malformed URL or a failed connection is printed and gives null; a returned stream
        // belongs to the caller to close.
        var inputStream: InputStream? = null
        try {
            val url = URL(path)
            val con = url.openConnection()
            inputStream = con.getInputStream()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputStream
    }

    companion object {

        // 判断目录是否存在，不存在则创建
        fun ensureDirectory(path: String?): Boolean {
            // Returns true only when the directory already existed; after creating it, or failing
            // to, the result is false, so it does not report whether mkdir succeeded.
            var flag = false
            val file = File(path)
            if (!file.exists()) {
                file.mkdir()
            } else {
                flag = true
            }
            return flag
        }

        // inputStream转byte[]
        fun readStreamToBytes(inputStream: InputStream?): ByteArray? {
            // Reads to the end in 5 KB chunks; a null stream throws at the !! and, like any read
            // error, is swallowed so null is returned. A non-null stream is closed in every case.
            var result: ByteArray? = null
            val bos = ByteArrayOutputStream()
            try {
                val buff = ByteArray(5 * 1024)
                var len = 0
                while ((inputStream!!.read(buff).also { len = it }) != -1) {
                    bos.write(buff, 0, len)
                }
                result = bos.toByteArray()
            } catch (e: Exception) {
            } finally {
                try {
                    bos.close()
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        // 共用
        fun decodeBytes(all: ByteArray?): Bitmap? {
            var b: Bitmap? = null
            try {
                // Inputs over 1048576 bytes decode with inSampleSize 5, which the platform rounds
                // down to a power of two, so a 4000x3000 image comes back at 2000x1500. Null
                // input, out-of-memory and decode errors all give null.
                if (all!!.size > 1024 * 1024) {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 5
                    b = BitmapFactory.decodeByteArray(all, 0, all.size, options)
                } else {
                    b = BitmapFactory.decodeByteArray(all, 0, all.size)
                }
            } catch (err: OutOfMemoryError) {

            } catch (e: Exception) {

            }
            return b
        }

        fun decodeStream(input: InputStream?): Bitmap {
            return BitmapFactory.decodeStream(input)
        }
        // inputStream转String
        fun readStreamToString(inStream: InputStream?): String? {
            if (inStream == null) {
                return null
            }
            var bufferReader: BufferedReader? = null
            try {
                bufferReader = BufferedReader(InputStreamReader(inStream, "UTF-8"))
                val resultBuffer = StringBuffer()
                var line: String? = ""
                while ((bufferReader.readLine().also { line = it }) != null) {
                    resultBuffer.append(line)
                }
                return resultBuffer.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bufferReader!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        //缩放Bitmap到屏幕的宽度
        fun scaleBitmapToWidth(bitmap: Bitmap?, screenWidth: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            val w = bitmap.width
            val h = bitmap.height
            // Integer math sets the new height: a 1500x1000 bitmap at screenWidth 720 gives 720 *
            // 1000 / 1500 = 480, so both axes scale by 0.48 and aspect ratio is kept.
            val newHeight = screenWidth * h / w
            val scaleWidth = screenWidth.toFloat() / w
            val scaleHeight = newHeight.toFloat() / h
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            val newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
            // The source bitmap is recycled here, so callers must not draw it afterwards and
            // should hold on to the returned one.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return newbm
        }

        //缩放Bitmap到屏幕的高度
        fun scaleBitmapToHeight(bitmap: Bitmap?, screenHeight: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            val w = bitmap.width
            val h = bitmap.height
            // Same as the width case with height fixed: a 1000x2000 bitmap at screenHeight 1600
            // gives newWidth 1600 * 1000 / 2000 = 800 and a scale of 0.8 on both axes; the source
            // is recycled too.
            val newWidth = screenHeight * w / h
            val scaleWidth = newWidth.toFloat() / w
            val scaleHeight = screenHeight.toFloat() / h
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            val newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return newbm
        }

        //将byte[]转换成文件
        fun writeBytesToFile(data: ByteArray?, filePath: String?, fileName: String?) {
            val path = File(filePath)
            val file = File(filePath, fileName)
            // Any existing file is deleted first, so the bytes replace old content rather than
            // adding to it; missing parent directories are then created and data is written in one
            // call.
            file.delete()
            var out: FileOutputStream? = null
            try {
                if (!path.exists()) {
                    path.mkdirs()
                }
                file.createNewFile()
                out = FileOutputStream(file)
                out.write(data)
                out.close()
            } catch (e: IOException) {
                // Failures are only logged by message; when the exception has no message nothing
                // is logged.
                val msg = e.message
                if (msg != null) {
                    Logger.e(msg)
                }
            }
        }

        //把bitmap图片保存到本地
        fun saveBitmap(bmp: Bitmap, filePath: String, filename: String): Boolean {
            // Always JPEG at quality 100, whatever extension the filename carries.
            val format = Bitmap.CompressFormat.JPEG
            val quality = 100
            var stream: OutputStream? = null
            var fileDir = File(filePath)

            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            try {
                // Any old file is removed first. If the stream cannot open, it stays null and
                // false is returned.
                val fullPath = "$filePath${File.separator}$filename"
                fileDir = File(fullPath)
                if (fileDir.exists()) {
                    fileDir.delete()
                }
                try {
                    fileDir.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                stream = FileOutputStream(fullPath)
            } catch (e: FileNotFoundException) {
                val msg = e.message
                if (msg != null) {
                    Logger.e(msg)
                }
            }

            // use closes the stream even if compress throws, and the result is compress's own
            // success flag.
            return stream?.use { bmp.compress(format, quality, it) } ?: false
        }

        //缩小bitmap
        fun scaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
            val width = bmp.width
            val height = bmp.height
            val matrix = Matrix()
            // Scales both axes by the same factor with filtering, so 0.5 on 800x600 gives 400x300;
            // unlike scaleBitmapToWidth and scaleBitmapToHeight, the source bitmap is not
            // recycled.
            matrix.postScale(scale, scale)
            val filter = true
            val bitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, filter)
            return bitmap
        }

        //将uri对应的内容转换为bitmap
        fun uriToBitmap(context: Context, uri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val resolver = context.contentResolver
                // The whole content is read into memory before decoding, so the 1 MB subsampling
                // rule in decodeBytes applies. An unresolvable URI or read failure prints and
                // yields null.
                val `is` = resolver.openInputStream(Uri.parse(uri.toString()))
                val data = readStreamToBytes(`is`)
                return decodeBytes(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }
        /**
         *
         * 此方法是读取asset里面的任意文件在转化为string
         */
        @JvmStatic
        fun readAssetFile(context: Application, fileName: String?): String? {
            // When opening the asset throws IOException the initial empty string is returned,
            // while a read failure inside readStreamToString gives null, so callers can see either
            // value on failure. @JvmStatic lets Java call this on the class directly.
            var result: String? = ""
            try {
                val am = context.assets
                val `is` = am.open(fileName!!)
                result = readStreamToString(`is`)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * 将字符串写入文件
         *
         * @param content 文本内容
         */
        fun writeStringToFile(
            path: String,
            fileName: String,
            content: String?,
            append: Boolean
        ) {
            ensureDirectory(path) //创建目录
            val docPath = "$path${File.separator}$fileName"
            //生成文件
            try {
                var file = File(docPath)
                if (!file.exists()) {
                    file.createNewFile()
                    file = File(docPath)
                }

                val input: InputStream? = stringToStream(content)
                // append true adds to the end of an existing file; false truncates it as soon as
                // this stream opens.
                val os: OutputStream = FileOutputStream(file, append)
                var len = 0
                val buffer = ByteArray(4 * 1024)
                // For null or blank content stringToStream returns null and the !! throws into the
                // catch below, so nothing is written; with append false the file has already been
                // truncated by then, so blank content empties it.
                while ((input!!.read(buffer).also { len = it }) != -1) {
                    os.write(buffer, 0, len)
                }
                os.flush()
                os.close()
            } catch (ex: Exception) {
                // 忽略写入异常
            }
        }

        /**
         * 将字符串转换成输入流
         *
         * @param sInputString 字符串
         * @return 字节数组输入流
         */
        private fun stringToStream(sInputString: String?): InputStream? {
            var tInputStringStream: InputStream? = null
            // trim removes every character at or below a space, so input such as "  \n" counts as
            // blank and gives null; other content is encoded as UTF-8 bytes.
            if (sInputString != null && sInputString.trim { it <= ' ' } != "") {
                tInputStringStream = try {
                    val tByteArray = sInputString.toByteArray(Charset.forName("UTF-8"))
                    ByteArrayInputStream(tByteArray)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            }
            return tInputStringStream
        }
    }
}
