package com.elbero.hta.base;

/**
 * Base of the app's dialog helpers (util/DialogUtils), which are all static.
 */
public class BaseDialogUtils {
}
