/*
 * Holds the settings as public fields with their defaults. copyFrom overwrites each public
 * instance field with the value from another instance by reflection. A newly added public field is
 * therefore copied with no change to copyFrom, while a private or package field would be left out.
 * The three URL constants are static and the copy skips them.
 */
package com.zenrolin.jianying.dialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The user's editing, camera, export and trim settings. Both the home and the tools screen restore one
 * stored copy of it from the "demo" preferences under "CONFIG_DATA".
 */
public class ConfigData {
    /**
     * These are static constants, not settings. copyFrom skips them, and being final they could
     * not be assigned anyway.
     */
    public static final String TYPE_URL = "http://api.videoapp.example/appsystem/app/resource/u/typelist";
    public static final String DATA_URL = "http://api.videoapp.example/appsystem/app/resource/u/datalist";
    public static final String EFFECT_URL = "http://api.videoapp.example/appsystem/app/ae/u/aelist";

    /**
     * Unlike the constants above, this address is a per-instance setting and is copied along with
     * the rest.
     */
    public String serverUrl = "http://api.videoapp.example/appsystem/app/resource";
    public boolean customMode = false;

    public boolean enableCollage = true;
    public boolean enableCover = true;
    public boolean enableGraffiti = true;
    public boolean enableSoundEffect = true;
    public boolean enableDewatermark = true;
    public boolean enableDraft = true;
    public boolean enableWizard = false;
    public boolean enableAutoRepeat = false;
    public int voiceLayoutType = 1;
    public int albumSupportFormat = 0;
    public int videoProportion = 0;
    public int mediaCountLimit = 0;
    public boolean enableAlbumCamera = true;

    public boolean enableSoundtrack = true;
    public boolean enableDubbing = true;
    public boolean enableSound = true;
    public boolean enableMusicMany = true;
    public boolean enableFilter = true;
    public boolean enableTitling = true;
    public boolean enableSpecialEffects = true;
    public boolean enableEffects = true;
    public boolean enableClipEditing = true;
    public boolean enableImageDurationControl = true;
    public boolean enableEdit = true;
    public boolean enableTrim = true;
    public boolean enableSpeedControl = true;
    public boolean enableSplit = true;
    public boolean enableCopy = true;
    public boolean enableProportion = true;
    public boolean enableSort = true;
    public boolean enableText = true;
    public boolean enableReverse = true;
    public boolean enableVolume = true;
    public boolean enableRotate = true;
    public boolean enableFlipVertical = true;
    public boolean enableFlipHorizontal = true;
    public boolean enableLocalMusic = true;
    public boolean enableTitlingAndSpecialEffectOuter = false;
    public boolean enableNewMV = false;
    public boolean enableCloudResource = true;

    public boolean enableMultiMerge = true;
    public boolean multiRecordSaveToAlbum = false;
    public int videoMinTime = 0;
    public int videoMaxTime = 0;
    public boolean useMultiShoot = true;
    public boolean singleCameraSaveToAlbum = false;
    public boolean enableFaceu = false;
    public boolean defaultRearCamera = false;
    public boolean enableAlbum = true;
    public boolean hideMV = false;
    public boolean hidePhoto = false;
    public boolean hideRec = false;
    public int cameraMVMinTime = 3;
    public int cameraMVMaxTime = 15;
    public boolean enableFrontMirror = false;
    public int orientation = 0;
    public boolean enablePlayMusic = false;
    public boolean enableBeauty = true;

    /**
     * Null by default; copyFrom carries a null across like any other value.
     */
    public String trailerPath = null;
    public float videoDuration = 0;
    public boolean enableWatermark = false;
    public int watermarkGravity = 0;
    public boolean enableTextWatermark = false;

    public boolean default1x1CropMode = false;
    public boolean enable1x1 = true;
    public int trimReturnMode = 0;
    public int trimType = 0;
    public float trimMinDuration = 0;
    public float trimMaxDuration = 0;
    public float trimDuration = 15;

    /**
     * Takes over every setting of other.
     */
    public void copyFrom(ConfigData other) {
        // getFields returns only public fields, including any public ones inherited, so a setting
        // must be declared public to be copied.
        for (Field field : ConfigData.class.getFields()) {
            // Statics are left out, since assigning a static final field through Field.set throws
            // IllegalAccessException.
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    // A shallow copy: primitives are copied by value and the String fields share
                    // the same objects, which cannot change. A null other makes field.get throw
                    // NullPointerException.
                    field.set(this, field.get(other));
                } catch (IllegalAccessException e) {
                    // Not expected for public non-final fields of this public class, so it is
                    // wrapped unchecked rather than declared.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
