package i4;

import androidx.lifecycle.ViewModelProvider;

/** The view-model factory handed to the commentary sheet, under its short name. */
public interface e_2 extends ViewModelProvider.Factory {
}
