/*
 * Builds the four-colour harmony page: onAttach keeps the host Context, then onCreateView inflates
 * the layout, stores each child view in a field, resets all four swatches to white and attaches
 * the listeners. Each colour is held three ways side by side: a hex string, an RGB string and a
 * packed int in colors. All three start as white so they agree. Every listener is built with a
 * reference to this fragment, so it can reach these public fields after onCreateView returns.
 * onAttach must run before onCreateView, because the stored context is needed to reach the host's
 * ViewPager2 and is checked for null there.
 */
package app.palette.fragments;

import com.blogspot.calvotro.colorpalette.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.Harmonizer;

import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TetradicFragment extends Fragment {
   /**
    * Hex and RGB text for the main swatch and the three secondary swatches. Each is null until
    * onCreateView sets it to white; mainHex and mainRgb describe the same colour, and so does each
    * secondaryN pair.
    */
   public String mainHex;
   public String mainRgb;
   public String secondary1Hex;
   public String secondary1Rgb;
   public String secondary2Hex;
   public String secondary2Rgb;
   public String secondary3Hex;
   public String secondary3Rgb;
   /**
    * Four packed ARGB slots, one per swatch, each set to -1 in onCreateView. The array is final,
    * so one array object lasts for the fragment's life while its entries can still be replaced.
    */
   public final int[] colors = new int[4];
   public CardView saveButton;
   public ViewPager2 viewPager;
   public CardView input;
   public CardView colorCard;
   public ImageView colorWheel;
   public ImageView wheelMarker;
   public CardView wheelCard;
   public SwitchCompat toggleStop;
   /**
    * Null until onAttach runs; onCreateView reads it through the null check near its end.
    */
   public Context context;
   public ConstraintLayout mainColor;
   public ConstraintLayout secondaryColor1;
   public ConstraintLayout secondaryColor2;
   public ConstraintLayout secondaryColor3;
   public TextView mainCode;
   public TextView secondaryCode1;
   public TextView secondaryCode2;
   public TextView secondaryCode3;
   public CardView previewCard;

   @Override
   public void onAttach(Context context) {
      // The Kotlin runtime check throws NullPointerException naming "context" if a null is passed
      // in.
      Intrinsics.checkNotNullParameter(context, "context");
      // The Fragment base class requires this super call; leaving it out makes the framework throw
      // when the fragment attaches.
      super.onAttach(context);
      // Stored for use in onCreateView and in the listeners. Every later use null-checks it and throws, so onAttach
      // must run before them.
      this.context = context;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the framework places the returned view itself; with true,
      // inflate would attach it to container now and return container instead of the layout root.
      View view = inflater.inflate(R.layout.tetradiccolor, container, false);
      // Throws NullPointerException with this message if inflate returned null.
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      // Each lookup below has three steps: find by id, null-check, cast. An id missing from
      // tetradiccolor throws NullPointerException here, and a view of another class throws
      // ClassCastException at the cast.
      View child = view.findViewById(R.id.tetradic_switch);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.toggleStop = (SwitchCompat)child;
      child = view.findViewById(R.id.tetradic_input);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.input = (CardView)child;
      child = view.findViewById(R.id.tetradic_color_card);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.colorCard = (CardView)child;
      child = view.findViewById(R.id.tetradic_wheel);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.colorWheel = (ImageView)child;
      // wheelMarker and colorCard are only stored in this method; it sets no default or listener
      // on either.
      child = view.findViewById(R.id.tetradic_marker);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.wheelMarker = (ImageView)child;
      child = view.findViewById(R.id.tetradic_main);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.mainColor = (ConstraintLayout)child;
      child = view.findViewById(R.id.tetradic_secondary1);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryColor1 = (ConstraintLayout)child;
      child = view.findViewById(R.id.tetradic_secondary2);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryColor2 = (ConstraintLayout)child;
      child = view.findViewById(R.id.tetradic_secondary3);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryColor3 = (ConstraintLayout)child;
      child = view.findViewById(R.id.tetradic_main_code);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.mainCode = (TextView)child;
      child = view.findViewById(R.id.tetradic_code1);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryCode1 = (TextView)child;
      child = view.findViewById(R.id.tetradic_code2);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryCode2 = (TextView)child;
      child = view.findViewById(R.id.tetradic_code3);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.secondaryCode3 = (TextView)child;
      child = view.findViewById(R.id.tetradic_wheel_card);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.wheelCard = (CardView)child;
      child = view.findViewById(R.id.tetradic_save);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.saveButton = (CardView)child;
      child = view.findViewById(R.id.tetradic_preview_card);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.previewCard = (CardView)child;
      // A null context means onAttach never ran, and that case ends in the else branch at the bottom.
      // Otherwise the context is cast to Harmonizer, so any other host fails with
      // ClassCastException.
      Object target = this.context;
      if (target != null) {
         // The search runs on the activity's view hierarchy, not on the just-inflated view, so
         // vpPalette must exist in the host's layout. A missing id fails the next check.
         child = ((Harmonizer)target).findViewById(R.id.vpPalette);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.viewPager = (ViewPager2)child;
         // Defaults for all three forms describe white: "#FFFFFF", "255,255,255" and the int -1,
         // which is 0xFFFFFFFF, opaque white. If one form changes, the others must change with it
         // or the fields disagree.
         this.mainHex = "#FFFFFF";
         this.secondary1Hex = "#FFFFFF";
         this.secondary2Hex = "#FFFFFF";
         this.secondary3Hex = "#FFFFFF";
         this.colors[0] = -1;
         this.colors[1] = -1;
         this.colors[2] = -1;
         this.colors[3] = -1;
         this.mainRgb = "255,255,255";
         this.secondary1Rgb = "255,255,255";
         this.secondary2Rgb = "255,255,255";
         this.secondary3Rgb = "255,255,255";
         // Every field checked in this chain was assigned above from a non-null lookup, so none of
         // these throwing branches is taken in practice. If one were, it would throw
         // UninitializedPropertyAccessException naming the field.
         target = this.mainColor;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            // This statement never runs because the call above always throws; it only ends the
            // branch under Java's flow rules.
            throw null;
         } else {
            ((View)target).setBackgroundColor(-1);
            target = this.secondaryColor1;
            if (target == null) {
               Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
               throw null;
            } else {
               ((View)target).setBackgroundColor(-1);
               target = this.secondaryColor2;
               if (target == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
                  throw null;
               } else {
                  ((View)target).setBackgroundColor(-1);
                  target = this.secondaryColor3;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("secondaryColor3");
                     throw null;
                  } else {
                     ((View)target).setBackgroundColor(-1);
                     target = this.wheelCard;
                     if (target == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wheelCard");
                        throw null;
                     } else {
                        ((View)target).setBackgroundResource(R.drawable.wheel_card_bg);
                        child = this.mainCode;
                        if (child == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mainCode");
                           throw null;
                        } else {
                           // The code text has the hex value on the first line and the RGB triple
                           // on the second, matching the default fields.
                           DialogUtils.setText((TextView)child, "#FFFFFF\n255,255,255");
                           child = this.secondaryCode1;
                           if (child == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
                              throw null;
                           } else {
                              DialogUtils.setText((TextView)child, "#FFFFFF\n255,255,255");
                              child = this.secondaryCode2;
                              if (child == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
                                 throw null;
                              } else {
                                 DialogUtils.setText((TextView)child, "#FFFFFF\n255,255,255");
                                 child = this.secondaryCode3;
                                 if (child == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("secondaryCode3");
                                    throw null;
                                 } else {
                                    // This is the last of the four code texts; after this point
                                    // the method only attaches listeners.
                                    DialogUtils.setText((TextView)child, "#FFFFFF\n255,255,255");
                                    child = this.mainCode;
                                    if (child == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("mainCode");
                                       throw null;
                                    } else {
                                       // Every TetradicClickListener gets the same fragment, so
                                       // the int alone tells the targets apart. The code views use
                                       // 0, 3, 4 and 5, the save card 1 and the input card 2, so
                                       // each value here names one view.
                                       child.setOnClickListener(new TetradicClickListener(this, 0));
                                       child = this.secondaryCode1;
                                       if (child == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
                                          throw null;
                                       } else {
                                          child.setOnClickListener(new TetradicClickListener(this, 3));
                                          child = this.secondaryCode2;
                                          if (child == null) {
                                             Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
                                             throw null;
                                          } else {
                                             child.setOnClickListener(new TetradicClickListener(this, 4));
                                             child = this.secondaryCode3;
                                             if (child == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("secondaryCode3");
                                                throw null;
                                             } else {
                                                child.setOnClickListener(new TetradicClickListener(this, 5));
                                                child = this.mainColor;
                                                if (child == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("mainColor");
                                                   throw null;
                                                } else {
                                                   // Long-click indices follow swatch order: 0 for
                                                   // main, then 1 to 3 for the three secondary
                                                   // containers.
                                                   child.setOnLongClickListener(new TetradicLongClickListener(this, 0));
                                                   child = this.secondaryColor1;
                                                   if (child == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
                                                      throw null;
                                                   } else {
                                                      child.setOnLongClickListener(new TetradicLongClickListener(this, 1));
                                                      child = this.secondaryColor2;
                                                      if (child == null) {
                                                         Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
                                                         throw null;
                                                      } else {
                                                         child.setOnLongClickListener(new TetradicLongClickListener(this, 2));
                                                         child = this.secondaryColor3;
                                                         if (child == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor3");
                                                            throw null;
                                                         } else {
                                                            child.setOnLongClickListener(new TetradicLongClickListener(this, 3));
                                                            child = this.saveButton;
                                                            if (child == null) {
                                                               Intrinsics.throwUninitializedPropertyAccessException("saveTriadicBtn");
                                                               throw null;
                                                            } else {
                                                               // The save card shares TetradicClickListener with
                                                               // the code views and is told apart by index 1.
                                                               child.setOnClickListener(new TetradicClickListener(this, 1));
                                                               child = this.input;
                                                               if (child == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("input");
                                                                  throw null;
                                                               } else {
                                                                  // Index 2 is reserved for the input card; no other
                                                                  // click target here uses it.
                                                                  child.setOnClickListener(new TetradicClickListener(this, 2));
                                                                  child = this.colorWheel;
                                                                  if (child == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
                                                                     throw null;
                                                                  } else {
                                                                     // Touches on the wheel image go to
                                                                     // ColorTouchListener with 3 and this fragment.
                                                                     // TriadicFragment passes 4 to the same class, and
                                                                     // that number is the only argument that differs
                                                                     // between the two fragments.
                                                                     child.setOnTouchListener(new ColorTouchListener(3, this));
                                                                     // The switch's listener also takes 3, the same value
                                                                     // as ColorTouchListener above.
                                                                     child = this.toggleStop;
                                                                     if (child == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
                                                                        throw null;
                                                                     } else {
                                                                        ((CompoundButton)child).setOnCheckedChangeListener(new ToggleChangeListener(3, this));
                                                                        // Returns the inflated layout root, which now has
                                                                        // every listener attached.
                                                                        return view;
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } else {
         // Reached when onAttach has not stored a context before this runs.
         Intrinsics.throwUninitializedPropertyAccessException("context");
         // Never reached; the call above always throws.
         throw null;
      }
   }
}
