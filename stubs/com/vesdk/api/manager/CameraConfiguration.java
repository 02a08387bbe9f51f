// Stand-in for the video-editing SDK (not served by any registry): recorder settings, kept in public fields.
package com.vesdk.api.manager;

public class CameraConfiguration {
    public boolean useMultiShoot;
    public int cameraUIType;
    public boolean singleCameraSaveToAlbum;
    public boolean audioMute;
    public boolean enableFaceu;
    public byte[] pack;
    public boolean defaultRearCamera;
    public boolean enableAlbum;
    public boolean useCustomAlbum;
    public boolean hideMV;
    public boolean hidePhoto;
    public boolean hideRec;
    public int cameraMVMinTime;
    public int cameraMVMaxTime;
    public boolean enableBeauty;
    public String cloudMusicUrl;
    /** typeUrl, dataUrl, artist, homeTitle, homeUrl, sign, licenceUrl. */
    public String[] cloudMusic;
    public String filterUrl;
    public boolean enableMultiMerge;
    public boolean enableMultiRecordSaveToAlbum;
    public int videoMinTime;
    public int videoMaxTime;
    public boolean enableFrontMirror;
    public int orientation;
    public boolean enablePlayMusic;

    public static class Builder {
        private final CameraConfiguration c = new CameraConfiguration();

        public Builder useMultiShoot(boolean b) { c.useMultiShoot = b; return this; }
        public Builder setCameraUIType(int type) { c.cameraUIType = type; return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { c.singleCameraSaveToAlbum = b; return this; }
        public Builder setAudioMute(boolean b) { c.audioMute = b; return this; }
        public Builder enableFaceu(boolean b) { c.enableFaceu = b; return this; }
        public Builder setPack(byte[] pack) { c.pack = pack; return this; }
        public Builder setDefaultRearCamera(boolean b) { c.defaultRearCamera = b; return this; }
        public Builder enableAlbum(boolean b) { c.enableAlbum = b; return this; }
        public Builder useCustomAlbum(boolean b) { c.useCustomAlbum = b; return this; }
        public Builder hideMV(boolean b) { c.hideMV = b; return this; }
        public Builder hidePhoto(boolean b) { c.hidePhoto = b; return this; }
        public Builder hideRec(boolean b) { c.hideRec = b; return this; }
        public Builder setCameraMVMinTime(int seconds) { c.cameraMVMinTime = seconds; return this; }
        public Builder setCameraMVMaxTime(int seconds) { c.cameraMVMaxTime = seconds; return this; }
        public Builder enableBeauty(boolean b) { c.enableBeauty = b; return this; }
        public Builder setCloudMusicUrl(String url) { c.cloudMusicUrl = url; return this; }
        public Builder setFilterUrl(String url) { c.filterUrl = url; return this; }
        public Builder enableMultiMerge(boolean b) { c.enableMultiMerge = b; return this; }
        public Builder enableMultiRecordSaveToAlbum(boolean b) { c.enableMultiRecordSaveToAlbum = b; return this; }
        public Builder setVideoMinTime(int seconds) { c.videoMinTime = seconds; return this; }
        public Builder setVideoMaxTime(int seconds) { c.videoMaxTime = seconds; return this; }
        public Builder enableFrontMirror(boolean b) { c.enableFrontMirror = b; return this; }
        public Builder setOrientation(int orientation) { c.orientation = orientation; return this; }
        public Builder enablePlayMusic(boolean b) { c.enablePlayMusic = b; return this; }

        public Builder setCloudMusicUrl(String typeUrl, String dataUrl, String artist, String homeTitle,
                                        String homeUrl, String sign, String licenceUrl) {
            c.cloudMusic = new String[]{typeUrl, dataUrl, artist, homeTitle, homeUrl, sign, licenceUrl};
            return this;
        }

        public CameraConfiguration get() {
            return c;
        }
    }
}
