// Stand-in for the video-editing SDK (not served by any registry): export encoding parameters.
package com.vecore.models;

public class VideoConfig {
    public int videoEncodingBitRate = 4000000;
    public int audioNumChannels = 2;
    public int audioSampleRate = 44100;
    public int audioBitrate = 128000;

    public void setVideoEncodingBitRate(int bitRate) {
        videoEncodingBitRate = bitRate;
    }

    public int getAudioNumChannels() {
        return audioNumChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioEncodingParameters(int channels, int sampleRate, int bitrate) {
        audioNumChannels = channels;
        audioSampleRate = sampleRate;
        audioBitrate = bitrate;
    }
}
