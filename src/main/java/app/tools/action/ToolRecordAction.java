/*
 * Permission-result callback that runs one of eight capture or picker flows from the given
 * ToolFragment after access is granted, selected by actionId. Cases 1, 4, 5 and 7 pass 0 instead
 * of 1 as the first startMediaPicker argument. Case 2 prepares the editor configuration before its
 * picker. Case 6 starts recording only when RecorderState reports no recording already running.
 */
package app.tools.action;

import com.meijvd.meijianjie.R;
import com.vesdk.lite.api.SdkEntry;
import com.zenrolin.jianying.tools.ToolFragment;

import app.recorder.capture.state.RecorderState;
import app.callback.PathsCallback;
import app.core.common.util.ToastUtils;

/**
 * Work runs in onGranted, onDenied does nothing, and actionIds outside 0 to 7 do nothing.
 */
public class ToolRecordAction implements PathsCallback {
    public final ToolFragment toolFragment;
    public final int actionId;

    public ToolRecordAction(ToolFragment toolFragment, int actionId) {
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
                ToolFragment.startMediaPicker(toolFragment, 1, 2014, 1);
                break;
            }
            case 1: {
                ToolFragment.startMediaPicker(toolFragment, 0, 2012, 1);
                break;
            }
            case 2: {
                ToolFragment.initEditorConfig(toolFragment);
                ToolFragment.startMediaPicker(toolFragment, 1, 2010, 1);
                break;
            }
            case 3: {
                toolFragment.startAlbumPicker(1, 1, 2015);
                break;
            }
            case 4: {
                ToolFragment.startMediaPicker(toolFragment, 0, 2016, 1);
                break;
            }
            case 5: {
                ToolFragment.startMediaPicker(toolFragment, 0, 2011, 1);
                break;
            }
            case 6: {
                // Guard against a second recording: if one is active, a toast is shown and the
                // method returns without configuring the camera or calling recordTemp.
                if (RecorderState.isRecording()) {
                    ToastUtils.show(toolFragment.getActivity(), R.string.sr_ve_record_error);
                    return;
                }
                // Camera configuration comes first so it is in place when recordTemp launches with
                // the fragment's activity.
                ToolFragment.configureCameraFor(toolFragment, 3);
                SdkEntry.recordTemp(toolFragment.getActivity(), 100);// 开始录制
                break;
            }
            case 7: {
                ToolFragment.startMediaPicker(toolFragment, 0, 2013, 1);
                break;
            }
        }
    }
}
