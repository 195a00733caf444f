/*
 * Checks under Robolectric that every generated resource id resolves back to its own type and
 * entry name, and that the AdsAttrs styleable reads an ad view's attributes by index.
 */
package com.ralvovio.arwt;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesTheAppsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields hold int arrays and attribute indexes rather than resource ids, so
            // resolving them as ids would fail.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
                // Resource entry names may contain dots while R field names use underscores, so
                // dots are mapped before comparing.
                assertEquals(field.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
            }
        }
        assertEquals("ARWT", context.getString(R.string.app_name));
    }

    @Test
    public void adsAttrsReadsAnAdViewsAttributes() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // adSizes was never added to the attribute set, so its slot reads as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
