package com.dorvira.cheek.model;

/**
 * One filter of the strip. The origin item is the plain "no filter" one; value is the filter's
 * strength.
 */
public class FilterItem {
    private final int index;
    private final String name;
    private final String iconUri;
    private final boolean origin;
    private float value;

    public FilterItem(int index, String name, String iconUri, boolean origin, float value) {
        this.index = index;
        this.name = name;
        this.iconUri = iconUri;
        this.origin = origin;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getIconUri() {
        return iconUri;
    }

    public boolean isOrigin() {
        return origin;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
