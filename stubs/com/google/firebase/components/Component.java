// Stand-in for Firebase's Component: a factory and the dependencies it needs.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(List<Dependency> dependencies, ComponentFactory<T> factory) {
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** Starts a component providing type. */
    public static <T> Builder<T> builder(Class<T> type) {
        // Type ignored; Firebase records it as the provided interface.
        return new Builder<>();
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static final class Builder<T> {
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Unlike Firebase, does not require a factory first.
         */
        public Component<T> build() {
            return new Component<>(dependencies, factory);
        }
    }
}
