/*
 * On success, shows a short toast with the saved_album text in the owner's activity.
 * owner.activity must be non-null when onSuccess runs, because getString is called on it.
 */
package app.material;

import android.app.Activity;
import android.widget.Toast;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.material.PlayActivity;

import app.callback.StringCallback;

public class PlaySaveCallback implements StringCallback {

    public final PlayActivity.SaveRequestCallback owner;

    public PlaySaveCallback(PlayActivity.SaveRequestCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(String path) {
        Activity activity = owner.activity;
        Toast.makeText(activity, activity.getString(R.string.saved_album), Toast.LENGTH_SHORT).show();
    }
}
