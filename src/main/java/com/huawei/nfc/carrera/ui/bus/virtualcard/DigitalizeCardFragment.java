package com.huawei.nfc.carrera.ui.bus.virtualcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.nfc.carrera.logic.spi.serveraccess.ServerAccessService;
import com.huawei.wallet.transportationcard.R;

/**
 * The steps of the digitalize-card screen: guide, start, reading, reading result, opening and open
 * result. Its buttons' clicks go to the activity's onClick; the result buttons carry their action as
 * tag (0 continue, 1 finish, 2 retry, 3 network settings).
 */
public class DigitalizeCardFragment extends Fragment {
    private final DigitalizeCardActivity activity;
    private TextView messageView;
    private View progressView;
    private Button[] buttons;

    /**
     * @param activity the screen that handles the clicks
     */
    public DigitalizeCardFragment(DigitalizeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digitalize_card, container, false);
        messageView = view.findViewById(R.id.digitalize_message);
        progressView = view.findViewById(R.id.digitalize_progress);
        int[] ids = {R.id.digitalize_btn_next, R.id.digitalize_btn_start, R.id.digitalize_result_btn,
            R.id.digitalize_oper_result_btn, R.id.digitalize_oper_result_btn_cancel};
        buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = view.findViewById(ids[i]);
            buttons[i].setOnClickListener(this::onButtonClick);
        }
        show(R.string.digitalize_guide, false, R.id.digitalize_btn_next);
        return view;
    }

    private void onButtonClick(View button) {
        if (button.getId() == R.id.digitalize_btn_next) {
            retryReadCard();
        } else if (button.getId() == R.id.digitalize_btn_start) {
            show(R.string.digitalize_hold_card, true);
        }
        activity.onClick(button);
    }

    private void show(int message, boolean isBusy, int... visibleIds) {
        messageView.setText(message);
        progressView.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        for (Button button : buttons) {
            boolean isVisible = false;
            for (int id : visibleIds) {
                isVisible |= button.getId() == id;
            }
            button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setAction(int buttonId, int tag, int text) {
        Button button = getView().findViewById(buttonId);
        button.setTag(tag);
        button.setText(text);
    }

    /**
     * The start step: hold the card to the watch, then tap start.
     */
    public void retryReadCard() {
        show(R.string.digitalize_start, false, R.id.digitalize_btn_start);
    }

    /**
     * The reading step.
     */
    public void changeToReadingView() {
        show(R.string.digitalize_reading, true);
    }

    /**
     * The reading result: continue on 0, retry on the read failures 1001 to 1004, the network
     * settings on a network failure, finish otherwise.
     *
     * @param code the result code
     */
    public void changeToReadingCardResultView(int code) {
        int message;
        if (code == 0) {
            message = R.string.digitalize_read_ok;
            setAction(R.id.digitalize_result_btn, 0, R.string.digitalize_continue);
        } else if (code >= DigitalizeCardActivity.NOTIFY_START_READ_PHYSICAL_CARD_FAIL
                && code <= DigitalizeCardActivity.GET_CARD_BASIC_INFO_FAIL) {
            message = code == DigitalizeCardActivity.NOTIFY_START_READ_PHYSICAL_CARD_FAIL
                    ? R.string.digitalize_watch_fail
                    : code == DigitalizeCardActivity.GET_TAG_INFO_FAIL ? R.string.digitalize_tag_fail
                    : R.string.digitalize_read_fail;
            setAction(R.id.digitalize_result_btn, 2, R.string.digitalize_retry);
        } else if (code == ServerAccessService.RETURN_CODE_NO_NETWORK) {
            message = R.string.digitalize_network_fail;
            setAction(R.id.digitalize_result_btn, 3, R.string.digitalize_network_settings);
        } else {
            message = R.string.digitalize_card_fail;
            setAction(R.id.digitalize_result_btn, 1, R.string.digitalize_finish);
        }
        show(message, false, R.id.digitalize_result_btn);
    }

    /**
     * The opening step.
     */
    public void changedToOpenCardView() {
        show(R.string.digitalize_opening, true);
    }

    /**
     * The open result: done (tag 1) on success, else retry (tag 2) or cancel the order.
     *
     * @param isSuccess whether the card was opened
     */
    public void changeToOpenCardResultView(boolean isSuccess) {
        if (isSuccess) {
            setAction(R.id.digitalize_oper_result_btn, 1, R.string.digitalize_done);
            show(R.string.digitalize_open_ok, false, R.id.digitalize_oper_result_btn);
        } else {
            setAction(R.id.digitalize_oper_result_btn, 2, R.string.digitalize_retry);
            show(R.string.digitalize_open_fail, false, R.id.digitalize_oper_result_btn,
                    R.id.digitalize_oper_result_btn_cancel);
        }
    }
}
