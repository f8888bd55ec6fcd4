package com.dorvira.cheek.model;

public enum AspectRatio {
    ratio_1_1, ratio_3_4, ratio_full;

    /**
     * The ratio after this one, back to the first after the last.
     */
    public AspectRatio next() {
        return values()[(ordinal() + 1) % values().length];
    }
}
