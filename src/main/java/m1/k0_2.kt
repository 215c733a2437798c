package m1

import androidx.compose.ui.layout.MeasurePolicy

/** Compose's MeasurePolicy under its short name, around a real one. */
class k0_2(real: MeasurePolicy) : MeasurePolicy by real
