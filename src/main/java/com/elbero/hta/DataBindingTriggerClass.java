/*
 * Declares an empty public class with no fields or methods.
 */
package com.elbero.hta;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
