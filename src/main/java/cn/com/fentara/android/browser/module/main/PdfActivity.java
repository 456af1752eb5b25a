/*
 * Inflates the PDF screen through view binding and makes its root the whole content view; nothing
 * is read from the launching intent here.
 */
package cn.com.fentara.android.browser.module.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.com.dalbelia.android.browser.databinding.ActivityPdfBinding;

/**
 * Full-screen PDF viewer of the car purchase guide (opened from CarPurchaseDictionaryPopupView).
 */
public class PdfActivity extends FragmentActivity {

    private ActivityPdfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field so the screen's views remain reachable after onCreate.
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
