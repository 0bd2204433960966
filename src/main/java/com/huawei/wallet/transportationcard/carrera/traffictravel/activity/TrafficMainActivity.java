package com.huawei.wallet.transportationcard.carrera.traffictravel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.wallet.transportationcard.R;

/**
 * The traffic card home: names the card (issuer) it was opened for.
 */
public class TrafficMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.traffic_main_card, getIntent().getStringExtra("traffic_card_issuerId")));
        setContentView(text);
    }
}
