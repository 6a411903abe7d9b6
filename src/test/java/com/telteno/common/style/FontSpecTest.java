/*
 * Tests FontSpec: fonts created from a spec, rejection of invalid arguments, and equality that
 * ignores the case of the family name.
 */
package com.telteno.common.style;

import java.awt.Font;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FontSpecTest {

    @Test
    void describesAndCreatesFonts() {
        // A combined style value, BOLD | ITALIC, must survive the round trip into a Font.
        FontSpec spec = new FontSpec(new Font(Font.DIALOG, Font.BOLD | Font.ITALIC, 13));
        Font font = spec.createFont();
        assertEquals(Font.DIALOG, font.getName());
        assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
        assertEquals(13, font.getSize());

        // ANY_STYLE turns into Font.PLAIN once a real font is created.
        assertEquals(Font.PLAIN, new FontSpec(Font.DIALOG, FontSpec.ANY_STYLE, 12).createFont().getStyle());
    }

    @Test
    void rejectsNullNameBadStyleAndSize() {
        assertThrows(IllegalArgumentException.class, () -> new FontSpec(null, Font.PLAIN, 12));
        // Style 4 lies outside the Font style values 0 to 3, and a size of 0 is rejected.
        assertThrows(IllegalArgumentException.class, () -> new FontSpec("Arial", 4, 12));
        assertThrows(IllegalArgumentException.class, () -> new FontSpec("Arial", Font.PLAIN, 0));
    }

    @Test
    void namesMatchWhateverTheirCase() {
        FontSpec upper = new FontSpec("Arial", Font.PLAIN, 12);
        FontSpec lower = new FontSpec("arial", Font.PLAIN, 12);
        // Hash codes must agree as well, or a HashSet lookup with the other case would miss.
        assertEquals(upper, lower);
        assertEquals(upper.hashCode(), lower.hashCode());
        Set<FontSpec> set = new HashSet<FontSpec>();
        set.add(upper);
        assertTrue(set.contains(lower));

        // Style and size still count: ANY_STYLE is not equal to PLAIN.
        assertNotEquals(upper, new FontSpec("Arial", FontSpec.ANY_STYLE, 12));
        assertNotEquals(upper, new FontSpec("Arial", Font.PLAIN, 13));
    }
}
