/*
 * Holds a semester's display name and its selection flag.
 */
package com.tortator.guetaapp;

public class Semester {
    String name;
    boolean selected;

    public Semester(String _name, boolean _selected) {
        this.name = _name;
        this.selected = _selected;
    }

}
