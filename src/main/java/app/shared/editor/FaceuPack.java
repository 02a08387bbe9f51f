package app.shared.editor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.AppContext;

/**
 * The beauty SDK's licence pack. None is shipped with the app, so read() gives null unless the
 * asset faceu/authpack.bin is present.
 */
public class FaceuPack {
    public static final String ASSET = "faceu/authpack.bin";

    public static byte[] read() {
        InputStream in = null;
        try {
            in = AppContext.getAppContext().getAssets().open(ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
