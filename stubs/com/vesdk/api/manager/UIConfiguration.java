// Stand-in for the video-editing SDK (not served by any registry): editor UI settings, kept in public fields.
package com.vesdk.api.manager;

import java.util.EnumMap;
import java.util.Map;

public class UIConfiguration {
    public enum EditAndExportModules {
        SOUNDTRACK, DUBBING, SOUND, MUSIC_MANY, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING
    }

    public enum ClipEditingModules {
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT, REVERSE,
        VOLUME, ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION
    }

    /** 0 = no limit. */
    public int mediaCountLimit;
    /** 0 = videos and pictures, 1 = videos only, 2 = pictures only. */
    public int albumSupportFormat;
    public int voiceLayoutType;
    public int videoProportion;
    public boolean enableLocalMusic;
    public boolean enableCollage;
    public boolean enableCover;
    public boolean enableGraffiti;
    public boolean enableSoundEffect;
    public boolean enableDewatermark;
    public boolean enableDraft;
    public boolean enableWizard;
    public boolean enableAutoRepeat;
    public boolean enableAlbumCamera;
    public boolean enableTitlingAndSpecialEffectOuter;
    public boolean enableNewMV;
    public boolean useCustomAlbum;
    public boolean openEditbyPicture;
    public final Map<EditAndExportModules, Boolean> editAndExportModules = new EnumMap<>(EditAndExportModules.class);
    public final Map<ClipEditingModules, Boolean> clipEditingModules = new EnumMap<>(ClipEditingModules.class);
    public String mResTypeUrl;
    public String mAEUrl;
    public String effectUrl;
    public String soundTypeUrl;
    public String soundDataUrl;
    public String newMVUrl;
    public String titlingUrl;
    public String fontUrl;
    public String specialEffectsUrl;
    public String filterUrl;
    public String transitionUrl;
    public String newMusicUrl;
    /** typeUrl, dataUrl, artist, homeTitle, homeUrl, sign, licenceUrl. */
    public String[] newCloudMusic;

    public static class Builder {
        private final UIConfiguration c = new UIConfiguration();

        public Builder setMediaCountLimit(int limit) { c.mediaCountLimit = limit; return this; }
        public Builder setAlbumSupportFormat(int format) { c.albumSupportFormat = format; return this; }
        public Builder setVoiceLayoutType(int type) { c.voiceLayoutType = type; return this; }
        public Builder setVideoProportion(int proportion) { c.videoProportion = proportion; return this; }
        public Builder enableLocalMusic(boolean b) { c.enableLocalMusic = b; return this; }
        public Builder enableCollage(boolean b) { c.enableCollage = b; return this; }
        public Builder enableCover(boolean b) { c.enableCover = b; return this; }
        public Builder enableGraffiti(boolean b) { c.enableGraffiti = b; return this; }
        public Builder enableSoundEffect(boolean b) { c.enableSoundEffect = b; return this; }
        public Builder enableDewatermark(boolean b) { c.enableDewatermark = b; return this; }
        public Builder enableDraft(boolean b) { c.enableDraft = b; return this; }
        public Builder enableWizard(boolean b) { c.enableWizard = b; return this; }
        public Builder enableAutoRepeat(boolean b) { c.enableAutoRepeat = b; return this; }
        public Builder enableAlbumCamera(boolean b) { c.enableAlbumCamera = b; return this; }
        public Builder enableTitlingAndSpecialEffectOuter(boolean b) { c.enableTitlingAndSpecialEffectOuter = b; return this; }
        public Builder useCustomAlbum(boolean b) { c.useCustomAlbum = b; return this; }
        public Builder enableNewMV(boolean b, String url) { c.enableNewMV = b; c.newMVUrl = url; return this; }
        public Builder setEditAndExportModuleVisibility(EditAndExportModules m, boolean visible) { c.editAndExportModules.put(m, visible); return this; }
        public Builder setClipEditingModuleVisibility(ClipEditingModules m, boolean visible) { c.clipEditingModules.put(m, visible); return this; }
        public Builder setEffectUrl(String url) { c.effectUrl = url; return this; }
        public Builder setSoundUrl(String typeUrl, String dataUrl) { c.soundTypeUrl = typeUrl; c.soundDataUrl = dataUrl; return this; }
        public Builder setResouceTypeUrl(String url) { c.mResTypeUrl = url; return this; }
        public Builder setAEUrl(String url) { c.mAEUrl = url; return this; }
        public Builder setTitlingUrl(String url) { c.titlingUrl = url; return this; }
        public Builder setFontUrl(String url) { c.fontUrl = url; return this; }
        public Builder setSpecialEffectsUrl(String url) { c.specialEffectsUrl = url; return this; }
        public Builder setFilterUrl(String url) { c.filterUrl = url; return this; }
        public Builder setTransitionUrl(String url) { c.transitionUrl = url; return this; }
        public Builder setNewMusicUrl(String url) { c.newMusicUrl = url; return this; }

        public Builder setNewCloudMusicUrl(String typeUrl, String dataUrl, String artist, String homeTitle,
                                           String homeUrl, String sign, String licenceUrl) {
            c.newCloudMusic = new String[]{typeUrl, dataUrl, artist, homeTitle, homeUrl, sign, licenceUrl};
            return this;
        }

        public UIConfiguration get() {
            return c;
        }
    }
}
