package com.dorvira.cheek.model;

public enum TimerMode {
    OFF, s3, s5, s10;

    /**
     * The mode after this one, back to OFF after the last.
     */
    public TimerMode next() {
        return values()[(ordinal() + 1) % values().length];
    }
}
