/*
 * Handles a long press on one of a TriadicFragment's three swatches. It parses that swatch's
 * stored hex string into a colour int and passes it, with the fragment's context, to
 * PaletteUtilsKt.showFileNameDialog. Action 0 reads mainHex, 1 reads secondary1Hex, and every
 * other value reads secondary2Hex. A null context throws UninitializedPropertyAccessException
 * before any colour is read.
 */
package app.palette.fragments;

import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Long-click actions on the colour swatches of TriadicFragment; the index picks the swatch.
public final class TriadicLongClickListener implements View.OnLongClickListener {
   /**
    * Final, so one listener always acts on the same swatch.
    */
   public final int action;
   public final TriadicFragment fragment;

   public TriadicLongClickListener(final TriadicFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (this.action) {
         case 0:
            TriadicFragment owner = this.fragment;
            Context context = owner.context;
            if (context != null) {
               // Hex is null only before the fragment's view is built, and then the colour passed
               // on is 0. Color.parseColor throws IllegalArgumentException on a string it cannot
               // read, so the hex fields must hold valid colour strings.
               String hex = owner.mainHex;
               int color;
               if (hex != null) {
                  // Example: "#FF0000" parses to 0xFFFF0000. parseColor also accepts "#AARRGGBB"
                  // and a set of colour names.
                  color = Color.parseColor(hex);
               } else {
                  // 0 is fully transparent black, 0x00000000.
                  color = 0;
               }

               PaletteUtilsKt.showFileNameDialog(context, color);
               // break leaves the switch for the shared return true below.
               break;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               // The Intrinsics call always throws, so this throw is never reached.
               throw null;
            }
         case 1:
            owner = this.fragment;
            context = owner.context;
            if (context != null) {
               String hex = owner.secondary1Hex;
               int color;
               if (hex != null) {
                  color = Color.parseColor(hex);
               } else {
                  color = 0;
               }

               PaletteUtilsKt.showFileNameDialog(context, color);
               break;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
         // Covers index 2 and any other value, all of which use secondary2Hex.
         default:
            owner = this.fragment;
            context = owner.context;
            if (context != null) {
               String hex = owner.secondary2Hex;
               int color;
               if (hex != null) {
                  color = Color.parseColor(hex);
               } else {
                  color = 0;
               }

               PaletteUtilsKt.showFileNameDialog(context, color);
               break;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
      }

      // Returning true consumes the long click, so no ordinary click follows it.
      return true;
   }
}
