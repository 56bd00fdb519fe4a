/*
 * Checks data binding across every generated layout. It reads the mapper's private layoutIds table
 * by reflection and inflates each layout into its binding on a fresh activity. It then asserts
 * that every final instance field holding a View or a nested binding, in the binding class and its
 * generated superclasses, is non-null.
 */
package app.dorrino.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout of the mapper's table inflates into its binding, with every bound view found. */
    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        table.setAccessible(true);
        SparseIntArray layoutIds = (SparseIntArray) table.get(null);
        // The table must hold exactly 42 layouts, so adding or removing a bound layout means
        // changing this number.
        assertEquals(42, layoutIds.size());
        for (int i = 0; i < layoutIds.size(); i++) {
            AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
            int layout = layoutIds.keyAt(i);
            // The resource entry name labels each failure message so the failing layout can be
            // found.
            String name = activity.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
            assertNotNull(name, binding);
            // Walks up from the generated class to ViewDataBinding, so fields of an abstract base
            // binding and of its implementation are both checked.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    boolean bound = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Static and non-final fields are skipped; only final instance fields of View
                    // or binding type are asserted.
                    if (bound && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(name + ": " + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
