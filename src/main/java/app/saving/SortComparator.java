/*
 * Each case casts both arguments to one model type and compares a long timestamp with the
 * arguments reversed, so larger values come first. Arguments of any other type make the cast throw
 * ClassCastException.
 */
package app.saving;

import app.palette.models.AnalogousColor;
import app.palette.models.ColorEntry;
import app.palette.models.ColorGroup;
import app.palette.models.ColorItem;
import app.palette.models.ComplementColor;
import app.palette.models.CustomPalette;
import app.palette.models.Palette;
import app.palette.models.Swatch;
import app.palette.models.TetradicPalette;
import app.palette.models.TriadicPalette;

import java.util.Comparator;

// Sorts saved items newest first; the kind selects which model type is compared.
public final class SortComparator implements Comparator {
   /**
    * Values 0 to 8 select a model type; any other value falls through to the TriadicPalette case.
    */
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object o, Object o2) {
      switch (this.kind) {
         case 0:
            AnalogousColor uiItem = (AnalogousColor) o;

            AnalogousColor uiItem2 = (AnalogousColor) o2;

            // The arguments are swapped to reverse the order. With createdAt 100 for o and 200 for
            // o2, Long.compare(200, 100) is positive, so o sorts after the newer o2. Long.compare
            // also avoids the overflow a subtraction could hit.
            return Long.compare(uiItem2.createdAt,  uiItem.createdAt);
         case 1:
            ComplementColor uiItem3 = (ComplementColor) o;

            ComplementColor uiItem4 = (ComplementColor) o2;

            return Long.compare(uiItem4.createdAt,  uiItem3.createdAt);
         case 2:
            CustomPalette uiItem5 = (CustomPalette) o;

            CustomPalette uiItem6 = (CustomPalette) o2;

            // CustomPalette, Palette and Swatch are ordered by getUpdatedAt, while the other kinds
            // use the createdAt field.
            return Long.compare(uiItem6.getUpdatedAt(), uiItem5.getUpdatedAt());
         case 3:
            ColorItem uiItem7 = (ColorItem) o;

            ColorItem uiItem8 = (ColorItem) o2;

            return Long.compare(uiItem8.createdAt,  uiItem7.createdAt);
         case 4:
             Palette uiItem9 = (Palette) o;

            Palette uiItem10 = (Palette) o2;

            return Long.compare(uiItem10.getUpdatedAt(), uiItem9.getUpdatedAt());
         case 5:
            ColorEntry uiItem11 = (ColorEntry) o;

            ColorEntry uiItem12 = (ColorEntry) o2;

            return Long.compare(uiItem12.createdAt,  uiItem11.createdAt);
         case 6:
            ColorGroup uiItem13 = (ColorGroup) o;

            ColorGroup uiItem14 = (ColorGroup) o2;

            return Long.compare(uiItem14.createdAt,  uiItem13.createdAt);
         case 7:
            Swatch uiItem15 = (Swatch) o;

            Swatch uiItem16 = (Swatch) o2;

            return Long.compare(uiItem16.getUpdatedAt(), uiItem15.getUpdatedAt());
         case 8:
            TetradicPalette uiItem17 = (TetradicPalette) o;

            TetradicPalette uiItem18 = (TetradicPalette) o2;

            return Long.compare(uiItem18.createdAt,  uiItem17.createdAt);
         // Reached for kind 9 and for any value outside 0 to 8, including negatives.
         default:
            TriadicPalette uiItem19 = (TriadicPalette) o;

            TriadicPalette uiItem20 = (TriadicPalette) o2;

            return Long.compare(uiItem20.createdAt,  uiItem19.createdAt);
      }
   }
}
