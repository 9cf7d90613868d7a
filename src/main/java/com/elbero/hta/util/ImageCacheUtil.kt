/*
 * Measures and empties two image disk-cache folders under the app's cache directory:
 * "image_manager_disk_cache" and the one named by PICASSO_CACHE. The size is found by walking each
 * folder tree and adding up file lengths, then it is reported in whole megabytes. Clearing walks
 * the same trees depth-first, so files are removed before their parent folders. Errors inside
 * either walk are printed and swallowed, so a failure gives a partial size, an empty string or a
 * partly cleared folder rather than an exception. The companion object creates one shared instance
 * lazily.
 */
package com.elbero.hta.util

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal

class ImageCacheUtil() {

    /**
     * Returns "" if anything throws before formatting. A missing folder counts as zero, because
     * getFolderSize returns 0 when listFiles gives null.
     */
    fun getCacheSize(context: Context): String {
        var formatSize = ""
        try {
            val contentCache = File(context.cacheDir.toString() + "/" + "image_manager_disk_cache")
            val picassoCache = File(context.cacheDir.toString() + "/" + PICASSO_CACHE)
            val folderSize = getFolderSize(contentCache) + getFolderSize(picassoCache)
            // The result is whole megabytes, truncated at each step: for example, 5,000,000 bytes
            // gives 4882 KB and then "4M".
            formatSize = getmftsFormatSize(folderSize.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formatSize
    }

    /**
     * Removes the contents and the two cache folders themselves. A folder that cannot be emptied
     * stays in place.
     */
    fun clearImageCache(context: Context) {
        deleteFolderFile(context.cacheDir.toString() + "/" + "image_manager_disk_cache", true)
        deleteFolderFile(context.cacheDir.toString() + "/" + PICASSO_CACHE, true)
    }

    /**
     * Recurses into children first, so a directory is already emptied by the time it is checked
     * for deletion. With deleteThisPath false only the contents go. An empty path does nothing.
     */
    private fun deleteFolderFile(filePath: String, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    val files = file.listFiles()
                    files?.forEach {
                        deleteFolderFile(it.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else {
                        // A directory is deleted only when its listing is empty. If a child delete
                        // failed, or the listing is null, the folder stays.
                        if (file.listFiles()?.size == 0) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sums file lengths over the whole tree. A plain file or an unreadable folder lists as null
     * and gives 0, and an exception partway through returns the total gathered so far.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles() ?: return 0
            for (aFileList in fileList) {
                size = if (aFileList.isDirectory) {
                    size + getFolderSize(aFileList)
                } else {
                    size + aFileList.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    companion object{
        private const val PICASSO_CACHE = "picasso-cache"
        private var mImageCacheUtil: ImageCacheUtil? = null
        /**
         * Creates the instance on the first call and returns that same object on later calls.
         */
        fun getInstance(): ImageCacheUtil? {
            if (mImageCacheUtil == null) {
                mImageCacheUtil = ImageCacheUtil()
            }
            return mImageCacheUtil
        }
        /**
         * Integer division truncates at each step, so anything under 1 MB shows "0M". For example,
         * 1,572,864 bytes gives 1536 KB and then "1M".
         */
        private fun getmftsFormatSize(size: Int):String{
            val kiloByte = size / 1024
            if (kiloByte < 1) {
                return "0M"
            }
            val megaByte = kiloByte / 1024
            return megaByte.toString() + "M"
        }
        /**
         * Divides by 1024 until it reaches the largest unit whose value is at least 1, then rounds
         * half up to two places. For example, 1536.0 bytes gives 1.5 and "1.50KB". Values under
         * 1024 bytes are shown unscaled with "Byte".
         */
        private fun getFormatSize(size: Double): String? {
            val kiloByte = size / 1024
            if (kiloByte < 1) {
                return size.toString() + "Byte"
            }
            val megaByte = kiloByte / 1024
            if (megaByte < 1) {
                // Building the BigDecimal from the Double's string form keeps its printed digits
                // before rounding.
                val result1 = BigDecimal(kiloByte.toString())
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
            }
            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                val result2 = BigDecimal(megaByte.toString())
                return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
            }
            val teraBytes = gigaByte / 1024
            if (teraBytes < 1) {
                val result3 = BigDecimal(gigaByte.toString())
                return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
            }
            val result4 = BigDecimal(teraBytes.toString())
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB"
        }
    }
}
