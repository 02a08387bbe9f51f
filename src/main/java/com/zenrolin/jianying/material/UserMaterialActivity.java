/*
 * Lists the signed-in user's materials in the shared grid and reloads it after an upload. A
 * signed-out user is sent to sign-in, and this activity closes before any layout is set. Otherwise
 * the title bar gets an upload action that opens the upload screen for a result. The PageLoader
 * asks for pages filtered by the current user id. The callback replaces the list on page 1 and
 * appends after that, then reports back to the loader.
 */
package com.zenrolin.jianying.material;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.UserSession;
import app.material.UserMaterialPageCallback;
import app.ui.PageLoader;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.adapter.MaterialAdapter;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.uploadfile.UploadFileActivity;
import com.zenrolin.mycommon.model.MaterialModel;
import com.zenrolin.mycommon.model.NetPageResponse;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The signed-in user's uploads, paged, and the way to upload more; signed out, sign-in comes first.
 */
public class UserMaterialActivity extends AppCompatActivity {
    public MaterialAdapter adapter;
    public final PageLoader pager = new PageLoader() {
        @Override
        public void load(int page) {
            Map<String, String> params = params(page);
            // The user id is read from the session at each load, so every page uses whoever is
            // signed in at that moment.
            params.put("userId", UserSession.getInstance().getUserId());
            HttpUtils.get(HttpUtils.BASE_URL + "/material/u/userlist", params, new MaterialRequestCallback());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns right after finish, so no layout, adapter or loader is set up for a signed-out
        // user.
        if (!UserSession.getInstance().isLoggedIn()) {
            WXLoginActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.material_mine);
        TextView upload = findViewById(R.id.tvRight);
        upload.setText(R.string.material_upload);
        // Opened for a result so that onActivityResult can reload once the upload screen closes.
        upload.setOnClickListener(v -> startActivityForResult(new Intent(this, UploadFileActivity.class), 1));
        findViewById(R.id.btnLeft).setOnClickListener(v -> finish());
        adapter = new MaterialAdapter(this);
        MaterialChildFragment.grid(findViewById(R.id.recyclerView), adapter, pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page whatever the request or result code, so closing the upload
        // screen without uploading also reloads.
        pager.first();
    }

    public class MaterialRequestCallback extends HttpUtils.Callback<NetPageResponse<MaterialModel>> {
        @Override
        public Type getType() {
            return new UserMaterialPageCallback(this).getType();
        }

        @Override
        public void onSuccess(NetPageResponse<MaterialModel> data) {
            // Page 1 replaces what is shown, as after the reload above; later pages append.
            adapter.addAll(data.getList(), data.pageNum == 1);
            pager.loaded(data.pageNum, data.hasNextPage());
        }

        @Override
        public void onError(String msg) {
            // Errors go to the loader with this activity as the context.
            pager.failed(UserMaterialActivity.this, msg);
        }
    }
}
