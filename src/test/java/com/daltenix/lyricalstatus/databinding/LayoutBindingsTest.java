/*
 * This Robolectric test inflates every layout id in DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
 * through DataBindingUtil and gathers every problem before asserting once. For each layout it
 * checks three things: the binding class name derives from the layout name, no public final
 * instance field of the generated binding is null, and the root view maps back to its binding. A
 * pinned layout count catches layouts that are added or removed.
 */
package com.daltenix.lyricalstatus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Every layout the mapper lists inflates through DataBindingUtil to its own *BindingImpl, with
 * each view and included binding of its *Binding class found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingImplWithAllViews() throws Exception {
        // The AppTheme wrapper lets theme attributes used in layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                String impl = binding.getClass().getSimpleName();
                // For example, layout activity_main must give ActivityMainBindingImpl.
                if (!impl.equals(className(name) + "BindingImpl")) {
                    failures.add(name + " gave " + impl);
                }
                // The Impl class extends the generated binding, and that superclass declares the
                // view and include fields.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)
                            && field.get(binding) == null) {
                        failures.add(name + "." + field.getName() + " is null");
                    }
                }
                if (DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(name + " root does not carry its binding");
                }
            } catch (RuntimeException | Error e) {
                failures.add(name + ": " + e);
            }
        }
        // This count is pinned, so adding or removing a mapped layout makes the test fail until it
        // is updated.
        assertEquals(151, layouts.size());
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Each underscore-separated part gets its first letter upper-cased, so "item_recent_quote"
     * becomes "ItemRecentQuote". An empty part would make charAt(0) throw, and the caller's catch
     * records that throw.
     */
    private static String className(String layoutName) {
        StringBuilder out = new StringBuilder();
        for (String part : layoutName.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
