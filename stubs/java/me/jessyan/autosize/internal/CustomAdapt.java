/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), which no registry
 * here serves: the design size a screen asks for.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
