/*
 * Look-and-feel constants and helpers: fixed colors, sizes and spacing, plus methods that build
 * gradient paints sized to a given component, pick tab button colors and fonts from the button
 * state, and choose fonts. The heading and help-label fonts are built on first use and kept in
 * static fields. The heading fonts come from the first installed family that can render the
 * current date and time in the default locale, with Dialog as the fallback. Common icons are
 * loaded by resource name and cached in a shared map. The company icons are loaded once by the
 * static initializer.
 */
package com.telteno.common.style;

import com.telteno.common.lang.ClassUtils;
import com.telteno.common.util.ResourceUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import static java.awt.Color.decode;

/**
 * Constants pertaining to look and feel style.
 */
public final class Style {

    public static final Color
            SECONDARY_COLOR_YELLOW_5 = decode("#FFFAE5");


    // Window colors
    public static final Color
            WINDOW_BORDER_COLOR = decode("#4d4d4d");

    // Border color
    public static final Color
            BORDER_COLOR = decode("#999999");

    // Hovering color
    public static final Color
            NAVIGATION_HIGHLIGHT_COLOR = decode("#659ad2");

    // Text color
    public static final Color
            TEXT_COLOR = Color.BLACK;

    // Selected text colors
    public static final Color
            SELECTION_ACTIVE_TEXT_COLOR        = Color.WHITE,
            SELECTION_ACTIVE_BACKGROUND_COLOR  = decode("#588bc4"),
            SELECTION_INACTIVE_TEXT_COLOR       = Color.WHITE,
            SELECTION_INACTIVE_BACKGROUND_COLOR = decode("#78a2cf");

    // Text color for valid information

    public static final Color
            INHERITED_VALID_COLOR = Color.GRAY,
            OVERRIDDEN_VALID_COLOR = Style.TEXT_COLOR;

    // Text color for invalid information
    public static final Color
            INHERITED_INVALID_COLOR = new Color(255, 128, 128),
            OVERRIDDEN_INVALID_COLOR = Color.RED;

    // Gradients
    private static final Color
            TOOLBAR_BACKGROUND_GRADIENT_START = Color.WHITE,
            TOOLBAR_BACKGROUND_GRADIENT_END = decode("#dbdbdb");

    // Top bar button hover
    public static final Paint
            TOOLBAR_HOVER_PAINT = setAlpha(NAVIGATION_HIGHLIGHT_COLOR, 84);

    public static final Paint
            TOOLBAR_SEPARATOR_BACKGROUND = new Color(0, 0, 0, 41);

    // Tab button styles
    private static final Color
            TAB_BUTTON_SELECTED_BACKGROUND = Color.WHITE,
            TAB_BUTTON_HOVER_BORDER_COLOR = decode("#b7b7b7"),
            TAB_BUTTON_BACKGROUND_GRADIENT_START = Color.WHITE,
            TAB_BUTTON_BACKGROUND_GRADIENT_END = decode("#dbdbdb");

    // Tab button hover gradients
    private static final Color
            TAB_BUTTON_HOVER_GRADIENT_START = setAlpha(Color.WHITE, 0),
            TAB_BUTTON_HOVER_GRADIENT_END = setAlpha(NAVIGATION_HIGHLIGHT_COLOR, 84);

    // Plain dialog background gradients
    private static final Color
            PLAIN_DIALOG_BACKGROUND_GRADIENT_START = Color.WHITE,
            PLAIN_DIALOG_BACKGROUND_GRADIENT_END = decode("#d9d9d9");


    // Window shadow and title bar colors
    public static final int[]
            ACTIVE_WINDOW_SHADOW_ALPHA = {2, 4, 8, 14, 22, 31, 41, 52, 65, 80, 94, 103},
            INACTIVE_WINDOW_SHADOW_ALPHA = {1, 6, 14, 25, 39, 57, 78, 102};

    public static final Color
            ACTIVE_WINDOW_TITLE_BAR_COLOR = decode("#adbbc2"),
            INACTIVE_WINDOW_TITLE_BAR_COLOR = decode("#e3e8ea"),
            WINDOW_TITLE_COLOR = Color.WHITE,
            WINDOW_TITLE_SHADOW_COLOR = decode("#565d61");

    // Window and container sizes
    public static final int
            WINDOW_ROUND_CORNER_RADIUS = 8,
            CONTAINER_ROUND_CORNER_RADIUS = 4,
            DIVIDER_SIZE = 5;

