/*
 * The TypeToken subclass keeps the full NetResponse<List<TagListModel>> type, which erasure would
 * otherwise drop, readable by Gson at runtime.
 */
package app.upload;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.uploadfile.UploadFileActivity;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.TagListModel;

import java.util.List;

// Gson type of the tag list response
public class TagListRequest extends TypeToken<NetResponse<List<TagListModel>>> {
    public TagListRequest(UploadFileActivity.TagListCallback owner) {
    }
}
