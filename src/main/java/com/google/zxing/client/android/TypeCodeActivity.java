/*
 * Lets the user type a barcode by hand and returns it to whichever activity started this one for a
 * result. onCreate inflates the layout, binds the close button, confirm button and text field,
 * then registers both click handlers. Close finishes without calling setResult, so the caller
 * receives RESULT_CANCELED. Confirm returns the text under the "barCode" extra with RESULT_OK, or
 * shows a toast and keeps the screen open when nothing was typed.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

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
                // Only a zero-length string is rejected here; input made only of spaces is
                // returned unchanged.
                String barCode = mEditText.getText().toString();
                if (barCode.isEmpty()) {
                    Toast.makeText(TypeCodeActivity.this, R.string.type_bar_code_empty_zxing, Toast.LENGTH_LONG).show();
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
