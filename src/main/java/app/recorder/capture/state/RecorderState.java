package app.recorder.capture.state;

/**
 * Whether a screen recording is running. The recorder side sets it; false while nothing records.
 */
public class RecorderState {
    public static boolean recording = false;

    public static boolean isRecording() {
        return recording;
    }

    public static void setRecording(boolean value) {
        recording = value;
    }
}
