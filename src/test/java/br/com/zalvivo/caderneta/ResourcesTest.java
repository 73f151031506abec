/*
 * Robolectric tests compare the generated R class with the runtime resource table: each R constant
 * must resolve to the same package, type and name; the app label and splash theme colors must come
 * from the declared resources; and the dev server must point at the local machine.
 */
package br.com.zalvivo.caderneta;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The null receiver works because R's nested fields are static ints.
        int id = field.getInt(null);
        assertEquals("br.com.zalvivo.caderneta", res.getResourcePackageName(id));
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Dotted resource names become underscored R fields, as Theme.App.SplashScreen becomes
        // Theme_App_SplashScreen, so the entry name is normalized first.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void appTakesLabelAndSplashThemeFromItsResources() {
    assertEquals("Caderneta", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a =
        theme.obtainStyledAttributes(
            new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    // Indexes follow the attribute array order; an attribute the theme leaves unset reads as the
    // default 0.
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
