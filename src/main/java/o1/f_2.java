package o1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's ComposeUiNode under its short name; {@link #h0} is its Companion. */
public interface f_2 {
    a_2 h0 = new a_2();

    /** ComposeUiNode.Companion: how a layout node is made and what is set on it. */
    final class a_2 {
        /** getConstructor */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public wl.a_2<f_2> a() {
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            wl.a_2<Object> make = constructor::invoke;
            return (wl.a_2) make;
        }

        /** getSetDensity */
        public Function2<ComposeUiNode, androidx.compose.ui.unit.Density, Unit> b() {
            return ComposeUiNode.Companion.getSetDensity();
        }

        /** getSetLayoutDirection */
        public Function2<ComposeUiNode, androidx.compose.ui.unit.LayoutDirection, Unit> c() {
            return ComposeUiNode.Companion.getSetLayoutDirection();
        }

        /** getSetMeasurePolicy */
        public Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, Unit> d() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        /** getSetViewConfiguration */
        public Function2<ComposeUiNode, androidx.compose.ui.platform.ViewConfiguration, Unit> f() {
            return ComposeUiNode.Companion.getSetViewConfiguration();
        }
    }
}
