/*
 * Wraps the static Initializer.a string function in the StringConverter interface, so it can be
 * passed around as an object.
 */
package unnamed;

import com.inmobi.androidsdk.bootstrapper.Initializer;

public final class InitializerAdapter implements StringConverter {
    @Override
    public final String a(String value)
    {
      return Initializer.a(value);
    }
  }
