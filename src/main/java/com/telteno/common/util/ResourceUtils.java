package com.telteno.common.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Loads images from the classpath; a missing or unreadable resource gives null.
 */
public final class ResourceUtils {

    private static final Logger LOGGER = Logger.getLogger(ResourceUtils.class.getName());

    /**
     * Loads an icon from the classpath root; its absence is reported as an error.
     */
    public static ImageIcon getResourceIcon(String resourceName) {
        return getResourceIcon(ResourceUtils.class, '/' + resourceName, true);
    }

    /**
     * Loads an icon relative to the class, as {@link Class#getResource(String)} does.
     */
    public static ImageIcon getResourceIcon(Class<?> clazz, String resourceName, boolean absenceOfResourceIsAnError) {
        BufferedImage image = readImage(clazz, resourceName, absenceOfResourceIsAnError);
        return image == null ? null : new ImageIcon(image);
    }

    /**
     * Loads an image from the classpath root; its absence is reported as an error.
     */
    public static BufferedImage getResourceBufferedImage(String resourceName) {
        return readImage(ResourceUtils.class, '/' + resourceName, true);
    }

    private static BufferedImage readImage(Class<?> clazz, String resourceName, boolean absenceOfResourceIsAnError) {
        URL url = clazz.getResource(resourceName);
        BufferedImage image = null;
        if (url != null) {
            try {
                image = ImageIO.read(url);
            } catch (IOException e) {
                // An unreadable resource is treated as missing: image stays null.
            }
        }
        if (image == null && absenceOfResourceIsAnError) {
            LOGGER.log(Level.SEVERE, "Cannot load resource " + resourceName);
        }
        return image;
    }

    private ResourceUtils() {
    }
}
