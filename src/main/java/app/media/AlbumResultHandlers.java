/*
 * Turns album-picker results into calls on the editing SDK. Each public field is a callback that
 * acts only on RESULT_OK: it reads the "album_result" string list from the returned Intent and
 * passes either its first path or the whole list to one SdkEntry method, always with request code
 * 102. registerHandlers puts every callback into a caller-owned SparseArray under its own request
 * code from 2000 to 2025, so the home screen can look up the matching callback when a result comes
 * back. The handlers share no state. A lookup only finds a callback after registerHandlers has
 * filled the array.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.zenrolin.jianying.home.HomeFragment;

import java.util.ArrayList;

public class AlbumResultHandlers {
    /**
     * Key 2022. Sends only the first path to SdkEntry.editPicture. There is no try block here, so
     * anything that call throws leaves onResult and reaches whoever dispatched the result.
     */
    public HomeFragment.ActivityResultCallback editPictureHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            // A cancelled pick (RESULT_CANCELED) or any other code does nothing.
            if (resultCode == Activity.RESULT_OK) {
                // Every handler reads this same "album_result" extra, so renaming the key means
                // changing all 26 of them together.
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                // size is tested before get(0), so an empty list skips the SDK call instead of
                // throwing. An empty first path also skips it: a list like ["", "p2"] does
                // nothing, even though a later entry is set.
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.editPicture(context, res.get(0), 102);
                }

            }
        }
    };
    /**
     * Key 2021. Passes the whole list to SdkEntry.GIF, not just the first path. Only the first
     * entry is checked, so later entries reach the SDK as they are, empty or not.
     */
    public HomeFragment.ActivityResultCallback gifHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.GIF(context, res, 102);
                }

            }
        }
    };
    /**
     * Key 2020. Single-path handler for extractSound.
     */
    public HomeFragment.ActivityResultCallback extractSoundHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.extractSound(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2019. Whole-list handler with no try block, like gifHandler: for a picked list ["p1",
     * "p2"], musicAlbum receives both paths.
     */
    public HomeFragment.ActivityResultCallback musicAlbumHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.musicAlbum(context, res, 102);
                }

            }
        }
    };
    /**
     * Key 2023. Forwards the full list to SdkEntry.mvAlbum and does not catch anything the call
     * throws.
     */
    public HomeFragment.ActivityResultCallback mvAlbumHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.mvAlbum(context, res, 102);
                }

            }
        }
    };
    /**
     * Key 2025, although registerHandlers puts it before 2024. Forwards the full list to
     * beautyAlbum without a catch.
     */
    public HomeFragment.ActivityResultCallback beautyAlbumHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.beautyAlbum(context, res, 102);
                }

            }
        }
    };
    /**
     * Key 2024. Full-list handler for videoMattingAlbum; as with the other full-list album
     * handlers, there is no try block.
     */
    public HomeFragment.ActivityResultCallback videoMattingAlbumHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    com.vesdk.lite.api.SdkEntry.videoMattingAlbum(context, res, 102);
                }

            }
        }
    };
    /**
     * Key 2018. Uses the first path only and swallows InvalidArgumentException after printing its
     * trace. Every single-path handler below follows this same try shape.
     */
    public HomeFragment.ActivityResultCallback imageDurationHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.imageDuration(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2000, the lowest registered code. Sends the first path to videoTrans; an argument
     * exception is printed and dropped.
     */
    public HomeFragment.ActivityResultCallback videoTransHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoTrans(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2001. Sends the first path to videoCrop; the exception handling matches
     * videoTransHandler.
     */
    public HomeFragment.ActivityResultCallback videoCropHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoCrop(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2002. Sends the first path to videoTon.
     */
    public HomeFragment.ActivityResultCallback videoTonHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoTon(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2003. Sends the first path to videoSpeed.
     */
    public HomeFragment.ActivityResultCallback videoSpeedHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoSpeed(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2004. Sends the first path to videoSoundEffect.
     */
    public HomeFragment.ActivityResultCallback videoSoundEffectHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoSoundEffect(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2005. Sends the first path to videoDubbing.
     */
    public HomeFragment.ActivityResultCallback videoDubbingHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoDubbing(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2006. The only handler that both passes the whole list, res rather than res.get(0), and
     * wraps the SDK call in a try block.
     */
    public HomeFragment.ActivityResultCallback videoTransitionHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {

                    try {
                        com.vesdk.lite.api.SdkEntry.videoTransition(context, res, 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2007. Sends the first path to videoReverse.
     */
    public HomeFragment.ActivityResultCallback videoReverseHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoReverse(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2008. Sends the first path to videoCover.
     */
    public HomeFragment.ActivityResultCallback videoCoverHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoCover(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2009. Sends the first path to videoIntercept.
     */
    public HomeFragment.ActivityResultCallback videoInterceptHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoIntercept(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2010. Sends the first path to videoSubtitle.
     */
    public HomeFragment.ActivityResultCallback videoSubtitleHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoSubtitle(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2011. Sends the first path to SdkEntry.videoStiker; that SDK method name must stay as
     * written for the call to compile.
     */
    public HomeFragment.ActivityResultCallback videoStickerHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoStiker(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2012. Sends the first path to videoFilter.
     */
    public HomeFragment.ActivityResultCallback videoFilterHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoFilter(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2013. Sends the first path to videoEffect.
     */
    public HomeFragment.ActivityResultCallback videoEffectHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoEffect(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2014. Sends the first path to videoOSD.
     */
    public HomeFragment.ActivityResultCallback videoOSDHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoOSD(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2015. Sends the first path to videoCollage.
     */
    public HomeFragment.ActivityResultCallback videoCollageHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoCollage(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2016. Sends the first path to videoGraffiti.
     */
    public HomeFragment.ActivityResultCallback videoGraffitiHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoGraffiti(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    /**
     * Key 2017, the last of the contiguous 2000 to 2017 block of video handlers. Sends the first
     * path to videoCompress.
     */
    public HomeFragment.ActivityResultCallback videoCompressHandler = new HomeFragment.ActivityResultCallback() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> res = data.getStringArrayListExtra("album_result");
                if (res.size() > 0 && !TextUtils.isEmpty(res.get(0))) {
                    try {
                        com.vesdk.lite.api.SdkEntry.videoCompress(context, res.get(0), 102);
                    } catch (com.vecore.exception.InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };

    /**
     * Fills results with all 26 callbacks under keys 2000 through 2025, one key each with no gaps.
     * SparseArray.put replaces any value already stored under a key. Calling this twice therefore
     * leaves the same 26 entries, and it overwrites anything the caller had put under these codes.
     * The array keeps the object references, so reassigning a handler field afterwards does not
     * change what is registered.
     */
    public void registerHandlers(@NonNull SparseArray<HomeFragment.ActivityResultCallback> results) {
        results.put(2000, videoTransHandler);
        results.put(2001, videoCropHandler);
        results.put(2002, videoTonHandler);
        results.put(2003, videoSpeedHandler);
        results.put(2004, videoSoundEffectHandler);
        results.put(2005, videoDubbingHandler);
        results.put(2006, videoTransitionHandler);
        results.put(2007, videoReverseHandler);
        results.put(2008, videoCoverHandler);
        results.put(2009, videoInterceptHandler);
        results.put(2010, videoSubtitleHandler);
        results.put(2011, videoStickerHandler);
        results.put(2012, videoFilterHandler);
        results.put(2013, videoEffectHandler);
        results.put(2014, videoOSDHandler);
        results.put(2015, videoCollageHandler);
        results.put(2016, videoGraffitiHandler);
        results.put(2017, videoCompressHandler);
        results.put(2018, imageDurationHandler);
        // Example: a result for request code 2019 finds musicAlbumHandler here. For a picked list
        // ["p1", "p2"], that handler calls SdkEntry.musicAlbum with both paths and 102.
        results.put(2019, musicAlbumHandler);
        results.put(2020, extractSoundHandler);
        results.put(2021, gifHandler);
        results.put(2022, editPictureHandler);
        results.put(2023, mvAlbumHandler);
        // SparseArray keeps its keys sorted whatever the insertion order, so putting 2025 before
        // 2024 changes nothing for lookups or iteration.
        results.put(2025, beautyAlbumHandler);
        results.put(2024, videoMattingAlbumHandler);
    }
}
