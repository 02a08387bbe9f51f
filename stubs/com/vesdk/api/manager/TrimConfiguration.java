// Stand-in for the video-editing SDK (not served by any registry): trim screen settings, kept in public fields.
package com.vesdk.api.manager;

public class TrimConfiguration {
    public int videoMinSide;
    public double videoBitRate;
    public boolean default1x1CropMode;
    public int trimReturnMode;
    public int trimType;
    public boolean enable1x1;
    public float trimDuration;
    public float trimMinDuration;
    public float trimMaxDuration;

    public static class Builder {
        private final TrimConfiguration c = new TrimConfiguration();

        public Builder setVideoMinSide(int side) { c.videoMinSide = side; return this; }
        public Builder setVideoBitRate(double mbps) { c.videoBitRate = mbps; return this; }
        public Builder setDefault1x1CropMode(boolean b) { c.default1x1CropMode = b; return this; }
        public Builder setTrimReturnMode(int mode) { c.trimReturnMode = mode; return this; }
        public Builder setTrimType(int type) { c.trimType = type; return this; }
        public Builder enable1x1(boolean b) { c.enable1x1 = b; return this; }
        public Builder setTrimDuration(float seconds) { c.trimDuration = seconds; return this; }
        public Builder setTrimDuration(float min, float max) { c.trimMinDuration = min; c.trimMaxDuration = max; return this; }

        public TrimConfiguration get() {
            return c;
        }
    }
}
