package app.config;

/**
 * Audio export parameters (channels, sample rate, bitrate); 0 keeps the video's own value.
 */
public class ConfigFlags {
    public static int audioChannels = 0;
    public static int audioSampleRate = 0;
    public static int audioBitrate = 0;
}
