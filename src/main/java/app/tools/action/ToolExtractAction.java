/*
 * Permission-result callback that starts one of seven extraction flows from the given ToolFragment
 * after access is granted, chosen by actionId. Cases 0, 1, 2 and 5 call startMediaPicker with
 * different numbers, and case 4 selects a single media item. Case 3 initializes the service
 * configuration and then opens the animated-image flow. Case 6 starts ExtractVideoActivity
 * directly.
 */
package app.tools.action;

import android.content.Intent;

import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.manager.UIConfiguration;
import com.vesdk.lite.api.SdkEntry;
import com.zenrolin.jianying.home.ExtractVideoActivity;
import com.zenrolin.jianying.tools.ToolFragment;

import app.callback.PathsCallback;

/**
 * Launches run in onGranted, and actionIds outside 0 to 6 do nothing.
 */
public class ToolExtractAction implements PathsCallback {
    public final ToolFragment toolFragment;
    public final int actionId;

    public ToolExtractAction(ToolFragment toolFragment, int actionId) {
        this.toolFragment = toolFragment;
        this.actionId = actionId;
    }

    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onGranted() {
        switch (actionId) {
            case 0: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2017, 1);
                break;
            }
            case 1: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2008, 1);
                break;
            }
            case 2: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2003, 1);
                break;
            }
            case 3: {
                UIConfiguration.Builder builder = new UIConfiguration.Builder();
                builder.setMediaCountLimit(-1);
                // The builder's media count limit is set to -1 before get. The export
                // configuration built from the fragment's config and this UI configuration are
                // handed to the service before gifOpen runs.
                BaseSdkEntry.getSdkService().initConfiguration(ToolFragment.buildExportConfigFor(toolFragment, ToolFragment.getConfig(toolFragment)), builder.get());
                SdkEntry.gifOpen(toolFragment.getActivity(), 2021);// 动图
                break;
            }
            case 4: {
                ToolFragment.selectSingleMediaFor(toolFragment, 2020);
                break;
            }
            case 5: {
                ToolFragment.startMediaPicker(toolFragment, 1, 2002, 1);
                break;
            }
            case 6: {
                // The fragment's activity serves as the Intent context, but the launch goes
                // through the fragment's own startActivity.
                Intent intent = (new Intent(toolFragment.getActivity(), ExtractVideoActivity.class));
                toolFragment.startActivity(intent);
                break;
            }
        }
    }
}
