/*
 * Prints the default font spec, stores a bold selected-tab font under a UIManager key, then builds
 * a window whose colours, paints, fonts and images all come from Style. The UIManager entry is
 * stored before the Swing work is queued, so the tab font lookups made later already find it. On
 * the event dispatch thread it builds a toolbar of two toggle-button tabs, a content column with
 * the logo and four styled labels, and a frame holding both. Each custom component passes itself
 * to Style, so paints can match its current size, insets, selection and rollover state.
 */
import com.telteno.common.style.FontSpec;
import com.telteno.common.style.Style;

import java.awt.*;

import javax.swing.*;

/** Example caller of the style library: one window with its icons, logo, toolbar, tabs and labels. */
public final class StyleExample {

    public static void main(String[] args) {
        FontSpec spec = Style.getDefaultFontSpec();
        System.out.println(spec.getName() + ", style " + spec.getStyle() + ", size " + spec.getSize());
        // A look and feel would set this key; Style only reads it.
        UIManager.put("RadioButton.selectedFont", UIManager.getFont("RadioButton.font").deriveFont(Font.BOLD));
        // Swing components are created and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            // Fills the whole panel with the toolbar paint, which Style derives from this panel.
            JPanel toolbar = new JPanel() {
                @Override
                protected void paintComponent(Graphics g) {
                    ((Graphics2D) g).setPaint(Style.getToolbarBackground(this));
                    g.fillRect(0, 0, getWidth(), getHeight());
                }
            };
            ButtonGroup group = new ButtonGroup();
            for (String text : new String[] {"General", "Advanced"}) {
                // Only the first tab starts selected: the group has 0 buttons when "General" is
                // made and 1 when "Advanced" is made.
                JToggleButton tab = new JToggleButton(text, group.getButtonCount() == 0) {
                    @Override
                    protected void paintComponent(Graphics g) {
                        // Paint order is background, then the hover overlay only while rolled
                        // over, then the border, and finally super, which draws the text on top.
                        Graphics2D g2 = (Graphics2D) g;
                        g2.setPaint(Style.getTabButtonBackground(this));
                        g2.fillRect(0, 0, getWidth(), getHeight());
                        if (getModel().isRollover()) {
                            g2.setPaint(Style.getTabButtonHoverPaint(this));
                            g2.fillRect(0, 0, getWidth(), getHeight());
                        }
                        g2.setColor(Style.getTabButtonBorderColor(this));
                        // The width and height are reduced by 1 because drawRect outlines one
                        // pixel beyond its width and height.
                        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
                        super.paintComponent(g);
                    }
                };
                // With the default fill and border turned off, the look painted above shows
                // through.
                tab.setContentAreaFilled(false);
                tab.setBorderPainted(false);
                // Rollover must be on for the model to report isRollover, which gates the hover
                // overlay.
                tab.setRolloverEnabled(true);
                tab.setFont(Style.getTabButtonFont(tab));
                // Style gives selected and unselected tabs different fonts, so the font is fetched
                // again whenever selection changes.
                tab.addItemListener(e -> tab.setFont(Style.getTabButtonFont(tab)));
                group.add(tab);
                toolbar.add(tab);
            }

            JPanel content = new JPanel();
            content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
            content.setBackground(Style.getContainerBackground());
            content.add(new JLabel(Style.getLogoIcon()));
            // The fonts and colours are parallel arrays: index i pairs a font with a colour, and
            // indexes 0 to 2 label headings 1 to 3 while index 3 is help text.
            Font[] fonts = {Style.getHeading1Font(), Style.getHeading2Font(), Style.getHeading3Font(), Style.getHelpLabelFont()};
            Color[] colors = {Style.HEADING1_COLOR, Style.HEADING2_COLOR, Style.HEADING3_COLOR, Style.TEXT_COLOR};
            for (int i = 0; i < fonts.length; i++) {
                JLabel label = new JLabel(i < 3 ? "Heading " + (i + 1) : "Help text");
                label.setFont(fonts[i]);
                label.setForeground(colors[i]);
                content.add(label);
            }

            JFrame frame = new JFrame("Style example");
            frame.setIconImages(Style.COMPANY_ICONS);
            // A JFrame content pane uses BorderLayout by default, so the toolbar sits at the top
            // and the content fills the rest.
            frame.add(toolbar, BorderLayout.NORTH);
            frame.add(content, BorderLayout.CENTER);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
    }
}
