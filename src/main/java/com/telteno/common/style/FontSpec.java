/*
 * Immutable font description (name, style, size) that can be compared, hashed and turned into an
 * AWT Font with createFont without touching the font system. Names compare case-insensitively, and
 * ANY_STYLE stands for every style.
 */
package com.telteno.common.style;

import com.telteno.common.lang.AssertUtils;

import java.awt.Font;
import java.util.Locale;

public final class FontSpec {
    /**
     * Accepted by the constructor beside real styles; createFont renders it as PLAIN, and
     * Style.canUseFont then tests all four style combinations.
     */
    public static final int ANY_STYLE = -1;

    private final String name;
    private final int style;
    private final int size;

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public int getSize() {
        return size;
    }


    public FontSpec(Font font) {
        this(font.getName(), font.getStyle(), font.getSize());
    }

    public FontSpec(String name, int style, int size) {
        AssertUtils.checkParamIsNotNull(name);
        // Only bits 0 and 1 (BOLD, ITALIC) may be set, so style 4 fails because 4 & ~3 is 4.
        AssertUtils.checkParam(style == ANY_STYLE || ((style & (~3)) == 0));
        AssertUtils.checkParam(size > 0);

        this.name = name;
        this.style = style;
        this.size = size;
    }


    public Font createFont() {
        return new Font(name, style == ANY_STYLE ? Font.PLAIN : style, size);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FontSpec) {
            FontSpec that = (FontSpec) obj;
            return name.equalsIgnoreCase(that.name)
                    && style == that.style
                    && size == that.size;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // ROOT lowercasing makes names that equals treats alike, such as "Arial" and "ARIAL", hash
        // alike.
        result = 31 * result + name.toLowerCase(Locale.ROOT).hashCode();
        result = 31 * result + style;
        result = 31 * result + size;
        return result;
    }
}
