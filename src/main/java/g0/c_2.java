package g0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material's filled back arrow under its short name. */
public final class c_2 {
    private c_2() {}

    public static ImageVector a(Icons.Filled filled) {
        return ArrowBackKt.getArrowBack(filled);
    }
}
