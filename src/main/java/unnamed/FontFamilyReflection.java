/*
 * Calls Typeface's declared static method createFromFamiliesWithDefault through reflection. A
 * resolves it for a one-element array of the given family class, a String and two ints, and makes
 * it accessible. y fills a four-element argument array: an array of type b holding the given
 * family, "sans-serif", and -1 twice. It then invokes h with that array and casts the result to
 * Typeface.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FontFamilyReflection extends vm2 {
   @Override
   public final Method A(Class familyClass) throws NoSuchMethodException {
      Class[] parameterTypes = new Class[4];
      parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
      parameterTypes[1] = String.class;
      parameterTypes[3] = parameterTypes[2] = int.class;
      Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      // setAccessible lets the later invoke reach the method even when it is not public.
      declaredMethod.setAccessible(true);
      return declaredMethod;
   }

   @Override
   public final Typeface y(Object family) {
      Object[] arguments = new Object[4];
      Integer unspecified = -1;
      try {
         Object families = arguments[0] = Array.newInstance(b, 1);
         arguments[1] = "sans-serif";
         arguments[2] = unspecified;
         arguments[3] = unspecified;
         Array.set(families, 0, family);
         return (Typeface)h.invoke(null, arguments);
      } catch (IllegalAccessException | InvocationTargetException e) {
         // Both reflection failures are rethrown unchecked with the original exception as the
         // cause.
         throw new RuntimeException(e);
      }
   }
}
