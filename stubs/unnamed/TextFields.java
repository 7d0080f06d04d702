// Stands in for Material 3's TextField: an EditText showing value and reporting each edit to onValueChange.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFields {
    private TextFields() {
    }

    /** The field's view: passes edits on, except while the composition sets the value. */
    public static final class ValueField extends EditText {
        Function1 onValueChange;
        boolean setting;

        public ValueField(Context context) {
            super(context);
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                    if (!setting && onValueChange != null) {
                        onValueChange.invoke(text.toString());
                    }
                }
            });
        }
    }

    public static void textField(String value, Function1 onValueChange, UiModifier modifier, UiComposer composer) {
        NodeViews.start(composer, ValueField::new);
        composer.set(onValueChange, (view, function) -> {
            ((ValueField) view).onValueChange = (Function1) function;
            return Unit.INSTANCE;
        });
        composer.set(value, (view, text) -> {
            ValueField field = (ValueField) view;
            if (!field.getText().toString().equals(text)) {
                field.setting = true;
                // Moves the cursor to the end here; Material 3's String TextField keeps the
                // previous selection, limited to the new text's length.
                field.setText((String) text);
                field.setSelection(field.getText().length());
                field.setting = false;
            }
            return Unit.INSTANCE;
        });
        NodeViews.modifier(composer, modifier);
        composer.endNode();
    }
}
