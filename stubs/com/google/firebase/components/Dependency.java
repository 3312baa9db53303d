// Stand-in for Firebase's Dependency: a type a component needs.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    /** A required dependency on type. */
    public static Dependency required(Class<?> type) {
        return new Dependency(type);
    }
}
