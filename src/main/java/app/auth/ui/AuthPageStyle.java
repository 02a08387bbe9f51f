/*
 * Layout styles for a login page; BaseAuthPage.create builds a page only for FULL_PORT.
 */
package app.auth.ui;

public enum AuthPageStyle {
    FULL_PORT,
    FULL_LAND,
    DIALOG_PORT,
    DIALOG_LAND,
    DIALOG_BOTTOM,
    CUSTOM_VIEW,
    CUSTOM_XML
}
