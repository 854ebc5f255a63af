package com.ixvator.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvator.base.pojo.request.FormFieldItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dynamic form's file row (row_add_file), inflated as the form adapters do, shows the bound
 * field's file name and error once the main looper runs the rebind, and follows a new field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RowAddFileBindingTest {
    @Test
    public void boundFileNameAndErrorAppearAfterTheVariableChanges() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RowAddFileBinding binding = RowAddFileBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());

        FormFieldItem field = new FormFieldItem();
        field.setLocalFileName("payslip.pdf");
        field.setFileError("");
        binding.setItem(field);
        assertEquals("", binding.tvFilename.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("payslip.pdf", binding.tvFilename.getText().toString());
        assertEquals(View.VISIBLE, binding.llChooseFile.getVisibility());
        assertEquals(View.GONE, binding.tvFileErrorMessage.getVisibility());

        FormFieldItem empty = new FormFieldItem();
        empty.setLocalFileName("");
        empty.setFileError("File is too large");
        binding.setItem(empty);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.tvFilename.getText().toString());
        assertEquals(View.GONE, binding.llChooseFile.getVisibility());
        assertEquals(View.VISIBLE, binding.rlFileLabel.getVisibility());
        assertEquals("File is too large", binding.tvFileErrorMessage.getText().toString());
    }
}
