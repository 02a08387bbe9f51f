/*
 * Gson type token for NetResponse<List<TagListModel>>, keeping the list element type so parsed
 * items are TagListModel objects.
 */
package app.material;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.material.MaterialFragment;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.TagListModel;

import java.util.List;

public class TagListCallback extends TypeToken<NetResponse<List<TagListModel>>> {

    public TagListCallback(MaterialFragment.TagRequestCallback fragmentCallback) {

    }
}
