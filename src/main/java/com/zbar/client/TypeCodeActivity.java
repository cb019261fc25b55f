/*
 * Lets the user type a code by hand for CaptureActivity, which starts this screen for a result and
 * relays the text to its own caller. onCreate binds the close button, confirm button and text
 * field from the layout before registering their handlers. Close finishes with RESULT_CANCELED,
 * which CaptureActivity ignores; confirm returns the text as "barCode" with RESULT_OK.
 */
package com.zbar.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zbar.R;

public class TypeCodeActivity extends Activity {

    private ImageView mCloseButton;
    private Button mConfrimButton;
    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_barcode);
        mCloseButton = (ImageView) findViewById(R.id.close);
        mConfrimButton = (Button) findViewById(R.id.confirm);
        mEditText = (EditText) findViewById(R.id.edit_text);
        registerListener();
    }

    private void registerListener() {
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mConfrimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and keeps the screen open; whitespace-only text is
                // not trimmed and is returned as typed.
                String barCode = mEditText.getText().toString();
                if (barCode.isEmpty()) {
                    Toast.makeText(TypeCodeActivity.this, R.string.type_bar_code_empty_zbar, Toast.LENGTH_LONG).show();
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("barCode", barCode);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        });
    }
}
