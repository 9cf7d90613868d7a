package com.elbero.hta.util.timedialog;

/**
 * 滚轮选中回调
 */
public interface LoopListener {

    /**
     * item is the index of the newly selected row in the wheel's list.
     */
    void onItemSelect(int item);
}
