/*
 * Holds one course row: its name, a colour value, and whether it is the ticked row.
 */
package com.tortator.guetaapp;

public class Course {
    String name;
    int color;
    boolean selected;
    public Course(String name, boolean selected, int color)
    {
        this.name=name;
        this.selected=selected;
        this.color=color;
    }
}
