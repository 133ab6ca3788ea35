/*
 * Builds single-color icons by filling a BufferedImage pixel by pixel with one RGB value. The
 * sixteen-pixel and square variants delegate to createRgbIcon.
 */
package com.belnovio.common.util;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Utileria de iconos para dar color :p
 * 
 */
public class IconUtils {
    public static ImageIcon createSixteenRgbIcon(Color color) {
        return createSameSizeRgbIcon(16, color);
    }

    public static ImageIcon createSameSizeRgbIcon(int size, Color color) {
        return createRgbIcon(size, size, color);
    }

    /**
     * TYPE_INT_RGB has no alpha channel, so the alpha of a translucent color is dropped. The
     * buffered image is turned into a Toolkit image through its image source.
     */
    public static ImageIcon createRgbIcon(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = color.getRGB();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return new ImageIcon(Toolkit.getDefaultToolkit().createImage(image.getSource()));
    }
}
