/*
 * Emits a series of ProgressStep values that walk from startTime toward endTime in steps of
 * interval, sleeping interval milliseconds between steps on whichever thread calls process.
 * Direction follows the sign of endTime minus startTime. percentage is the distance covered over
 * the whole span, capped at 100. Intermediate steps are reported only when updateProgress is set,
 * and a final step at 100 is reported once the loop ends.
 */
package app.async;

import android.os.SystemClock;

/**
 * Steps from start to end by interval, reporting each step to the callback.
 */
public class ProgressTicker extends BaseAsyncTask<ProgressTicker.ProgressParams, ProgressTicker.ProgressStep> {
    public static class ProgressParams implements BaseAsyncTask.TaskParams {
        public long startTime; // 开始时间(millisecond)
        public long endTime; // 结束时间(millisecond)
        public long interval; // 动画间隔时间(millisecond)
        public boolean updateProgress; // 是否更新进度值

        public ProgressParams(long startTime, long endTime, long interval, boolean updateProgress) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.interval = interval;
            this.updateProgress = updateProgress;
        }

        public static long getStartTime(ProgressParams params) {
            return params.startTime;
        }

        public static long getEndTime(ProgressParams params) {
            return params.endTime;
        }

        public static long getInterval(ProgressParams params) {
            return params.interval;
        }

        public static boolean isUpdateProgress(ProgressParams params) {
            return params.updateProgress;
        }

        @Override
        public String toString() {
            return "{" + "start=" + startTime +
                    ", end=" + endTime +
                    ", interval=" + interval +
                    ", isUpdateProgress=" + updateProgress +
                    '}';
        }
    }

    public static class ProgressStep implements BaseAsyncTask.ResultData {
        public long startTime;
        public long endTime;
        public long now;
        public int percentage;

        public ProgressStep(long startTime, long endTime, long now, int percentage) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.now = now;
            this.percentage = percentage;
        }

        public long getNow() {
            return now;
        }

        @Override
        public String toString() {
            return "{" + "start=" + startTime +
                    ", end=" + endTime +
                    ", now=" + now +
                    ", percentage=" + percentage +
                    '}';
        }
    }

    @Override
    public void process(ProgressParams params) {
        long startTime = ProgressParams.getStartTime(params);
        long endTime = ProgressParams.getEndTime(params);
        // Interval is used as a magnitude and direction comes only from sign, so a negative
        // interval in params does not reverse the walk.
        final long interval = Math.abs(ProgressParams.getInterval(params));
        final int sign = endTime - startTime < 0 ? -1 : 1;
        final long totalTime = Math.abs(endTime - startTime);
        // Equal start and end leave nothing to divide by in the percentage formula, so the method
        // returns without reporting anything.
        if (totalTime == 0) {
            return;
        }
        long now = startTime;
        int percentage = 0;
        while (percentage < 100) {
            // Each step is reported before advancing, so the first report has now equal to
            // startTime and percentage 0.
            if (ProgressParams.isUpdateProgress(params)) {
                final ProgressStep step = new ProgressStep(startTime, endTime, now, percentage);
                getCallback().onSuccess(step);
            }

            now += sign * interval;
            // Example: start 1000, end 0 and interval 300 give sign -1 and total 1000. Steps land
            // at 700, 400 and 100 (30, 60, 90). The fourth lands at -200, distance 1200, so 120 is
            // capped to 100 and the loop ends.
            percentage = (int) ((Math.abs(now - startTime) * 1.0 / totalTime) * 100);
            percentage = percentage > 100 ? 100 : percentage;
            SystemClock.sleep(interval);
        }
        {
            // Reported even when updateProgress is false; now may have overshot endTime, as in the
            // -200 example.
            final ProgressStep step = new ProgressStep(startTime, endTime, now, percentage);
            getCallback().onSuccess(step);
        }
    }
}
