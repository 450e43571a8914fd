package com.tordefen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** Every ViewBinding class of the build inflates its layout: each view it binds is there, with its class. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Two parts each have a binding for one layout name, and one resource table keeps one layout:
     * it has the root of the binding that the code uses; these two are used nowhere.
     */
    private static final List<String> UNUSED_TWINS = Arrays.asList(
            "com.tordefen.team_message.databinding.ItemChooseFriendBinding",
            "com.torrazo.team_myline.databinding.ItemCommentBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : bindingClasses()) {
            if (UNUSED_TWINS.contains(name)) {
                continue;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue; // a class left out of the build (README)
            }
            count++;
            try {
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout needs its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no binding classes found", count > 300);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static List<String> bindingClasses() throws IOException {
        Path root = Paths.get("src/main/java");
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.getParent().getFileName().toString().equals("databinding")
                            && p.getFileName().toString().endsWith("Binding.java"))
                    .forEach(p -> names.add(root.relativize(p).toString().replace('/', '.').replace(".java", "")));
        }
        return names;
    }
}
