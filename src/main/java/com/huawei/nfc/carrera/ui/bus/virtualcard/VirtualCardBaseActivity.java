package com.huawei.nfc.carrera.ui.bus.virtualcard;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.huawei.nfc.carrera.logic.cardoperate.CardOperateLogicManager;
import com.huawei.wallet.transportationcard.R;

/**
 * The base of the virtual card screens: the card operations, the screen's own bar and a progress
 * dialog.
 */
public class VirtualCardBaseActivity extends FragmentActivity {
    protected CardOperateLogicManager cardOperateLogicManager;
    protected View mActionBarView;
    protected TextView mActionBarTitle;
    protected ProgressDialog progressDialog;

    /**
     * The screens keep their progress in fields that are not saved, so a screen that the platform
     * recreates starts over instead of restoring its old steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    /**
     * Sets up the card operations and the progress dialog; call after setContentView.
     */
    protected void init() {
        cardOperateLogicManager = new CardOperateLogicManager(this);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Sets the bar of the screen's layout (the Toolbar action_bar with its action_bar_title) as the
     * action bar, with the up arrow and no title of its own.
     */
    public void initStatusBarAndActionBar() {
        mActionBarView = findViewById(R.id.action_bar);
        mActionBarTitle = findViewById(R.id.action_bar_title);
        setActionBar((Toolbar) mActionBarView);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
    }

    /**
     * Shows a progress dialog while the screen is alive.
     *
     * @param dialog the dialog
     * @param message its message
     * @param cancelable whether back cancels it
     * @param listener told when it is cancelled, may be null
     */
    protected void showProgress(ProgressDialog dialog, String message, boolean cancelable,
            DialogInterface.OnCancelListener listener) {
        if (dialog == null || isFinishing()) {
            return;
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
    }

    /**
     * Dismisses a progress dialog that shows.
     *
     * @param dialog the dialog
     */
    protected void dismissProgress(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
