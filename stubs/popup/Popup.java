// Stand-in for a popup library (not served by any registry): configures a popup view before it is shown.
package popup;

import android.content.Context;

import popup.core.BasePopupView;
import popup.enums.PopupType;

public class Popup {

    public static class Builder {
        public final Context context;
        private PopupType type = PopupType.CENTER;
        private boolean dismissible = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(PopupType type) {
            this.type = type;
            return this;
        }

        public Builder setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            return this;
        }

        /** Hands this builder's settings to the view and returns it. */
        public <T extends BasePopupView> T setPopupView(T view) {
            view.type = type;
            view.dismissible = dismissible;
            return view;
        }
    }
}
