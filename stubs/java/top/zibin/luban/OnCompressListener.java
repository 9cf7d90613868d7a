/*
 * Stand-in for Luban's OnCompressListener (top.zibin.luban, top.zibin:Luban), which no registry
 * here serves (JCenter only). Java without nullability annotations, as the app overrides it both
 * with File/Throwable and with File?/Throwable?.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
