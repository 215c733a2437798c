package sh;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under its short name: {@code y()} is generatedComponent(). */
public interface c_2 extends GeneratedComponentManager<Object> {
    Object y();

    @Override
    default Object generatedComponent() {
        return y();
    }
}
