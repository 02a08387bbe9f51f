/*
 * Builds the rationale dialog's view in code: a vertical column with the message, one text line
 * per requested permission, and a row of Cancel and OK buttons of equal width. The three overrides
 * hand PermissionX the two buttons and the permission list it passed in, so the library can attach
 * its own click handling and knows which permissions to request.
 */
package app.shared.editor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/**
 * Plain PermissionX rationale dialog: the message, one line per permission, and OK / Cancel.
 * PermissionX wires the two buttons itself.
 */
public class PermissionRationaleDialog extends RationaleDialog {
    public final List<String> permissions;
    public final Button positiveButton;
    public final Button negativeButton;

    public PermissionRationaleDialog(Context context, String message, List<String> permissions) {
        super(context);
        this.permissions = permissions;
        // 16 dp converted to pixels by the screen density and truncated, e.g. density 2.75 gives
        // 44 px; the permission lines below use half of it as their top spacing.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        for (String permission : permissions) {
            TextView item = new TextView(context);
            // Only the last part of the name, e.g. WRITE_EXTERNAL_STORAGE.
            item.setText(permission.substring(permission.lastIndexOf('.') + 1));
            item.setPadding(0, pad / 2, 0, 0);
            root.addView(item);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        // Width 0 with weight 1 splits the row evenly between the two buttons; Cancel is added
        // first, so it sits on the left.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public View getPositiveButton() {
        return positiveButton;
    }

    @Override
    public View getNegativeButton() {
        return negativeButton;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }
}
