package adsmodel;

/**
 * Texts of the custom ads. An install button showing INSTALL_TEXT means the app is not installed.
 */
public class AdLabels {

    public static final String INSTALL_TEXT = "INSTALL";
}
