/*
 * Permission-result callback that, once access is granted, starts one of eight editing flows on
 * the given ToolFragment, chosen by the actionId fixed at construction. Most cases call a
 * ToolFragment picker helper with its own distinct numeric arguments. Case 3 only sets up
 * configuration and starts no picker. Case 4 builds a custom configuration before opening the edit
 * picker.
 */
package app.tools.action;

import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.tools.ToolFragment;

import app.callback.PathsCallback;

/**
 * Pickers are launched from onGranted; onDenied does nothing. actionId chooses the launch, and
 * values outside 0 to 7 do nothing.
 */
public class ToolEditAction implements PathsCallback {

    public final ToolFragment toolFragment;
    public final int actionId;

    public ToolEditAction(ToolFragment toolFragment, int actionId) {
        this.toolFragment = toolFragment;
        this.actionId = actionId;
    }

    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onGranted() {
        // Every case ends in break, so exactly one flow runs per grant.
        switch (actionId) {
            case 0: {
                toolFragment.startAlbumPicker(1, 1, 2001);
                break;
            }
            case 1: {
                ToolFragment.selectSingleMediaFor(toolFragment, 2009);
                break;
            }
            case 2: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2007, 1);
                break;
            }
            case 3: {
                ToolFragment.initMvConfigFor(toolFragment);
                break;
            }
            case 4: {
                // A new ConfigData is filled from the fragment's config and customMode is set on
                // that new object. It is applied to the UI and the camera is configured before
                // startEditPicker is called, so all setup precedes the launch.
                ConfigData configData = new ConfigData();
                configData.copyFrom(ToolFragment.getConfig(toolFragment));
                configData.customMode = true;
                ToolFragment.applyUiConfigFor(toolFragment, configData);
                ToolFragment.configureCameraFor(toolFragment, 1);

                toolFragment.startEditPicker(102);

                break;
            }
            case 5: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2003, 1);
                break;
            }
            case 6: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2005, 1);
                break;
            }
            case 7: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2004, 1);
                break;
            }
        }
    }
}