    public static Paint
            getSplitPaneDividerBackground(JSplitPane splitPane) {
        // A vertical split has a horizontal divider bar, so the gradient runs down its height
        // instead of across its width.
        boolean vert = splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT;
        // With stops at 0, 0.2 and 1 over DIVIDER_SIZE 5, the white highlight sits at one pixel in
        // and the rest fades to the end color. Past the span, the default NO_CYCLE repeats the end
        // colors.
        return new LinearGradientPaint(0, 0, vert ? 0 : DIVIDER_SIZE, vert ? DIVIDER_SIZE : 0,
                new float[] { 0.0f, 0.2f, 1.0f },
                new Color[] { decode("#CCD7E8"),
                              Color.WHITE,
                              decode("#6788BB") });
    }

    // Content colors
    public static final Color SEPARATOR_COLOR = decode("#6788BB");
    public static final Color LINK_COLOR = decode("#002199");
    public static final Color PAGE_LINKS_SEPARATOR_COLOR = Color.BLACK;
    public static final Color BREADCRUMBS_COLOR = Color.BLACK;
    public static final Color HEADING1_COLOR = decode("#666666");
    public static final Color HEADING2_COLOR = decode("#7b98d0");
    public static final Color HEADING3_COLOR = decode("#404040");

    /**
     * Null means not built yet; each is filled by its getter on first call and reused afterwards.
     */
    private static Font heading1Font = null;
    private static Font heading2Font = null;
    private static Font heading3Font = null;
    private static Font helpLabelFont = null;

    // Content group positioning
    public static final int
            GROUP_TOP_OFFSET = 10,
            GROUP_LEFT_OFFSET = 16,
            NESTING_SHIFT = 16,
            INTERLINE_SPACING = 4,
            PAGE_BOTTOM_OFFSET = 16,
            RIGHT_OFFSET = 5;


    public static final int
            MINIMUM_WIZARD_WIDTH  = 640,
            MINIMUM_WIZARD_HEIGHT = 550;

    /**
     * Filled by the static initializer with the 16, 24, 32, 48, 128 and 256 pixel images, in that
     * order.
     */
    public static final List<Image> COMPANY_ICONS = new ArrayList<Image>(6);
    public static final ImageIcon COMPANY_ICON_16X16;

    /**
     * Keyed by full resource name, e.g. "save-16.png", and guarded by synchronizing on the map
     * itself. If the loader returns null, the stored null looks like absence, so the next call
     * loads again.
     */
    private static final Map<String, ImageIcon> commonIcons = new HashMap<String, ImageIcon>(256);

    /**
     * Ignores the component and returns the flat start color of the toolbar gradient.
     */
    public static Paint getMenuBarBackground(JComponent component) {
        return TOOLBAR_BACKGROUND_GRADIENT_START;
    }

    /**
     * Insets and height are read at call time, so a paint built before a resize no longer spans
     * the component.
     */
    public static Paint getToolbarBackground(JComponent component) {
        Insets insets = component.getInsets();

        // The gradient spans only the area inside the insets: height 30 with insets 2 and 2 runs
        // from y=2 to y=27.
        return new GradientPaint(
                0, insets.top, TOOLBAR_BACKGROUND_GRADIENT_START,
                0, component.getHeight() - 1 - insets.bottom, TOOLBAR_BACKGROUND_GRADIENT_END
        );
    }


    /**
     * The hover border shows only on an unselected button under the mouse; a selected button keeps
     * BORDER_COLOR even when hovered.
     */
    public static Color getTabButtonBorderColor(AbstractButton button) {
        if (!button.isSelected() && button.getModel().isRollover()) {
            return TAB_BUTTON_HOVER_BORDER_COLOR;
        } else {
            return BORDER_COLOR;
        }
    }

    /**
     * Selected tabs get a flat white fill, others a vertical gradient over the current height,
     * e.g. height 24 runs from y=0 to y=23.
     */
    public static Paint getTabButtonBackground(AbstractButton button) {
        if (button.isSelected()) {
            return TAB_BUTTON_SELECTED_BACKGROUND;
        } else {
            return new GradientPaint(
                    0, 0, TAB_BUTTON_BACKGROUND_GRADIENT_START,
                    0, button.getHeight() - 1, TAB_BUTTON_BACKGROUND_GRADIENT_END
            );
        }
    }

    /**
     * Get the mouse hovering paint of the tab button.
     *
     * @param button the tab button of the paint
     * @return the paint
     */
    public static Paint getTabButtonHoverPaint(AbstractButton button) {
        // Fades from fully transparent white at the top to the translucent highlight on the bottom
        // row.
        return new GradientPaint(
                0, 0, TAB_BUTTON_HOVER_GRADIENT_START,
                0, button.getHeight() - 1, TAB_BUTTON_HOVER_GRADIENT_END
        );
    }

