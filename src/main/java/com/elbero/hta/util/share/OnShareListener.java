package com.elbero.hta.util.share;

/****************************************************************************
 ** @Description: 分享回调
 ***************************************************************************/
public interface OnShareListener {
    /**
     * 分享成功
     */
    void onShareSuccess();

    /**
     * 分享失败
     */
    void onShareFail();

    /**
     * 分享取消
     */
    void onShareCancel();
}
