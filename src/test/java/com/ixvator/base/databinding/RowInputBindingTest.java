package com.ixvator.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvator.base.pojo.request.FormFieldItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dynamic form's text row (row_input) is bound both ways: what the user types goes into the
 * field's input, and a rebind after the field changes shows the new input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RowInputBindingTest {
    @Test
    public void typedTextGoesIntoTheFieldAndBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RowInputBinding binding = RowInputBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        FormFieldItem field = new FormFieldItem();
        field.setInput("Pune");
        binding.setData(field);
        binding.executePendingBindings();
        EditText input = binding.etRow.getEditText();
        assertEquals("Pune", input.getText().toString());

        input.setText("Delhi");
        assertEquals("Delhi", field.getInput());

        field.setInput("Goa");
        binding.invalidateAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Goa", input.getText().toString());
    }
}