    /**
     * Both fonts come from UIManager defaults, so they follow whatever is stored under these keys;
     * UIManager.getFont gives null if the key holds no Font.
     */
    public static Font getTabButtonFont(AbstractButton component) {
        if (component.isSelected()) {
            return getSelectedTabButtonFont();
        } else {
            return UIManager.getFont("RadioButton.font");
        }
    }

    public static Font getSelectedTabButtonFont() {
        return UIManager.getFont("RadioButton.selectedFont");
    }

    public static Color getContainerBackground() {
        return Color.WHITE;
    }

    public static Paint getPlainDialogBackground(JComponent component) {
        return new GradientPaint(
                0, 0, PLAIN_DIALOG_BACKGROUND_GRADIENT_START,
                0, component.getHeight() - 1, PLAIN_DIALOG_BACKGROUND_GRADIENT_END
        );
    }

    /**
     * Sizes step down 18, 16, 14; only heading 2 is bold unless the Japanese rule in
     * getHeadingFont makes all of them bold.
     */
    public static Font getHeading1Font() {
        if (heading1Font == null) {
            heading1Font = getHeadingFont(Font.PLAIN, 18);
        }
        return heading1Font;
    }

    public static Font getHeading2Font() {
        if (heading2Font == null) {
            heading2Font = getHeadingFont(Font.BOLD, 16);
        }
        return heading2Font;
    }

    public static Font getHeading3Font() {
        if (heading3Font == null) {
            heading3Font = getHeadingFont(Font.PLAIN, 14);
        }
        return heading3Font;
    }

    private static Font getHeadingFont(int style, int size) {
        // Under a Japanese default locale, every heading is made bold: PLAIN 18 becomes BOLD 18,
        // and BOLD stays BOLD because the bit is only or-ed in.
        if (Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
            style |= Font.BOLD;
        }

        // Tries Arial, then Verdana, then Helvetica in the given style; if none is installed and
        // able to render the date string, a Dialog font of the same style and size is used.
        return getAvailableFontSpec(
                Arrays.asList(
                        new FontSpec("Arial", style, size),
                        new FontSpec("Verdana", style, size),
                        new FontSpec("Helvetica", style, size)
                ),
                style,
                size
        ).createFont();
    }

    public static Font getBreadcrumbsFont() {
        return getLabelFont();
    }

    public static Font getPageLinksFont() {
        return getLabelFont();
    }

    public static Font getLabelFont() {
        return UIManager.getFont("Label.font");
    }

    public static Font getHelpLabelFont() { // small italic label text
        if (helpLabelFont == null) {
            // Only the family name of the label font is taken; size is fixed at 9 and style at
            // italic. Because the result is cached, later changes to Label.font are not picked up.
            helpLabelFont = new Font(getLabelFont().getName(), Font.ITALIC, 9);
        }
        return helpLabelFont;
    }

