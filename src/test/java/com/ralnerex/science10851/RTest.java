/*
 * Reads R's nested classes by reflection and checks that two ids keep fixed values, that every
 * static int id is unique, and that each nested class uses its own bits 16 to 23.
 */
package com.ralnerex.science10851;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreReadByNameAndEachTypeHasItsOwnRange() throws Exception {
    assertEquals(2131427356, R.layout.activity_main);
    assertEquals(2131231206, R.id.webview);
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field field : nested.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
        int id = field.getInt(null);
        String name = nested.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // The first int field sets this class's type byte, and every later field must match it.
        if (type == null) type = (id >> 16) & 0xff;
        assertEquals(name, (int) type, (id >> 16) & 0xff);
        assertTrue("duplicate id " + name, ids.add(id));
      }
      assertTrue("shared type byte " + nested.getSimpleName(), types.add(type));
    }
    // Each nested class added one distinct entry, so R must declare exactly eight.
    assertEquals(8, types.size());
  }
}
