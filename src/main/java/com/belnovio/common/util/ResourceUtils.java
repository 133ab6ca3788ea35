package com.belnovio.common.util;

import javax.swing.ImageIcon;

/**
 * Utilerias para recursos del classpath.
 */
public class ResourceUtils {
    /**
     * The path is relative to the classpath root, without a leading slash.
     */
    public static ImageIcon getImage(String path) {
        return new ImageIcon(ResourceUtils.class.getClassLoader().getResource(path));
    }
}
