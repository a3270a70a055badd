/*
 * Holds the chosen course and semester row indexes as statics shared across screens.
 */
package com.tortator.guetaapp;

public class GlobalSpace {
    static int selectedCourse=0,selectedSem=0;
}
