/*
 * Finds every compiled binding class in three packages by listing their class-path directories. It
 * then calls each class's three-argument static inflate method with a real activity's inflater and
 * checks that a root view comes back. Failures are collected instead of thrown, so one run reports
 * every broken binding at once. The closing non-empty check keeps the test from passing when the
 * scan finds nothing at all.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its own layout and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up AppCompatActivity supplies an inflater that carries the app theme, so layouts
        // that use theme attributes resolve as they would on a device.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getLayoutInflater();
        // The TreeSet drops duplicates when a package directory appears under several class-path
        // roots, and it keeps the failure report in a stable order.
        Set<String> names = new TreeSet<>();
        for (String pkg : new String[] {"app.binding", "bindings", "databinding"}) {
            // getResources returns every root that holds the package directory; new
            // File(url.toURI()) then lists it, which works for directory roots.
            for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String file : new File(url.toURI()).list()) {
                    // Names ending in Binding with at most one digit match, e.g. HomeBinding.class
                    // and HomeBinding2.class; inner classes such as HomeBinding$1.class do not.
                    if (file.matches(".*Binding\\d?\\.class")) {
                        names.add(pkg + "." + file.replace(".class", ""));
                    }
                }
            }
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            for (Method inflate : Class.forName(name).getMethods()) {
                // Only the three-parameter inflate methods (inflater, parent, attach) are called;
                // one-argument inflate and bind are skipped.
                if (inflate.getParameterCount() != 3 || !inflate.getName().startsWith("inflate")) {
                    continue;
                }
                try {
                    // The static call uses a null parent and attach false; an error inside inflate
                    // arrives wrapped in InvocationTargetException.
                    assertNotNull(((ViewBinding) inflate.invoke(null, inflater, null, false)).getRoot());
                } catch (Throwable e) {
                    // The cause is the real error thrown inside inflate; errors with no cause are
                    // reported as they are.
                    failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        // The failures, joined with newlines, form the assertion message, so every broken binding
        // is listed.
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertFalse(names.isEmpty());
    }
}
