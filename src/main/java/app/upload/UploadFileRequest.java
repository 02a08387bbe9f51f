/*
 * Subclassing TypeToken makes getType report NetResponse, used here without any type argument.
 */
package app.upload;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.uploadfile.UploadFileActivity;
import com.zenrolin.mycommon.model.NetResponse;

// Gson type of the upload response
public class UploadFileRequest extends TypeToken<NetResponse> {
    public UploadFileRequest(UploadFileActivity.UploadCallback owner) {
    }
}
