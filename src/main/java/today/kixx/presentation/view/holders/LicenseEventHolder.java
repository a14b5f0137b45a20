/*
 * Shows one license event row and forwards taps on its share and dismiss buttons to an
 * EventsListCallback, passing itself so the callback can identify the row. The binding class wires
 * the four @OnClick methods during ButterKnife.bind. bind(LicenseModel) then fills the text views
 * each time the row is shown.
 */
package today.kixx.presentation.view.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.model.LicenseModel;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;

public class LicenseEventHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_flag) TextView txtFlag;
    @BindView(R.id.txt_type) TextView txtType;
    @BindView(R.id.txt_type_description) TextView txtTypeDescription;

    private final Context context;
    private final EventsListCallback callback;

    @OnClick(R.id.btn_fb) public void onFacebook(){
        callback.onFacebook(this);
    }

    @OnClick(R.id.btn_tw) public void onTwitter(){
        callback.onTwitter(this);
    }

    @OnClick(R.id.btn_vk) public void onVK(){
        callback.onVK(this);
    }

    @OnClick(R.id.btn_okay) void onOkay(){
        callback.onDismissClick(this);
    }

    /**
     * callback is stored before binding, but the click methods only read it once a tap arrives, so
     * either order works.
     */
    public LicenseEventHolder(View itemView, EventsListCallback callback) {
        super(itemView);
        this.callback = callback;
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads the model's fields directly, so a null licenseModel throws NullPointerException; call
     * only after construction has bound the text views.
     */
    public void bind(LicenseModel licenseModel){
        txtFlag.setText(licenseModel.name);
        txtType.setText(licenseModel.name);
        txtTypeDescription.setText(licenseModel.description);
    }

}
