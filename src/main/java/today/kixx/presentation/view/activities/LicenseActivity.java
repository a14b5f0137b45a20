package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import today.kixx.R;
import today.kixx.presentation.model.LicenseModel;

/**
 * The user's licence cards: the licence held ("model" extra) and the next one to reach ("next"),
 * each shown as a card with its name and description when present.
 */
public class LicenseActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_license);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.license_title);
    }

    LinearLayout llLicenses = findViewById(R.id.ll_licenses);
    addCard(llLicenses, R.string.license_current, getIntent().getParcelableExtra("model"));
    addCard(llLicenses, R.string.license_next, getIntent().getParcelableExtra("next"));
  }

  private void addCard(LinearLayout parent, int label, LicenseModel license) {
    if (license == null) {
      return;
    }
    View card = LayoutInflater.from(this).inflate(R.layout.item_license, parent, false);
    ((TextView) card.findViewById(R.id.txt_license_label)).setText(label);
    ((TextView) card.findViewById(R.id.txt_license_name)).setText(license.name);
    ((TextView) card.findViewById(R.id.txt_license_description)).setText(license.description);
    parent.addView(card);
  }
}
