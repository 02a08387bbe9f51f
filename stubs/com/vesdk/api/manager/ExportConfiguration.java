// Stand-in for the video-editing SDK (not served by any registry): export settings, kept in public fields.
package com.vesdk.api.manager;

public class ExportConfiguration {
    public String savePath;
    public int videoMinSide;
    public double videoBitRate;
    public int videoFrameRate;
    public String trailerPath;
    public float trailerDuration;
    public float videoDuration;
    public float importVideoDuration;
    public String watermarkPath;
    public int watermarkGravity;
    public int adjX;
    public int adjY;
    public int watermarkShowMode;
    public boolean enableTextWatermark;
    public String textWatermarkContent;
    public int textWatermarkSize;
    public int textWatermarkColor;
    public int textWatermarkShadowColor;
    public boolean useCustomExportGuide;

    public static class Builder {
        private final ExportConfiguration c = new ExportConfiguration();

        public Builder setSavePath(String path) { c.savePath = path; return this; }
        public Builder setVideoMinSide(int side) { c.videoMinSide = side; return this; }
        public Builder setVideoBitRate(double mbps) { c.videoBitRate = mbps; return this; }
        public Builder setVideoFrameRate(int fps) { c.videoFrameRate = fps; return this; }
        public Builder setTrailerPath(String path) { c.trailerPath = path; return this; }
        public Builder setTrailerDuration(float seconds) { c.trailerDuration = seconds; return this; }
        public Builder setVideoDuration(float seconds) { c.videoDuration = seconds; return this; }
        public Builder setImportVideoDuration(float seconds) { c.importVideoDuration = seconds; return this; }
        public Builder setWatermarkPath(String path) { c.watermarkPath = path; return this; }
        public Builder setWatermarkGravity(int gravity) { c.watermarkGravity = gravity; return this; }
        public Builder setAdj(int x, int y) { c.adjX = x; c.adjY = y; return this; }
        public Builder setWatermarkShowMode(int mode) { c.watermarkShowMode = mode; return this; }
        public Builder enableTextWatermark(boolean b) { c.enableTextWatermark = b; return this; }
        public Builder setTextWatermarkContent(String text) { c.textWatermarkContent = text; return this; }
        public Builder setTextWatermarkSize(int size) { c.textWatermarkSize = size; return this; }
        public Builder setTextWatermarkColor(int color) { c.textWatermarkColor = color; return this; }
        public Builder setTextWatermarkShadowColor(int color) { c.textWatermarkShadowColor = color; return this; }
        public Builder useCustomExportGuide(boolean b) { c.useCustomExportGuide = b; return this; }

        public ExportConfiguration get() {
            return c;
        }
    }
}