    /**
     * Keeps red, green and blue and replaces alpha with a, which must be 0 to 255 or the Color
     * constructor throws; alpha 84 is about a third opaque.
     */
    public static Color setAlpha(Color color, int a) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), a);
    }

    /**
     * Rounds the size up to the next multiple of the grid step (8).
     */
    public static int alignToGrid(int size) {
        final int ITEM = 8;
        // For 13, 13 % 8 = 5, so 13 + 8 - 5 = 16, while 16 stays 16. A negative size keeps its
        // sign in Java's remainder: -3 % 8 = -3, giving -3 + 8 + 3 = 8.
        int moduloItem = size % ITEM;
        if (moduloItem == 0) {
            return size;
        } else {
            return size + ITEM - moduloItem;
        }
    }

    /**
     * Get the first available font from the list, or a "Dialog" font
     * with the given style and size if none is usable.
     */
    public static FontSpec getAvailableFontSpec(List<FontSpec> fonts, int style, int size) {
        // List order is priority. The first accepted spec is returned unchanged with its own style
        // and size; the style and size arguments apply only to the Dialog fallback.
        for (final FontSpec font : fonts) {
            if (canUseFont(font)) {
                return font;
            }
        }

        return new FontSpec(Font.DIALOG, style, size);
    }

    /**
     * Prefers Segoe UI 12, then Tahoma 11, else Dialog 11, all plain.
     */
    public static FontSpec getDefaultFontSpec() {
        return getAvailableFontSpec(
                Arrays.asList(
                        new FontSpec("Segoe UI", Font.PLAIN, 12),
                        new FontSpec("Tahoma", Font.PLAIN, 11)
                ),
                Font.PLAIN,
                11
        );
    }

    /**
     * Checks that the font is installed and can display the current date and
     * time formatted for the default locale, in the requested style or, for
     * {@link FontSpec#ANY_STYLE}, in every style.
     */
    public static boolean canUseFont(FontSpec fontSpec) {
        String fontName = fontSpec.getName();
        int size = fontSpec.getSize();

        if (!fontPresent(fontName)) {
            // No such font found
            return false;
        }

        // The full date-time form for the default locale brings in that locale's month and day
        // names. canDisplayUpTo returns -1 only when every character has a glyph.
        String localString = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(new Date());
        if (fontSpec.getStyle() == FontSpec.ANY_STYLE) {
            // Check all combinations of styles
            Font plain = new Font(fontName, Font.PLAIN, size);
            if (!fontCanDisplayString(plain, localString)) {
                return false;
            }

            // Styles are derived from the plain font rather than looked up by name again;
            // bold-italic is derived from bold with both bits set.
            Font bold = plain.deriveFont(Font.BOLD);
            if (!fontCanDisplayString(bold, localString)) {
                return false;
            }

            Font italic = plain.deriveFont(Font.ITALIC);
            if (!fontCanDisplayString(italic, localString)) {
                return false;
            }

            Font boldItalic = bold.deriveFont(Font.BOLD | Font.ITALIC);
            return fontCanDisplayString(boldItalic, localString);
        } else {
            // Desired style
            Font defaultFont = new Font(fontName, fontSpec.getStyle(), size);
            return fontCanDisplayString(defaultFont, localString);
        }
    }

    private static boolean fontPresent(String fontName) {
        if (fontName == null || fontName.trim().length() == 0) {
            return false;
        }

        // Matches family names, not face names, ignoring case.
        String[] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAvailableFontFamilyNames();
        // Scans backwards from the last name and stops on a match or when i reaches -1, so i != -1
        // means found; an empty list gives -1 at once.
        int i = fontNames.length;
        while (--i >= 0 && !fontNames[i].equalsIgnoreCase(fontName)) ;
        return i != -1;
    }

    private static boolean fontCanDisplayString(Font font, String str) {
        return font.canDisplayUpTo(str) == -1;
    }

    public static BufferedImage getFancyWindowTitleBarBackgroundImage() {
        return ResourceUtils.getResourceBufferedImage("fancy-title-bar-background.png");
    }

    public static ImageIcon getLogoIcon() {
        return ResourceUtils.getResourceIcon("logo.png");
    }

    /**
     * Passes true for absenceOfResourceIsAnError.
     */
    public static ImageIcon getCommonIcon(String iconName, int iconSize) {
        return getCommonIcon(iconName, iconSize, true);
    }

    public static ImageIcon getCommonIcon(String iconName, int iconSize, boolean absenceOfResourceIsAnError) {
        // Builds "name-size.png", e.g. ("save", 16) gives "save-16.png".
        return getCommonIcon(iconName + '-' + iconSize + ".png", absenceOfResourceIsAnError);
    }

    public static ImageIcon getCommonIcon(String resourceName, boolean absenceOfResourceIsAnError) {
        synchronized (commonIcons) {
            ImageIcon icon = commonIcons.get(resourceName);
            if (icon == null) {
                // Looked up under icons/ relative to this class. Loading inside the lock means
                // concurrent first requests for one name load it once, but other callers wait
                // meanwhile.
                icon = ResourceUtils.getResourceIcon(ClassUtils.thisClass(), "icons/" + resourceName, absenceOfResourceIsAnError);
                commonIcons.put(resourceName, icon);
            }
            return icon;
        }
    }

    /**
     * Menu and button icons both use the 16 pixel size; toolbar icons use 24.
     */
    public static ImageIcon getCommonMenuIcon(String iconName) {
        return getCommonIcon(iconName, 16);
    }

    public static ImageIcon getCommonToolBarIcon(String iconName) {
        return getCommonIcon(iconName, 24);
    }

    public static ImageIcon getCommonButtonIcon(String iconName) {
        return getCommonIcon(iconName, 16);
    }

    /**
     * Not instantiable; every member is static.
     */
    private Style() {
    }

    static {
        // Runs once at class initialization. If any loader call returned null, getImage would
        // throw and class initialization would fail.
        COMPANY_ICON_16X16 = ResourceUtils.getResourceIcon("fsc_16x16-32.png");
        COMPANY_ICONS.add(COMPANY_ICON_16X16.getImage());
        COMPANY_ICONS.add(ResourceUtils.getResourceIcon("fsc_24x24-32.png").getImage());
        COMPANY_ICONS.add(ResourceUtils.getResourceIcon("fsc_32x32-32.png").getImage());
        COMPANY_ICONS.add(ResourceUtils.getResourceIcon("fsc_48x48-32.png").getImage());
        COMPANY_ICONS.add(ResourceUtils.getResourceIcon("fsc_128x128-32.png").getImage());
        COMPANY_ICONS.add(ResourceUtils.getResourceIcon("fsc_256x256-32.png").getImage());
    }
}
