/*
 * Tests Style as a caller sees it: choice of usable fonts, heading, label and tab fonts, gradient
 * geometry taken from component size and insets, state-dependent tab paints, colour and grid
 * helpers, and bundled images. Several checks return the same instance on repeated calls, which
 * shows that fonts and icons are cached.
 */
package com.telteno.common.style;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Image;
import java.awt.LinearGradientPaint;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StyleTest {

    /**
     * This family name is expected to be absent from the machine, so canUseFont must return false
     * for it.
     */
    private static final FontSpec MISSING = new FontSpec("No Such Font Family", Font.PLAIN, 12);

    @Test
    void choosesUsableFonts() {
        assertFalse(Style.canUseFont(MISSING));
        // A blank family name is treated as unusable.
        assertFalse(Style.canUseFont(new FontSpec(" ", Font.PLAIN, 12)));
        FontSpec dialog = new FontSpec("dialog", FontSpec.ANY_STYLE, 12);
        assertTrue(Style.canUseFont(dialog));

        // The first usable spec in the list comes back as the same instance, ignoring the style
        // and size arguments. When no spec is usable, a Dialog spec is built from the given style
        // (BOLD) and size (13).
        assertSame(dialog, Style.getAvailableFontSpec(Arrays.asList(MISSING, dialog), Font.BOLD, 13));
        assertEquals(new FontSpec(Font.DIALOG, Font.BOLD, 13),
                Style.getAvailableFontSpec(Arrays.asList(MISSING), Font.BOLD, 13));
        assertTrue(Style.canUseFont(Style.getDefaultFontSpec()));
    }

    @Test
    void headingFontsAreSizedStyledAndCached() {
        // With a Japanese default locale, headings 1 and 3 are expected bold too: bold is 1 there
        // and 0 elsewhere, and it is OR-ed into PLAIN.
        int bold = Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? Font.BOLD : 0;
        Font h1 = Style.getHeading1Font();
        assertEquals(Font.PLAIN | bold, h1.getStyle());
        assertEquals(18, h1.getSize());
        assertEquals(Font.BOLD, Style.getHeading2Font().getStyle());
        assertEquals(16, Style.getHeading2Font().getSize());
        assertEquals(Font.PLAIN | bold, Style.getHeading3Font().getStyle());
        assertEquals(14, Style.getHeading3Font().getSize());
        // The family must be one of the candidates or the Dialog fallback.
        assertTrue(Arrays.asList("Arial", "Verdana", "Helvetica", Font.DIALOG).contains(h1.getName()));
        assertSame(h1, Style.getHeading1Font());
    }

    @Test
    void labelAndTabFontsComeFromUIManager() {
        Font label = UIManager.getFont("Label.font");
        assertNotNull(label);
        // Label, breadcrumb and page-link fonts are the very Label.font instance.
        assertSame(label, Style.getLabelFont());
        assertSame(label, Style.getBreadcrumbsFont());
        assertSame(label, Style.getPageLinksFont());
        assertEquals(Font.ITALIC, Style.getHelpLabelFont().getStyle());
        assertEquals(9, Style.getHelpLabelFont().getSize());

        Font selectedFont = UIManager.getFont("RadioButton.font").deriveFont(Font.BOLD);
        // An unselected tab uses RadioButton.font, and a selected tab uses the
        // RadioButton.selectedFont stored here.
        UIManager.put("RadioButton.selectedFont", selectedFont);
        JToggleButton tab = new JToggleButton("Tab");
        assertSame(UIManager.getFont("RadioButton.font"), Style.getTabButtonFont(tab));
        tab.setSelected(true);
        assertSame(selectedFont, Style.getTabButtonFont(tab));
        assertSame(selectedFont, Style.getSelectedTabButtonFont());
    }

    @Test
    void toolbarGradientSpansTheAreaInsideTheInsets() {
        JPanel toolbar = new JPanel();
        // With 2-pixel top and bottom insets on a 30-pixel panel, the gradient runs from y 2 to y
        // 27, the last row inside the insets.
        toolbar.setBorder(new EmptyBorder(2, 0, 2, 0));
        toolbar.setSize(100, 30);
        GradientPaint paint = (GradientPaint) Style.getToolbarBackground(toolbar);
        assertEquals(2.0, paint.getPoint1().getY());
        assertEquals(27.0, paint.getPoint2().getY());
        assertEquals(Color.WHITE, paint.getColor1());

        // On the same bordered panel the dialog gradient ends at 29, the panel's last row, so it
        // ignores the insets.
        assertEquals(29.0, ((GradientPaint) Style.getPlainDialogBackground(toolbar)).getPoint2().getY());
        assertEquals(Color.WHITE, Style.getMenuBarBackground(toolbar));
        assertEquals(Color.WHITE, Style.getContainerBackground());
    }

    @Test
    void tabButtonPaintsFollowSelectionAndRollover() {
        JToggleButton tab = new JToggleButton("Tab");
        tab.setSize(80, 20);
        // A 20-pixel-high tab gets a gradient that ends at y 19.
        assertEquals(19.0, ((GradientPaint) Style.getTabButtonBackground(tab)).getPoint2().getY());
        assertEquals(Style.BORDER_COLOR, Style.getTabButtonBorderColor(tab));
        // Rollover changes the border from BORDER_COLOR to #b7b7b7. The hover paint fades from
        // alpha 0 to alpha 84 over the tab's height.
        tab.getModel().setRollover(true);
        assertEquals(Color.decode("#b7b7b7"), Style.getTabButtonBorderColor(tab));
        GradientPaint hover = (GradientPaint) Style.getTabButtonHoverPaint(tab);
        assertEquals(0, hover.getColor1().getAlpha());
        assertEquals(84, hover.getColor2().getAlpha());
        assertEquals(19.0, hover.getPoint2().getY());

        // Selection takes precedence over rollover, which is still on here: the border is
        // BORDER_COLOR again and the background is plain white.
        tab.setSelected(true);
        assertEquals(Style.BORDER_COLOR, Style.getTabButtonBorderColor(tab));
        assertEquals(Color.WHITE, Style.getTabButtonBackground(tab));
    }

    @Test
    void dividerGradientFollowsSplitOrientation() {
        LinearGradientPaint vertical = (LinearGradientPaint) Style.getSplitPaneDividerBackground(
                new JSplitPane(JSplitPane.VERTICAL_SPLIT));
        // The divider gradient runs across the divider: along y for a vertical split and along x
        // for a horizontal one, DIVIDER_SIZE long in both cases.
        assertEquals(new Point2D.Float(0, Style.DIVIDER_SIZE), vertical.getEndPoint());
        LinearGradientPaint horizontal = (LinearGradientPaint) Style.getSplitPaneDividerBackground(
                new JSplitPane(JSplitPane.HORIZONTAL_SPLIT));
        assertEquals(new Point2D.Float(Style.DIVIDER_SIZE, 0), horizontal.getEndPoint());
    }

    @Test
    void colourAndGridHelpers() {
        // setAlpha keeps red, green and blue and replaces only alpha. alignToGrid rounds 13 up to
        // 16 and leaves 16 unchanged.
        assertEquals(new Color(1, 2, 3, 40), Style.setAlpha(new Color(1, 2, 3), 40));
        assertEquals(16, Style.alignToGrid(13));
        assertEquals(16, Style.alignToGrid(16));
    }

    @Test
    void productImagesLoad() {
        // Six square company icons are expected, in ascending size order.
        int[] sizes = {16, 24, 32, 48, 128, 256};
        assertEquals(sizes.length, Style.COMPANY_ICONS.size());
        for (int i = 0; i < sizes.length; i++) {
            Image icon = Style.COMPANY_ICONS.get(i);
            assertEquals(sizes[i], icon.getWidth(null));
            assertEquals(sizes[i], icon.getHeight(null));
        }
        // The 16x16 icon wraps the same image as the first list entry.
        assertSame(Style.COMPANY_ICONS.get(0), Style.COMPANY_ICON_16X16.getImage());
        assertNotNull(Style.getLogoIcon());
        assertNotNull(Style.getFancyWindowTitleBarBackgroundImage());
    }

    @Test
    void commonIconsLoadBesideStyleAndAreCached() {
        // The name "test" resolves to the 16-pixel file "test-16.png" beside Style. The menu,
        // button and file-name lookups all return one cached icon, and a missing name gives null.
        ImageIcon icon = Style.getCommonMenuIcon("test");
        assertNotNull(icon);
        assertEquals(16, icon.getIconWidth());
        assertSame(icon, Style.getCommonButtonIcon("test"));
        assertSame(icon, Style.getCommonIcon("test-16.png", false));
        assertNull(Style.getCommonIcon("missing", 24, false));
    }

    @Test
    void constantsAreReadable() {
        // TOOLBAR_HOVER_PAINT is a Color with alpha 84, the same alpha as the end of the tab hover
        // gradient.
        assertEquals(12, Style.ACTIVE_WINDOW_SHADOW_ALPHA.length);
        assertEquals(84, ((Color) Style.TOOLBAR_HOVER_PAINT).getAlpha());
        assertEquals(Color.decode("#666666"), Style.HEADING1_COLOR);
    }
}
