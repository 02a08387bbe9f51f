/*
 * Gson type token whose getType returns the nested type
 * NetResponse<NetPageResponse<MaterialModel>>, which Gson needs to build the right model at each
 * nested level.
 */
package app.material;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.material.MaterialChildFragment;
import com.zenrolin.mycommon.model.MaterialModel;
import com.zenrolin.mycommon.model.NetPageResponse;
import com.zenrolin.mycommon.model.NetResponse;

public class MaterialPageCallback extends TypeToken<NetResponse<NetPageResponse<MaterialModel>>> {

    public MaterialPageCallback(MaterialChildFragment.MaterialRequestCallback fragmentCallback) {

    }
}
