/*
 * Lets the user pick a weak-network mode and its numbers, pushing each choice straight into the
 * WeakNetworkManager singleton. onCreate wires the toolbar, the radio group and three numeric
 * fields, then updateUIState reads the manager's current state back into those views. Checking a
 * radio button toggles which option panel is visible and sends the mode number (0, 1 or 2); each
 * text edit sends all three numbers at once through getLongValue. The option layout is shown only
 * while the manager reports itself active.
 */
package capture.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import capture.RxHttpConstant;
import capture.rpc.WeakNetworkManager;

import com.rxhttp.R;

/**
 * 弱网设置*/
public class SettingInfoActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Option panels: the timeout panel and the speed-limit panel are never both visible, and the
     * outer layout wraps every option.
     */
    private View mTimeoutOptionView, mSpeedLimitView,mWeakNetworkOptionView;
    /**
     * All three fields share this activity as their TextWatcher, so an edit never says which field
     * it came from.
     */
    private EditText mTimeoutValueView, mRequestSpeedView, mResponseSpeedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(toolbar);
        setTitle(RxHttpConstant.settingTitle);

        RadioGroup radioGroup = findViewById(R.id.weak_network_option);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group has no checked button, takes the
                // off-network branch.
                if (R.id.timeout == checkedId) {
                    showTimeoutOptionView();
                } else if (R.id.speed_limit == checkedId) {
                    showSpeedLimitOptionView();
                } else {
                    showOffNetworkOptionView();
                }
            }
        });

        // These lookups must happen before updateUIState, because checking a button there can fire
        // the listener above, which touches the panels.
        mWeakNetworkOptionView = findViewById(R.id.weak_network_layout);
        mTimeoutOptionView = findViewById(R.id.layout_timeout_option);
        mSpeedLimitView = findViewById(R.id.layout_speed_limit);

        mTimeoutValueView = findViewById(R.id.value_timeout);
        // Registered before updateUIState, but setting hints there changes no text, so no watcher
        // call happens during setup.
        mTimeoutValueView.addTextChangedListener(this);
        mRequestSpeedView = findViewById(R.id.request_speed);
        mRequestSpeedView.addTextChangedListener(this);
        mResponseSpeedView = findViewById(R.id.response_speed);
        mResponseSpeedView.addTextChangedListener(this);

        // Must come last: it needs every field assigned and the group listener registered, so that
        // checking the stored option also shows the matching panel.
        updateUIState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit re-reads all three fields and sends them together. An empty field is sent
        // as its hint value; an unparsable one is sent as 0.
        long timeoutValue = getLongValue(mTimeoutValueView);
        long requestSpeed = getLongValue(mRequestSpeedView);
        long responseSpeed = getLongValue(mResponseSpeedView);
        // Sent even if only one field changed, so the manager always receives a full set of three
        // values.
        WeakNetworkManager.getInstance().setParameter(timeoutValue, requestSpeed, responseSpeed);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Uses the hint when the text is empty. Returns 0 when both are empty and for text
     * Long.parseLong rejects, such as "12a" or a number beyond the long range. The error is
     * only printed.
     */
    private long getLongValue(EditText editText) {
        try {
            Editable editable = editText.getText();
            // Example: an empty field with hint "3000" parses as 3000, so clearing the text falls
            // back to the value shown at setup.
            CharSequence value = TextUtils.isEmpty(editable) ? editText.getHint() : editable;
            if (TextUtils.isEmpty(value)) {
                // Reached when neither the text nor the hint holds anything.
                return 0;
            }
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    private void showOffNetworkOptionView() {
        mSpeedLimitView.setVisibility(View.GONE);
        mTimeoutOptionView.setVisibility(View.GONE);
        // 0: off network
        WeakNetworkManager.getInstance().setType(0);
    }

    private void showSpeedLimitOptionView() {
        mSpeedLimitView.setVisibility(View.VISIBLE);
        mTimeoutOptionView.setVisibility(View.GONE);
        // 2: speed limit
        WeakNetworkManager.getInstance().setType(2);
    }

    private void showTimeoutOptionView() {
        mTimeoutOptionView.setVisibility(View.VISIBLE);
        mSpeedLimitView.setVisibility(View.GONE);
        // 1: timeout
        WeakNetworkManager.getInstance().setType(1);
    }

    private void updateUIState() {
        // When inactive the whole option layout is hidden and no radio button is checked here.
        boolean isWeakNetwork = WeakNetworkManager.getInstance().isActive();
        mWeakNetworkOptionView.setVisibility(isWeakNetwork ? View.VISIBLE : View.GONE);
        if (!isWeakNetwork) {
            return;
        }

        int weakType = WeakNetworkManager.getInstance().getType();
        // Defaults to off-network, so a type outside 0 to 2 checks the off-network button.
        int optionId = R.id.off_network;
        switch (weakType) {
            case 0:
                optionId = R.id.off_network;
                break;
            case 1:
                optionId = R.id.timeout;
                break;
            case 2:
                optionId = R.id.speed_limit;
                break;
            default:
                break;
        }

        RadioButton optionView = findViewById(optionId);
        // If this changes the checked button, the group listener runs and sends the same type
        // straight back to the manager.
        optionView.setChecked(true);

        // Current values go in as hints, not text, so no watcher fires here. The fields stay
        // empty, so an edit in one field sends the hint values for the other two.
        mTimeoutValueView.setHint(String.valueOf(WeakNetworkManager.getInstance().getTimeout()));
        mRequestSpeedView.setHint(String.valueOf(WeakNetworkManager.getInstance().getRequestSpeed()));
        mResponseSpeedView.setHint(String.valueOf(WeakNetworkManager.getInstance().getResponseSpeed()));
    }
}
