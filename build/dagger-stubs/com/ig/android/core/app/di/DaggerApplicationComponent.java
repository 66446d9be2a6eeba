// Build outline, not app code: the outline of the class that dagger-compiler writes in the second
// javac pass (build/dagger.sh). kotlinc reads it to resolve IgApplication's call; javac never
// compiles it, and the generated class stands in its place in target/classes.
package com.ig.android.core.app.di;

public final class DaggerApplicationComponent {
  public static ApplicationComponent.Builder builder() {
    throw new UnsupportedOperationException();
  }
}
