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
    * Fixed at construction, so one comparator orders a list of a single model type; an item of
    * another type throws ClassCastException at its cast.
    */
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0:
            AnalogousColor firstAnalogous = (AnalogousColor) first;

            AnalogousColor secondAnalogous = (AnalogousColor) second;

            // The second item's timestamp is passed first, reversing the order compareTimestamps
            // gives for (first, second); every case follows this pattern.
            return Long.compare(secondAnalogous.createdAt,  firstAnalogous.createdAt);
         case 1:
            ComplementColor firstComplement = (ComplementColor) first;

            ComplementColor secondComplement = (ComplementColor) second;

            return Long.compare(secondComplement.createdAt,  firstComplement.createdAt);
         case 2:
            CustomPalette firstCustom = (CustomPalette) first;

            CustomPalette secondCustom = (CustomPalette) second;

            // Custom palettes, palettes (kind 4) and swatches (kind 7) compare updatedAt; the
            // other kinds compare createdAt.
            return Long.compare(secondCustom.getUpdatedAt(), firstCustom.getUpdatedAt());
         case 3:
            ColorItem firstGradient = (ColorItem) first;

            ColorItem secondGradient = (ColorItem) second;

            return Long.compare(secondGradient.createdAt,  firstGradient.createdAt);
         case 4:
             Palette firstPalette = (Palette) first;

            Palette secondPalette = (Palette) second;

            return Long.compare(secondPalette.getUpdatedAt(), firstPalette.getUpdatedAt());
         case 5:
            ColorEntry firstSolid = (ColorEntry) first;

            ColorEntry secondSolid = (ColorEntry) second;

            return Long.compare(secondSolid.createdAt,  firstSolid.createdAt);
         case 6:
            ColorGroup firstSplitComplement = (ColorGroup) first;

            ColorGroup secondSplitComplement = (ColorGroup) second;

            return Long.compare(secondSplitComplement.createdAt,  firstSplitComplement.createdAt);
         case 7:
            Swatch firstSwatch = (Swatch) first;

            Swatch secondSwatch = (Swatch) second;

            return Long.compare(secondSwatch.getUpdatedAt(), firstSwatch.getUpdatedAt());
         case 8:
            TetradicPalette firstTetradic = (TetradicPalette) first;

            TetradicPalette secondTetradic = (TetradicPalette) second;

            return Long.compare(secondTetradic.createdAt,  firstTetradic.createdAt);
         // Any kind outside 0 to 8, negative values included, falls here and treats both items as
         // TriadicPalette.
         default:
            TriadicPalette firstTriadic = (TriadicPalette) first;

            TriadicPalette secondTriadic = (TriadicPalette) second;

            return Long.compare(secondTriadic.createdAt,  firstTriadic.createdAt);
      }
   }
}
