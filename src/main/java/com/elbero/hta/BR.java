package com.elbero.hta;

/**
 * A generated class to hold constant values for identifying fields in binding classes.
 */
public class BR {
  /**
   * Wildcard id that binding classes use to mean "every bindable field changed", as opposed to one
   * field's id.
   */
  public static final int _all = 0;

  /**
   * Id of the click variable in binding classes.
   */
  public static final int click = 1;

  /**
   * Id of the viewmodel variable in binding classes.
   */
  public static final int viewmodel = 2;
}
