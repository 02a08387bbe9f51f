// Stand-in for a popup library (not served by any registry): where a popup places its content.
package popup.enums;

public enum PopupType {
    CENTER
}
