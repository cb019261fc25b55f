/*
 * Lets an internal user choose which backend the app talks to, then applies that choice and
 * closes. The radio group switches the custom host fields on or off. save() either validates those
 * fields or picks a preset. setParams(String, String, boolean) then writes the static AppConfig.IP
 * and AppConfig.IS_ENCRYPT, rebuilds the RequestBuilder base URL, and installs or clears the
 * encryption helper on the Volley request queue. Because these settings are process-wide static
 * values, they apply to requests made after save returns.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.utils.EncryptDecryptHelper;

/**
 * 类描述：内部使用，本地服务器测试
 */
public class InnerActivity extends Activity {

    /**
     * The checked environment decides which branch save() takes. Only the dev choice makes the
     * host, path, push host, port and encryption inputs below editable.
     */
    private RadioGroup mEnvRadioGroup;
    private EditText mIpEditText;
    private EditText mPathEditText;
    private EditText mPushIpEditText;
    private EditText mPortEditText;
    private RadioButton mEncryptYesRadioButton;
    private RadioButton mEncryptNoRadioButton;
    private TextView mNoteTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner);

        mEnvRadioGroup = (RadioGroup) findViewById(R.id.dev_group);
        mIpEditText = (EditText) findViewById(R.id.ip);
        mPathEditText = (EditText) findViewById(R.id.path);
        mPushIpEditText = (EditText) findViewById(R.id.push_ip);
        mPortEditText = (EditText) findViewById(R.id.port);
        mEncryptYesRadioButton = (RadioButton) findViewById(R.id.encrypt_yes);
        mEncryptNoRadioButton = (RadioButton) findViewById(R.id.encrypt_no);
        mNoteTextView = (TextView) findViewById(R.id.note);

        // The inputs are editable only while R.id.dev is checked. Any other checked id disables
        // all six of them together.
        mEnvRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.dev) {
                    mIpEditText.setEnabled(true);
                    mPathEditText.setEnabled(true);
                    mPushIpEditText.setEnabled(true);
                    mPortEditText.setEnabled(true);
                    mEncryptYesRadioButton.setEnabled(true);
                    mEncryptNoRadioButton.setEnabled(true);
                } else {
                    mIpEditText.setEnabled(false);
                    mPathEditText.setEnabled(false);
                    mPushIpEditText.setEnabled(false);
                    mPortEditText.setEnabled(false);
                    mEncryptYesRadioButton.setEnabled(false);
                    mEncryptNoRadioButton.setEnabled(false);
                }
            }
        });

        // The base_url string resource is rendered as HTML in the note view.
        String baseUrlNote = getString(R.string.base_url);
        mNoteTextView.setText(StringUtils.fromHtml(baseUrlNote));
    }

    /**
     * Click handler; the View argument is not read. On a failed dev check it shows a toast naming
     * the field through its view tag and returns before finish(), so the screen stays open for
     * correction.
     */
    public void save(View view) {

        int id = mEnvRadioGroup.getCheckedRadioButtonId();

        // Any id other than dev, test or beta falls to preset 4. That includes -1, which
        // getCheckedRadioButtonId returns when nothing is checked.
        switch (id) {
            case R.id.dev: {
                String ip = mIpEditText.getText().toString();
                String path = mPathEditText.getText().toString();
                String pushIp = mPushIpEditText.getText().toString();
                String portStr = mPortEditText.getText().toString();
                boolean encrypt = mEncryptYesRadioButton.isChecked();

                // Host, push host and port must be non-empty. The path may be blank, and setParams
                // then leaves out the path segment.
                if (StringUtils.isEmpty(ip)) {
                    ToastUtils.show(getString(R.string.type_invalidate_note, mIpEditText.getTag()));
                    return;
                }

                if (StringUtils.isEmpty(pushIp)) {
                    ToastUtils.show(getString(R.string.type_invalidate_note, mPushIpEditText.getTag()));
                    return;
                }

                if (StringUtils.isEmpty(portStr)) {
                    ToastUtils.show(getString(R.string.type_invalidate_note, mPortEditText.getTag()));
                    return;
                }

                // 端口必须是数字
                try {
                    // The port is parsed only to reject non-numeric text. The original string, not
                    // the parsed value, is what gets joined to the host.
                    Integer.parseInt(portStr);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getString(R.string.type_invalidate_note, mPortEditText.getTag()));
                    return;
                }

                // Example: host h, port 8080, path p gives the first argument "h:8080" and, after
                // setParams, AppConfig.IP "h:8080/p".
                setParams(ip + ":" + portStr, path, encrypt);
            }
            break;
            case R.id.test:
                setParams(2);
                break;
            case R.id.beta:
                setParams(3);
                break;
            default:
                setParams(4);
                break;
        }

        finish();
    }

    /**
     * Maps a preset number to a fixed host with no path and encryption off. 2 selects test and 3
     * selects beta; values other than 1, 2 and 3 select the production host.
     */
    private void setParams(int type) {

        switch (type) {
            case 1:
                // 本地服务器
                setParams("192.168.0.238", "", false);
                break;
            case 2:
                // 测试服务器
                setParams("192.168.0.237", "", false);
                break;
            case 3:
                // Beta服务器
                setParams("beta.shopapi.example", "", false);
                break;
            default:
                // 正式服务器
                setParams("api.shopapi.example", "", false);
                break;
        }
    }

    private void setParams(String ip, String path, boolean isEncrypt) {
        if (StringUtils.isEmpty(path)) {
            AppConfig.IP = ip;
        } else {
            AppConfig.IP = ip + "/" + path;
        }

        AppConfig.IS_ENCRYPT = isEncrypt;
        RequestBuilder.setBaseUrl(String.format("https://%s/server/shop/web/app/", AppConfig.IP));

        // Encryption on installs a new EncryptDecryptHelper on the queue returned by
        // Volley.getRequestQueue. Off passes null, which drops any helper left by an earlier
        // choice.
        if (isEncrypt) {
            Volley.getRequestQueue(this).setEncryptDecryptHelperInterface(
                    new EncryptDecryptHelper());
        } else {
            Volley.getRequestQueue(this).setEncryptDecryptHelperInterface(null);
        }
    }
}
