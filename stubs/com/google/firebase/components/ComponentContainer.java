// Stand-in for Firebase's ComponentContainer: supplies a component's dependencies.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
