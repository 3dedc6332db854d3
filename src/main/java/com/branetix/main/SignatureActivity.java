package com.branetix.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.branetix.R;
import com.branetix.databinding.SignatureLayoutBinding;
import com.branetix.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the customer's signature when a job is closed. Save writes the pad as a PNG file and
 * returns RESULT_OK with its path in "sign", together with every extra this screen was started
 * with (name, jobId and the feedback ratings, photos and improve_services).
 */
public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SignatureActivity";
    private SignatureLayoutBinding binding;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.signature_layout);
        binding.btnClear.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnClear) {
            binding.signaturePad.clear();
        } else if (view == binding.btnSave) {
            if (binding.signaturePad.isEmpty()) {
                Utils.showAlert(activity, "Please take the customer's signature");
                return;
            }
            try {
                File file = saveSignature(binding.signaturePad.getSignatureBitmap());
                Intent data = new Intent();
                if (getIntent().getExtras() != null) {
                    data.putExtras(getIntent().getExtras());
                }
                data.putExtra("sign", file.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            } catch (IOException e) {
                Log.e(TAG, "saveSignature", e);
                Utils.showAlert(activity, "Unable to save the signature");
            }
        }
    }

    /**
     * Writes the bitmap as sign_<time>.png into the app's external pictures dir, or its files dir
     * when there is no external storage.
     */
    private File saveSignature(Bitmap bitmap) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
