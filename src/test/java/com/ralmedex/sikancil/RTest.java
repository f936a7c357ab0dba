/*
 * Runs aapt on the built target/app.apk and checks its text output: every id in R's nested classes
 * must appear in the resource dump, and the badging must show the expected label, icon and banner.
 */
package com.ralmedex.sikancil;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    private static String aapt(String what) throws Exception {
        // Returns only standard output, decoded with the platform charset; aapt must be on the
        // PATH.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.apk").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var table = aapt("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (var f : type.getFields()) {
                // An int field app_icon in class drawable holding 0x7f020000 gives "0x7f020000
                // com.ralmedex.sikancil:drawable/app_icon:", since %x prints lowercase unpadded
                // hex.
                var entry = String.format("0x%x com.ralmedex.sikancil:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
    }

    @Test
    public void applicationHasLabelIconAndBanner() throws Exception {
        assertTrue(aapt("badging").contains("label='sikancil' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
