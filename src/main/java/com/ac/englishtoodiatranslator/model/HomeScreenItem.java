/*
 * Holds a private name string and an int drawable field.
 */
package com.ac.englishtoodiatranslator.model;

public class HomeScreenItem {
    private String name;
    private int drawable;
}
