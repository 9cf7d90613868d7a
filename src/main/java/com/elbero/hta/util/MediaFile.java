/*
 * getFileType takes the text after the path's last dot, lowercases it with the root locale and
 * looks it up in a fixed extension table built once in the static block.
 */
package com.elbero.hta.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * 根据文件后缀判断媒体文件的 MIME 类型，例如 "a.JPG" 得到 "image/jpeg"；后缀未知或没有后缀时返回 ""。
 */
public class MediaFile {

    private static final HashMap<String, String> sMimeTypes = new HashMap<>();

    static {
        // 图片
        sMimeTypes.put("jpg", "image/jpeg");
        sMimeTypes.put("jpeg", "image/jpeg");
        sMimeTypes.put("png", "image/png");
        sMimeTypes.put("gif", "image/gif");
        sMimeTypes.put("bmp", "image/bmp");
        sMimeTypes.put("webp", "image/webp");
        sMimeTypes.put("wbmp", "image/vnd.wap.wbmp");
        sMimeTypes.put("heic", "image/heic");
        sMimeTypes.put("heif", "image/heif");
        // 音频
        sMimeTypes.put("mp3", "audio/mpeg");
        sMimeTypes.put("m4a", "audio/mp4");
        sMimeTypes.put("wav", "audio/x-wav");
        sMimeTypes.put("amr", "audio/amr");
        sMimeTypes.put("aac", "audio/aac");
        sMimeTypes.put("ogg", "audio/ogg");
        // 视频
        sMimeTypes.put("mp4", "video/mp4");
        sMimeTypes.put("3gp", "video/3gpp");
        sMimeTypes.put("mkv", "video/x-matroska");
    }

    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int lastDot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, e.g. "dir.v2/file" has no
        // extension and yields "".
        if (lastDot < 0 || lastDot < path.lastIndexOf('/')) {
            return "";
        }
        // Locale.ROOT avoids locale-specific case rules. A trailing dot gives an empty key, which
        // the table lacks, so "a." returns "".
        String mimeType = sMimeTypes.get(path.substring(lastDot + 1).toLowerCase(Locale.ROOT));
        return mimeType == null ? "" : mimeType;
    }
}
