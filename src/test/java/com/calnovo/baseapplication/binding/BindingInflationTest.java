/*
 * For every class whose file name ends in "Binding.class" in two packages, finds a public inflate
 * method, calls it with an activity inflater and a fresh FrameLayout parent, then measures and
 * lays out the result at 480 by 800. All failures are gathered under the class's simple name and
 * reported together in one assertion, so a single broken layout does not hide the others.
 */
package com.calnovo.baseapplication.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

/**
 * Inflates every view binding in the build through its own inflate method and lays it out, so a
 * layout that lacks a view the binding looks up, holds it under another type, or cannot be laid
 * out, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalnovoApplication.class)
public class BindingInflationTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // An activity's inflater, as the screens use: fragment containers inflate only there.
    ActivityController<AppCompatActivity> controller =
        Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup() creates the activity, so it is in place when Material
    // widgets are later inflated through this activity's inflater.
    controller.get().setTheme(
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = controller.setup().get().getLayoutInflater();
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String pkg : new String[] {"com.calnovo.baseapplication.binding", "app.ui.binding"}) {
      // The TreeSet sorts the names and drops duplicates when a package appears under more than
      // one classpath root, so failures come out in a stable order.
      Set<String> files = new TreeSet<>();
      // Each URL is turned into a File, so the package must sit in plain directories with file:
      // URLs, as compiled test classes do.
      for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
        files.addAll(Arrays.asList(new File(dir.toURI()).list()));
      }
      for (String file : files) {
        // Nested classes are skipped too, since names like A$B.class do not end this way.
        if (!file.endsWith("Binding.class")) {
          continue;
        }
        Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
        // The three-argument form is generated for ordinary layouts and the two-argument form for
        // layouts rooted in merge; a class with neither is skipped and not counted.
        Method inflate = find(type, LayoutInflater.class, ViewGroup.class, boolean.class);
        Method merge = find(type, LayoutInflater.class, ViewGroup.class);
        if (inflate == null && merge == null) {
          continue;
        }
        FrameLayout parent = new FrameLayout(inflater.getContext());
        try {
          // The inflate methods are static, hence the null receiver; attachToParent is false so
          // the ordinary root stays detached.
          ViewBinding binding = (ViewBinding) (inflate != null
              ? inflate.invoke(null, inflater, parent, false)
              : merge.invoke(null, inflater, parent));
          // Laying the views out catches constraints that the layout cannot resolve.
          View root = merge != null && inflate == null ? parent : binding.getRoot();
          // For a merge layout the children were added to parent, so parent is what gets measured;
          // EXACTLY forces 480 by 800 whatever the layout asks for.
          root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
          root.layout(0, 0, 480, 800);
          inflated++;
        } catch (InvocationTargetException e) {
          // InvocationTargetException only wraps what inflate threw, so the cause is recorded as
          // the layout's own error.
          failures.add(type.getSimpleName() + ": " + e.getCause());
        } catch (RuntimeException | AssertionError e) {
          // This catches failures from the cast, measure or layout, which are not wrapped.
          failures.add(type.getSimpleName() + ": " + e);
        }
      }
    }
    // The message lists every failure on its own line, and the test passes only when there are
    // none.
    assertEquals(String.join("\n", failures), 0, failures.size());
    System.out.println("inflated " + inflated + " bindings");
  }

  /**
   * getMethod sees only public methods; a missing one yields null instead of an exception.
   */
  private static Method find(Class<?> type, Class<?>... parameters) {
    try {
      return type.getMethod("inflate", parameters);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }
}
